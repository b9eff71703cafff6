/*
 * Lists the fields requested for a product group item, as Apollo compiled selections. The public
 * __root names four scalars (id, name, defaultCount, isDefault) and four object fields, and each
 * object field takes its children from one of the private lists above it. Two of those lists, for
 * constraint and extra, pass on through fragments to the root lists of
 * ProductGroupItemConstraintFieldsSelections and ProductGroupingItemExtraFieldsSelections. The
 * object fields constraint, inventoryInfo, priceInfo and extra are built without notNull(), so any
 * of them may come back as null.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.AlternativePrice
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLBoolean
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLID
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLInt
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLString
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.InventoryInfo
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.Price
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceInfo
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.ProductGroupItemConstraint
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.ProductGroupingItemExtra

internal object ProductGroupItemFieldsSelections {
  /**
   * The fragment's type condition and its sole possible type are both ProductGroupItemConstraint,
   * so its selections apply whenever the constraint field is present.
   */
  private val __constraint: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "ProductGroupItemConstraint",
      possibleTypes = listOf("ProductGroupItemConstraint")
    ).selections(ProductGroupItemConstraintFieldsSelections.__root).build()
  )

  /**
   * Three required stock integers, attached to the nullable inventoryInfo field, so a null
   * inventoryInfo carries none of them.
   */
  private val __inventoryInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "remainingStock",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sold",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalStock",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Children of each alternativePrices entry, all required: name as a string, price as a Price and
   * type as a PriceType.
   */
  private val __alternativePrices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = Price.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = PriceType.type.notNull()
    ).build()
  )

  /**
   * alternativePrices is a non-null list of non-null entries: within a present priceInfo the list
   * must exist and hold no nulls, though it may be empty.
   */
  private val __priceInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "alternativePrices",
      type = AlternativePrice.type.notNull().list().notNull()
    ).selections(__alternativePrices).build()
  )

  private val __extra: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "ProductGroupingItemExtra",
      possibleTypes = listOf("ProductGroupingItemExtra")
    ).selections(ProductGroupingItemExtraFieldsSelections.__root).build()
  )

  /**
   * Relies on every private list above having been initialised first, since object properties
   * initialise in declaration order; scalars here carry no children, object fields carry one
   * private list each.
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
      name = "constraint",
      type = ProductGroupItemConstraint.type
    ).selections(__constraint).build(),
    CompiledField.Builder(
      name = "defaultCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "inventoryInfo",
      type = InventoryInfo.type
    ).selections(__inventoryInfo).build(),
    CompiledField.Builder(
      name = "isDefault",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "priceInfo",
      type = PriceInfo.type
    ).selections(__priceInfo).build(),
    CompiledField.Builder(
      name = "extra",
      type = ProductGroupingItemExtra.type
    ).selections(__extra).build()
  )
}
