package com.lorrara.android.cafeteria.utils

import androidx.annotation.StringRes

/**
 * The label of an order's source. A mobile web order names the app it was opened in when that is
 * known; any other order names its order method. Unknown values give "unknown".
 */
@StringRes
fun obtainOrderSourceRes(orderMethod: Int, embedding: Int): Int {
    val method = OrderMethod.of(orderMethod)
    return if (method == OrderMethod.MOBILE_EXPLORE) {
        OrderMethodWebEmbedding.of(embedding).nameRes
    } else {
        method.nameRes
    }
}
