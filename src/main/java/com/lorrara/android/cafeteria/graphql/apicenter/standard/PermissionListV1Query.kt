/*
 * Models the PermissionListV1 query, which takes a PermissionListV1Input and returns a list of
 * permissions. The input is written by PermissionListV1Query_VariablesAdapter, and the reply is
 * read by PermissionListV1Query_ResponseAdapter.Data. Each element carries code, name and type and
 * implements PermissionV1Fields, so it can be handled alongside the results of
 * PermissionListByAppCodeV1Query.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter.PermissionListV1Query_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter.PermissionListV1Query_VariablesAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.PermissionV1Fields
import com.lorrara.android.cafeteria.graphql.apicenter.standard.selections.PermissionListV1QuerySelections
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.PermissionListV1Input
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.PermissionType

data class PermissionListV1Query(
  val input: PermissionListV1Input,
) : Query<PermissionListV1Query.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands the whole query, and with it input, to the variables adapter.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    PermissionListV1Query_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so the braces of the data object are consumed around it.
   */
  override fun adapter(): Adapter<Data> = PermissionListV1Query_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.lorrara.android.cafeteria.graphql.apicenter.standard.type.Query.type
  )
  .selections(selections = PermissionListV1QuerySelections.__root)
  .build()

  /**
   * The list is non-null and so is each element. No matches gives an empty list.
   */
  data class Data(
    val permissionListV1: List<PermissionListV1>
  ) : Query.Data {
    // code, name and type mirror the three fields of the PermissionV1Fields fragment in
    // OPERATION_DOCUMENT.
    data class PermissionListV1(
      override val code: String,
      override val name: String,
      override val type: PermissionType
    ) : PermissionV1Fields
  }

  /**
   * OPERATION_DOCUMENT spells $input as ${'$'}input so that Kotlin keeps the dollar sign as text.
   */
  companion object {
    /**
     * The value id() reports, fixed regardless of input.
     */
    const val OPERATION_ID: String =
        "b2bbb0a0a4cfa5c574cc1afed60f8f81ee321d3a95c2d2cd34acd02d34b833a9"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query PermissionListV1(${'$'}input: PermissionListV1Input!) { permissionListV1(input: ${'$'}input) { ...PermissionV1Fields } } fragment PermissionV1Fields on PermissionV1 { code name type }"

    const val OPERATION_NAME: String = "PermissionListV1"
  }
}
