/*
 * Represents the ManagerLoginByNamePwdV1 mutation. ManagerLoginByNamePwdV1Input is serialized by
 * its variables adapter, and the reply is parsed by
 * ManagerLoginByNamePwdV1Mutation_ResponseAdapter.Data. The result has the same TokenV1Fields
 * shape as the employee-card and refresh-token mutations, so one handler written against the
 * fragment can process all three. Equality and hashing follow input, because this is a data class.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter.ManagerLoginByNamePwdV1Mutation_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter.ManagerLoginByNamePwdV1Mutation_VariablesAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.TokenV1Fields
import com.lorrara.android.cafeteria.graphql.apicenter.standard.selections.ManagerLoginByNamePwdV1MutationSelections
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.ManagerLoginByNamePwdV1Input

data class ManagerLoginByNamePwdV1Mutation(
  val input: ManagerLoginByNamePwdV1Input,
) : Mutation<ManagerLoginByNamePwdV1Mutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The whole mutation is passed on, so that adapter decides how input appears in the variables
   * JSON.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    ManagerLoginByNamePwdV1Mutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ManagerLoginByNamePwdV1Mutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Mutation, with the selections from
   * ManagerLoginByNamePwdV1MutationSelections hung beneath it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.lorrara.android.cafeteria.graphql.apicenter.standard.type.Mutation.type
  )
  .selections(selections = ManagerLoginByNamePwdV1MutationSelections.__root)
  .build()

  data class Data(
    val managerLoginByNamePwdV1: ManagerLoginByNamePwdV1
  ) : Mutation.Data {
    // Both token objects are non-null here, so a successful parse yields a complete pair or fails.
    data class ManagerLoginByNamePwdV1(
      override val accessToken: AccessToken,
      override val refreshToken: RefreshToken
    ) : TokenV1Fields {
      data class AccessToken(
        override val token: String,
        override val expireAt: Double,
        override val tokenType: String
      ) : TokenV1Fields.AccessToken

      /**
       * It has no tokenType field, since the fragment asks for only token and expireAt on
       * refreshToken.
       */
      data class RefreshToken(
        override val token: String,
        override val expireAt: Double
      ) : TokenV1Fields.RefreshToken
    }
  }

  /**
   * OPERATION_DOCUMENT writes $input as ${'$'}input, so Kotlin emits the literal variable
   * reference instead of trying a string template.
   */
  companion object {
    /**
     * This is what id() returns, and it does not depend on the input value.
     */
    const val OPERATION_ID: String =
        "b28e10a8761dbbed5be0dcd35148a04567f022416dc7e6af19471b6d851842b0"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation ManagerLoginByNamePwdV1(${'$'}input: ManagerLoginByNamePwdV1Input!) { managerLoginByNamePwdV1(input: ${'$'}input) { ...TokenV1Fields } } fragment TokenV1Fields on TokenV1 { accessToken { token expireAt tokenType } refreshToken { token expireAt } }"

    const val OPERATION_NAME: String = "ManagerLoginByNamePwdV1"
  }
}
