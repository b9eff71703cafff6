/*
 * Builds menu sections from GraphQL calendar section fragments, and each section maps its products
 * in order. Each product reuses the group mapper for its groups, plus the measure, image, property
 * and limit conversions. Images and properties are optional and pass through as null, while
 * groups, measure info and limit strategy are always converted.
 */
package com.lorrara.android.cafeteria.menu.data.mapper

import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.CalendarMenuSectionV1Fields
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.DisplayImageFields
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.ProductImageInfoFields
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.ProductPropertiesFields
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.ProductV1Fields
import com.lorrara.android.cafeteria.menu.data.image.DisplayImage
import com.lorrara.android.cafeteria.menu.data.image.ImagesInfo
import com.lorrara.android.cafeteria.menu.data.menucalendar.Section
import com.lorrara.android.cafeteria.menu.data.product.Product
import com.lorrara.android.cafeteria.menu.data.properties.ProductProperties

fun CalendarMenuSectionV1Fields.toSection(): Section =
    Section(id, name, products.map { it.toProduct() })

fun ProductV1Fields.toProduct(): Product =
    Product(
        id,
        name,
        description,
        groups.toGroupInfo(),
        measureInfo.toMeasureInfo(),
        images?.toImagesInfo(),
        properties?.toProductProperties(),
        limitStrategy.toMinMaxConstraint()
    )

/**
 * cdnKey and isDefault are copied across unchanged, and each image key/value pair becomes a
 * DisplayImage.
 */
fun ProductImageInfoFields.toImagesInfo(): ImagesInfo =
    ImagesInfo(cdnKey, images.map { it.toDisplayImage() }, isDefault)

fun DisplayImageFields.toDisplayImage(): DisplayImage = DisplayImage(key, value)

/**
 * There are twelve positional arguments, so this list must stay aligned with ProductProperties'
 * parameter order. Where neighbouring parameters share a type, a reordering still compiles but
 * silently swaps the values.
 */
fun ProductPropertiesFields.toProductProperties(): ProductProperties =
    ProductProperties(
        barCode,
        classification,
        cookingMethod,
        cuisineType,
        ingredients,
        isColdDish,
        isHal,
        isVegetarian,
        kitchen,
        kitchenId,
        quantityDesc,
        taste
    )
