/*
 * Lists the fields requested for a product, as Apollo compiled selections. The public __root asks
 * for id, name and description plus five object fields. groups, images and properties take their
 * children through fragments that point at the root lists of ProductGroupInfoFieldsSelections,
 * ProductImageInfoFieldsSelections and ProductPropertiesFieldsSelections, while measureInfo and
 * limitStrategy use the local lists. Of the object fields, only images and properties are
 * nullable.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLID
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLInt
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLString
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureInfo
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MeasureType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MinMaxConstraint
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.ProductGroupInfo
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.ProductImageInfo
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.ProductProperties

internal object ProductV1FieldsSelections {
  /**
   * groups is typed as a single required ProductGroupInfo, not a list, and its children are
   * whatever ProductGroupInfoFieldsSelections.__root declares.
   */
  private val __groups: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "ProductGroupInfo",
      possibleTypes = listOf("ProductGroupInfo")
    ).selections(ProductGroupInfoFieldsSelections.__root).build()
  )

  /**
   * Both children are required: kind as a MeasureType value and unit as an integer.
   */
  private val __measureInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "kind",
      type = MeasureType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "unit",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * images here is a single nullable ProductImageInfo object, not a list; the list of DisplayImage
   * entries sits one level further down.
   */
  private val __images: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "ProductImageInfo",
      possibleTypes = listOf("ProductImageInfo")
    ).selections(ProductImageInfoFieldsSelections.__root).build()
  )

  /**
   * properties may be null; when it is present, all twelve of its fields are required.
   */
  private val __properties: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "ProductProperties",
      possibleTypes = listOf("ProductProperties")
    ).selections(ProductPropertiesFieldsSelections.__root).build()
  )

  /**
   * The same required max and min integer pair that ProductGroupItemConstraintFieldsSelections
   * requests for countConstraint, and both parents are typed MinMaxConstraint.
   */
  private val __limitStrategy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "max",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "min",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Relies on the private lists above having been initialised first, since object properties
   * initialise in declaration order.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "groups",
      type = ProductGroupInfo.type.notNull()
    ).selections(__groups).build(),
    CompiledField.Builder(
      name = "measureInfo",
      type = MeasureInfo.type.notNull()
    ).selections(__measureInfo).build(),
    CompiledField.Builder(
      name = "images",
      type = ProductImageInfo.type
    ).selections(__images).build(),
    CompiledField.Builder(
      name = "properties",
      type = ProductProperties.type
    ).selections(__properties).build(),
    CompiledField.Builder(
      name = "limitStrategy",
      type = MinMaxConstraint.type.notNull()
    ).selections(__limitStrategy).build()
  )
}
