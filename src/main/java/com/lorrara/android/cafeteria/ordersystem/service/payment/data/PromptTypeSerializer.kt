/*
 * Serializes SurchargePromptType through CommonEnumIntSerializer under the name "PromptType",
 * which is given every enum constant.
 */
package com.lorrara.android.cafeteria.ordersystem.service.payment.data

import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.serializer.CommonEnumIntSerializer

object PromptTypeSerializer : CommonEnumIntSerializer<SurchargePromptType>("PromptType", SurchargePromptType.values())
