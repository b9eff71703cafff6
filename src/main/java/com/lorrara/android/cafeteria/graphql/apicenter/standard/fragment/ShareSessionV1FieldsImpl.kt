/*
 * Fragment definition for the ShareSessionV1 fields. adapter() hands out the JSON adapter for
 * Data, and rootField() ties the compiled selections to the ShareSessionV1 type. Data holds the
 * parsed sessionId and expireAt.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.selections.ShareSessionV1FieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.ShareSessionV1

class ShareSessionV1FieldsImpl : Fragment<ShareSessionV1FieldsImpl.Data> {
  /**
   * The fragment has no variables, so every instance describes the same fragment; any two
   * instances of the class compare equal and share one hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This fragment doesn't have any variable
  }

  /**
   * obj() wraps the field adapter so that it opens and closes the surrounding JSON object itself.
   */
  override fun adapter(): Adapter<Data> = ShareSessionV1FieldsImpl_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ShareSessionV1.type
  )
  .selections(selections = ShareSessionV1FieldsSelections.__root)
  .build()

  data class Data(
    override val sessionId: String,
    override val expireAt: Double
  ) : ShareSessionV1Fields, Fragment.Data
}
