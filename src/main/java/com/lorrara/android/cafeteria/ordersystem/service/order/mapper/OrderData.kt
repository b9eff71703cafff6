/*
 * Converts a create-merchant-order response fragment into a serializable OrderData that holds only
 * the order number and the payment mode.
 */
package com.lorrara.android.cafeteria.ordersystem.service.order.mapper

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.CafeteriaCreateMerchantOrderV1ResponseFields
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderPaymentMode
import kotlinx.serialization.Serializable

@Serializable
data class OrderData(
    val orderNo: String,
    val paymentMode: OrderPaymentMode
)

/**
 * Copies the two fields by name and drops everything else in the response.
 */
fun CafeteriaCreateMerchantOrderV1ResponseFields.toOrderData(): OrderData {
    return OrderData(
        orderNo = orderNo,
        paymentMode = paymentMode
    )
}
