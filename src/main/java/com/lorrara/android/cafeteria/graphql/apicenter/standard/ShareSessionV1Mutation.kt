/*
 * Describes the ShareSessionV1 mutation. A ShareSessionV1Input goes out through
 * ShareSessionV1Mutation_VariablesAdapter, and the reply is parsed by
 * ShareSessionV1Mutation_ResponseAdapter.Data into a sessionId and an expireAt. The result
 * implements ShareSessionV1Fields, and equality follows input because this is a data class.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.standard

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter.ShareSessionV1Mutation_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.adapter.ShareSessionV1Mutation_VariablesAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.standard.fragment.ShareSessionV1Fields
import com.lorrara.android.cafeteria.graphql.apicenter.standard.selections.ShareSessionV1MutationSelections
import com.lorrara.android.cafeteria.graphql.apicenter.standard.type.ShareSessionV1Input

data class ShareSessionV1Mutation(
  val input: ShareSessionV1Input,
) : Mutation<ShareSessionV1Mutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes the whole mutation to the variables adapter, which writes from input.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    ShareSessionV1Mutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ShareSessionV1Mutation_ResponseAdapter.Data.obj()

  /**
   * Uses the schema's Mutation type as the "data" root, with ShareSessionV1MutationSelections
   * beneath it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.lorrara.android.cafeteria.graphql.apicenter.standard.type.Mutation.type
  )
  .selections(selections = ShareSessionV1MutationSelections.__root)
  .build()

  data class Data(
    val shareSessionV1: ShareSessionV1
  ) : Mutation.Data {
    // Both values are non-null, and expireAt is held as a Double.
    data class ShareSessionV1(
      override val sessionId: String,
      override val expireAt: Double
    ) : ShareSessionV1Fields
  }

  /**
   * The ${'$'} in OPERATION_DOCUMENT yields a literal dollar sign for $input instead of a Kotlin
   * template.
   */
  companion object {
    /**
     * The fixed value id() reports for every instance.
     */
    const val OPERATION_ID: String =
        "09bd1ea7e05df7dcfc11e5089447ecb058be82097efc204885b8ffe6c79ab666"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation ShareSessionV1(${'$'}input: ShareSessionV1Input!) { shareSessionV1(input: ${'$'}input) { ...ShareSessionV1Fields } } fragment ShareSessionV1Fields on ShareSessionV1 { sessionId expireAt }"

    const val OPERATION_NAME: String = "ShareSessionV1"
  }
}
