/*
 * Models the PermissionListByAppCodeV1 query. PermissionListByAppCodeV1Input goes out through its
 * variables adapter, and the reply becomes a list of permissions, each with code, name and type.
 * Each element implements PermissionV1Fields, the same fragment PermissionListV1Query uses, so
 * permission lists from both queries can be handled by shared code.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter.PermissionListByAppCodeV1Query_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter.PermissionListByAppCodeV1Query_VariablesAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.PermissionV1Fields
import com.lorrara.android.cafeteria.graphql.apicenter.standard.selections.PermissionListByAppCodeV1QuerySelections
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.PermissionListByAppCodeV1Input
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.PermissionType

data class PermissionListByAppCodeV1Query(
  val input: PermissionListByAppCodeV1Input,
) : Query<PermissionListByAppCodeV1Query.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter receives this query object and writes whatever input carries.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    PermissionListByAppCodeV1Query_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PermissionListByAppCodeV1Query_ResponseAdapter.Data.obj()

  /**
   * The "data" root is typed as the schema's Query, with the
   * PermissionListByAppCodeV1QuerySelections tree beneath it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.lorrara.android.cafeteria.graphql.apicenter.standard.type.Query.type
  )
  .selections(selections = PermissionListByAppCodeV1QuerySelections.__root)
  .build()

  /**
   * Neither the list nor its elements are nullable. A response with no permissions yields an empty
   * list, not null.
   */
  data class Data(
    val permissionListByAppCodeV1: List<PermissionListByAppCodeV1>
  ) : Query.Data {
    // type is held as a PermissionType value, not a raw string.
    data class PermissionListByAppCodeV1(
      override val code: String,
      override val name: String,
      override val type: PermissionType
    ) : PermissionV1Fields
  }

  /**
   * ${'$'} in OPERATION_DOCUMENT emits a literal dollar sign for $input and avoids Kotlin string
   * templating.
   */
  companion object {
    /**
     * The fixed value id() returns for every instance of this query.
     */
    const val OPERATION_ID: String =
        "3157996279ed630dbe4cb32a96d7c3e7acfa0880a687b3290b4f66a10b2c5cbf"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query PermissionListByAppCodeV1(${'$'}input: PermissionListByAppCodeV1Input!) { permissionListByAppCodeV1(input: ${'$'}input) { ...PermissionV1Fields } } fragment PermissionV1Fields on PermissionV1 { code name type }"

    const val OPERATION_NAME: String = "PermissionListByAppCodeV1"
  }
}
