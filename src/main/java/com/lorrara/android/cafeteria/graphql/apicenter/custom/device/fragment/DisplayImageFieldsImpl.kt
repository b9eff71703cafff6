/*
 * Describes a GraphQL fragment on DisplayImage that takes no variables and parses into a Data
 * holding key and value. adapter() returns the response adapter wrapped in obj(), which opens and
 * closes the JSON object around the field loop. rootField() pairs the DisplayImage type with its
 * selection tree.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections.DisplayImageFieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.DisplayImage

class DisplayImageFieldsImpl : Fragment<DisplayImageFieldsImpl.Data> {
  /**
   * Any two instances of this class are equal, and hashCode depends only on the class, because the
   * fragment has no variables to tell instances apart.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This fragment doesn't have any variable
  }

  override fun adapter(): Adapter<Data> = DisplayImageFieldsImpl_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = DisplayImage.type
  )
  .selections(selections = DisplayImageFieldsSelections.__root)
  .build()

  /**
   * Implements DisplayImageFields, so code written against that interface can take parsed results
   * directly.
   */
  data class Data(
    override val key: String,
    override val value: String
  ) : DisplayImageFields, Fragment.Data
}
