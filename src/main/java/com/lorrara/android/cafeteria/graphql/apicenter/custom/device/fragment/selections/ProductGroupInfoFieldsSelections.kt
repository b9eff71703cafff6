/*
 * Selects a product's group information in two branches. The first is cross-group combinations,
 * which lead to joinable items and their extra data, limits, stock and alternative prices. The
 * second is groups, which reuses ProductGroupFieldsSelections. Nested lists are declared before
 * the lists that use them, because Kotlin initializes object properties top-down and a later
 * reference to a not-yet-built list would see null. The path from the root reaches
 * crossGroupCombinations, then itemInfo, then items, then the per-item sub-objects.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.AlternativePrice
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.AvailableItemInfo
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.CrossGroupCombination
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLBoolean
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLID
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLInt
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLString
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.InventoryInfo
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.JoinItem
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.JoinItemExtra
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.MinMaxConstraint
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.Price
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceInfo
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PriceType
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.ProductGroup

internal object ProductGroupInfoFieldsSelections {
  /**
   * Sub-fields of an item's extra object, barCode and quantityDesc, both required strings.
   */
  private val __extra: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "barCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "quantityDesc",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Required min and max integers for an item's limit strategy, typed as MinMaxConstraint like the
   * group count constraint, but listed here directly instead of through a fragment.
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
   * Three required stock counters per item: remainingStock, sold and totalStock. The selection
   * only reads them and implies no arithmetic between them.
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
   * Each alternative price carries a name, a price and a price type, all required. Price and
   * PriceType are read without sub-selections, so they are treated as leaf values.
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
   * The price info object selects only its list of alternative prices, a non-null list of non-null
   * entries that may still be empty.
   */
  private val __priceInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "alternativePrices",
      type = AlternativePrice.type.notNull().list().notNull()
    ).selections(__alternativePrices).build()
  )

  /**
   * Per joinable item: an id, the affectedItems strings, and four required nested objects (extra,
   * limitStrategy, inventoryInfo and priceInfo), each built from the lists declared above, plus a
   * required isDisabled flag.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "affectedItems",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "extra",
      type = JoinItemExtra.type.notNull()
    ).selections(__extra).build(),
    CompiledField.Builder(
      name = "limitStrategy",
      type = MinMaxConstraint.type.notNull()
    ).selections(__limitStrategy).build(),
    CompiledField.Builder(
      name = "inventoryInfo",
      type = InventoryInfo.type.notNull()
    ).selections(__inventoryInfo).build(),
    CompiledField.Builder(
      name = "priceInfo",
      type = PriceInfo.type.notNull()
    ).selections(__priceInfo).build(),
    CompiledField.Builder(
      name = "isDisabled",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Available item info holds only its items list, typed [JoinItem!]!, with each element selected
   * by __items.
   */
  private val __itemInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = JoinItem.type.notNull().list().notNull()
    ).selections(__items).build()
  )

  /**
   * Each cross-group combination lists the groups it affects as non-null strings and holds one
   * required itemInfo object that leads down to the joinable items.
   */
  private val __crossGroupCombinations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "affectedGroupList",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "itemInfo",
      type = AvailableItemInfo.type.notNull()
    ).selections(__itemInfo).build()
  )

  /**
   * Group fields come from ProductGroupFieldsSelections.__root through a fragment on ProductGroup,
   * so the group, item and constraint selections defined there apply here unchanged.
   */
  private val __groups: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "ProductGroup",
      possibleTypes = listOf("ProductGroup")
    ).selections(ProductGroupFieldsSelections.__root).build()
  )

  /**
   * Both top-level fields are required lists of non-null elements, so a response may carry empty
   * lists but not null ones.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "crossGroupCombinations",
      type = CrossGroupCombination.type.notNull().list().notNull()
    ).selections(__crossGroupCombinations).build(),
    CompiledField.Builder(
      name = "groups",
      type = ProductGroup.type.notNull().list().notNull()
    ).selections(__groups).build()
  )
}
