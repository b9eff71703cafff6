/*
 * Gathers one product's grouping, measure, image, property and limit data into a single record.
 */
package com.lorrara.android.cafeteria.menu.data.product

import com.lorrara.android.cafeteria.menu.data.constraint.MinMaxConstraint
import com.lorrara.android.cafeteria.menu.data.image.ImagesInfo
import com.lorrara.android.cafeteria.menu.data.price.MeasureInfo
import com.lorrara.android.cafeteria.menu.data.properties.ProductProperties

/**
 * Only id and name must be given; images and properties may be null, other fields take defaults.
 */
data class Product(
        val id: String,
        val name: String,
        val description: String = "",
        val groupInfo: GroupInfo = GroupInfo(),
        val measureInfo: MeasureInfo = MeasureInfo(),
        val imagesInfo: ImagesInfo? = null,
        val properties: ProductProperties? = null,
        val limitStrategy: MinMaxConstraint = MinMaxConstraint()
)
