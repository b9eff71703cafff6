/*
 * A dish category enum serialized by its int code through DishCategorySerializer; UNKNOWN uses
 * Int.MIN_VALUE, apart from 0 and 1.
 */
package com.lorrara.mctmobile.datastore.data.api

import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.serializer.SerialIntEnum
import kotlinx.serialization.Serializable

@Serializable(with = DishCategorySerializer::class)
enum class Category(override val serialNumber: Int) : SerialIntEnum {

    NORMAL(0),
    WEIGHTED(1),
    UNKNOWN(Int.MIN_VALUE)
}
