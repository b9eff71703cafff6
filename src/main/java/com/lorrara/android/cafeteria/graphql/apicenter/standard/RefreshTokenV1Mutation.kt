/*
 * Describes the RefreshTokenV1 mutation. It sends a RefreshTokenV1Input and receives an access
 * token and a refresh token in the TokenV1Fields shape that the manager login mutations also
 * return. The input goes out through RefreshTokenV1Mutation_VariablesAdapter, and the reply is
 * read by RefreshTokenV1Mutation_ResponseAdapter.Data. As a data class, two instances with equal
 * input are equal.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter.RefreshTokenV1Mutation_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter.RefreshTokenV1Mutation_VariablesAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.TokenV1Fields
import com.lorrara.android.cafeteria.graphql.apicenter.standard.selections.RefreshTokenV1MutationSelections
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.RefreshTokenV1Input

data class RefreshTokenV1Mutation(
  val input: RefreshTokenV1Input,
) : Mutation<RefreshTokenV1Mutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Variable serialization is delegated entirely, and this mutation is passed as the value.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    RefreshTokenV1Mutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RefreshTokenV1Mutation_ResponseAdapter.Data.obj()

  /**
   * The selection tree under "data" comes from RefreshTokenV1MutationSelections, rooted at the
   * schema's Mutation type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.lorrara.android.cafeteria.graphql.apicenter.standard.type.Mutation.type
  )
  .selections(selections = RefreshTokenV1MutationSelections.__root)
  .build()

  data class Data(
    val refreshTokenV1: RefreshTokenV1
  ) : Mutation.Data {
    // Implements TokenV1Fields, so code written against that fragment reads these tokens the same
    // way as a login result.
    data class RefreshTokenV1(
      override val accessToken: AccessToken,
      override val refreshToken: RefreshToken
    ) : TokenV1Fields {
      /**
       * token, expireAt and tokenType are all required, so a reply missing any of them cannot
       * produce this object.
       */
      data class AccessToken(
        override val token: String,
        override val expireAt: Double,
        override val tokenType: String
      ) : TokenV1Fields.AccessToken

      /**
       * Holds only token and expireAt, because the fragment selects no tokenType for the refresh
       * token.
       */
      data class RefreshToken(
        override val token: String,
        override val expireAt: Double
      ) : TokenV1Fields.RefreshToken
    }
  }

  /**
   * In OPERATION_DOCUMENT, ${'$'} produces the literal $ of $input, since a bare $ would begin a
   * Kotlin template.
   */
  companion object {
    /**
     * Returned by id() for every instance, whatever input holds.
     */
    const val OPERATION_ID: String =
        "4dad348e704e2befbb521c49bf1815732972c1c61accaab92b633adcb8bdd3c9"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation RefreshTokenV1(${'$'}input: RefreshTokenV1Input!) { refreshTokenV1(input: ${'$'}input) { ...TokenV1Fields } } fragment TokenV1Fields on TokenV1 { accessToken { token expireAt tokenType } refreshToken { token expireAt } }"

    const val OPERATION_NAME: String = "RefreshTokenV1"
  }
}
