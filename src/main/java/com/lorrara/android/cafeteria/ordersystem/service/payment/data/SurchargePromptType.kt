/*
 * Enumerates the surcharge reminder levels, each tied to an integer serialNumber, with
 * serialization delegated to PromptTypeSerializer.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.data

import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.serializer.SerialIntEnum
import kotlinx.serialization.Serializable

//附加费提醒类型
@Serializable(with = PromptTypeSerializer::class)
enum class SurchargePromptType(override val serialNumber: Int) : SerialIntEnum {
    NO(0), //不需要提醒
    WEAK(1), //弱提醒
    HARD(2), //强提醒
    UNKNOWN(Int.MIN_VALUE) //未知
}
