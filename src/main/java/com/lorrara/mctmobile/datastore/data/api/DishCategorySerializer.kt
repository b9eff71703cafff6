/*
 * Supplies one shared serializer for Category by passing the name "Category" and all Category
 * constants to CommonEnumIntSerializer.
 */
package com.lorrara.mctmobile.datastore.data.api

import com.lorrara.android.cafeteria.network.kotlinxserialization.extension.serializer.CommonEnumIntSerializer

object DishCategorySerializer : CommonEnumIntSerializer<Category>(
    serialName = "Category",
    values = Category.values()
)
