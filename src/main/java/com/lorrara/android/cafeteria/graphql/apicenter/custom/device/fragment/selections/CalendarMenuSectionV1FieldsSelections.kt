/*
 * Declares the selections for a calendar menu section: a non-null id, a non-null name, and a
 * product list. The product list takes its sub-fields from ProductV1FieldsSelections through a
 * fragment.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLID
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLString
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.ProductV1

internal object CalendarMenuSectionV1FieldsSelections {
  /**
   * Product sub-fields come from ProductV1FieldsSelections.__root rather than being listed here,
   * so changes to that selection set reach menu sections too; the type condition and the single
   * possible type are both ProductV1.
   */
  private val __products: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "ProductV1",
      possibleTypes = listOf("ProductV1")
    ).selections(ProductV1FieldsSelections.__root).build()
  )

  /**
   * Wrappers apply inside out: ProductV1.type.notNull() gives ProductV1!, .list() gives
   * [ProductV1!], and the last .notNull() gives [ProductV1!]!, so neither the list nor its
   * elements may be null, though the list may be empty.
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
      name = "products",
      type = ProductV1.type.notNull().list().notNull()
    ).selections(__products).build()
  )
}
