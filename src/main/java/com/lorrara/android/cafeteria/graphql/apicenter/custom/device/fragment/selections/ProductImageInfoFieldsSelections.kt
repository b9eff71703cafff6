/*
 * Lists the fields requested for a product image entry: a required cdnKey string, a required
 * isDefault flag, and a required images list whose children come from
 * DisplayImageFieldsSelections.__root through a fragment.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.DisplayImage
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLBoolean
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GraphQLString

internal object ProductImageInfoFieldsSelections {
  /**
   * Type condition and sole possible type are both DisplayImage, so the fragment applies to every
   * entry of images.
   */
  private val __images: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "DisplayImage",
      possibleTypes = listOf("DisplayImage")
    ).selections(DisplayImageFieldsSelections.__root).build()
  )

  /**
   * images is a non-null list of non-null entries, so it may be empty but not null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cdnKey",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "images",
      type = DisplayImage.type.notNull().list().notNull()
    ).selections(__images).build(),
    CompiledField.Builder(
      name = "isDefault",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
