/*
 * Describes the AccountInfoV1 query to the Apollo runtime. id(), document() and name() return the
 * companion constants, and adapter() parses the response into the nested Data classes. rootField()
 * pairs the root Query type with the selection tree from AccountInfoV1QuerySelections. The query
 * has no variables and no state, so every instance can stand in for any other.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter.AccountInfoV1Query_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.selections.AccountInfoV1QuerySelections

class AccountInfoV1Query() : Query<AccountInfoV1Query.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the document declares no variables, so nothing is written for them.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This operation doesn't have any variable
  }

  override fun adapter(): Adapter<Data> = AccountInfoV1Query_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.lorrara.android.cafeteria.graphql.apicenter.standard.type.Query.type
  )
  .selections(selections = AccountInfoV1QuerySelections.__root)
  .build()

  /**
   * There are no properties to compare, so equality rests only on the runtime class. Any two
   * AccountInfoV1Query instances are equal and share one hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val accountInfoV1: AccountInfoV1
  ) : Query.Data {
    // userInfo may be null, meaning the response carried no user details. When it is present, both
    // name and realName inside it are non-null.
    data class AccountInfoV1(
      val userInfo: UserInfo?
    ) {
      data class UserInfo(
        val name: String,
        val realName: String
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "0c8f4d5e9e4bee0e559a4a5f1c2906f26dc41bcdb1be9576e1a570a39ecc7940"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query AccountInfoV1 { accountInfoV1 { userInfo { name realName } } }"

    const val OPERATION_NAME: String = "AccountInfoV1"
  }
}
