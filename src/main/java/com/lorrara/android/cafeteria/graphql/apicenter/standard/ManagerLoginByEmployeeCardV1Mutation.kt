/*
 * Wraps the ManagerLoginByEmployeeCardV1 mutation for the Apollo runtime. The input goes out
 * through ManagerLoginByEmployeeCardV1Mutation_VariablesAdapter, and the reply comes back through
 * the response adapter's Data. The nested result implements TokenV1Fields, so code written against
 * that fragment can take this login's tokens as well as those of any other operation selecting it.
 * As a data class, two instances with equal input compare equal.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter.ManagerLoginByEmployeeCardV1Mutation_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter.ManagerLoginByEmployeeCardV1Mutation_VariablesAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.TokenV1Fields
import com.lorrara.android.cafeteria.graphql.apicenter.standard.selections.ManagerLoginByEmployeeCardV1MutationSelections
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.ManagerLoginByEmployeeCardV1Input

data class ManagerLoginByEmployeeCardV1Mutation(
  val input: ManagerLoginByEmployeeCardV1Input,
) : Mutation<ManagerLoginByEmployeeCardV1Mutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writing the variables is handed off in full, and this mutation object, which holds input, is
   * the value passed to that adapter.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    ManagerLoginByEmployeeCardV1Mutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() puts the Data adapter inside the braces of the response's data object.
   */
  override fun adapter(): Adapter<Data> = ManagerLoginByEmployeeCardV1Mutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.lorrara.android.cafeteria.graphql.apicenter.standard.type.Mutation.type
  )
  .selections(selections = ManagerLoginByEmployeeCardV1MutationSelections.__root)
  .build()

  data class Data(
    val managerLoginByEmployeeCardV1: ManagerLoginByEmployeeCardV1
  ) : Mutation.Data {
    // Overrides accessToken and refreshToken from TokenV1Fields, so callers can treat this result
    // through the fragment type instead of this operation's own class.
    data class ManagerLoginByEmployeeCardV1(
      override val accessToken: AccessToken,
      override val refreshToken: RefreshToken
    ) : TokenV1Fields {
      /**
       * Only the access token has tokenType; the refresh token below selects just token and
       * expireAt, as the fragment in OPERATION_DOCUMENT does.
       */
      data class AccessToken(
        override val token: String,
        override val expireAt: Double,
        override val tokenType: String
      ) : TokenV1Fields.AccessToken

      data class RefreshToken(
        override val token: String,
        override val expireAt: Double
      ) : TokenV1Fields.RefreshToken
    }
  }

  /**
   * In OPERATION_DOCUMENT, ${'$'} yields a literal dollar sign for $input, because a bare $ in a
   * Kotlin string would start a template.
   */
  companion object {
    /**
     * id() returns this fixed value. Being const, it is the same for every instance whatever input
     * holds.
     */
    const val OPERATION_ID: String =
        "a849036fed5ebd00e053797fc46eed25a2befd77e657857f5c6b0fd186900628"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation ManagerLoginByEmployeeCardV1(${'$'}input: ManagerLoginByEmployeeCardV1Input!) { managerLoginByEmployeeCardV1(input: ${'$'}input) { ...TokenV1Fields } } fragment TokenV1Fields on TokenV1 { accessToken { token expireAt tokenType } refreshToken { token expireAt } }"

    const val OPERATION_NAME: String = "ManagerLoginByEmployeeCardV1"
  }
}
