/*
 * Describes the mutation that updates a printer's status for Apollo. The companion constants feed
 * id(), document() and name(). serializeVariables writes the one input variable through the
 * generated variables adapter, and adapter() reads the reply, a single success flag, through the
 * generated response adapter.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter.UpdatePrinterStatusV1Mutation_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter.UpdatePrinterStatusV1Mutation_VariablesAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.selections.UpdatePrinterStatusV1MutationSelections
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.UpdatePrinterStatusV1Input

data class UpdatePrinterStatusV1Mutation(
  val input: UpdatePrinterStatusV1Input,
) : Mutation<UpdatePrinterStatusV1Mutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Only the input field is written, under the name of the variable declared in
    // OPERATION_DOCUMENT.
    UpdatePrinterStatusV1Mutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() supplies the data object's braces around the fields that the wrapped adapter reads.
   */
  override fun adapter(): Adapter<Data> = UpdatePrinterStatusV1Mutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Mutation type, with the selections
   * taken from the generated selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.Mutation.type
  )
  .selections(selections = UpdatePrinterStatusV1MutationSelections.__root)
  .build()

  data class Data(
    val updatePrinterStatusV1: UpdatePrinterStatusV1
  ) : Mutation.Data {
    // success is non-null, so a reply has to carry it to be represented by this class.
    data class UpdatePrinterStatusV1(
      val success: Boolean
    )
  }

  /**
   * ${'$'} in the document yields a literal dollar sign rather than a Kotlin template.
   */
  companion object {
    const val OPERATION_ID: String =
        "4299d6cef805472a631d5ff27163148cb0f946789b9de8e3e4cfa68e1dd7792f"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdatePrinterStatusV1(${'$'}input: UpdatePrinterStatusV1Input!) { updatePrinterStatusV1(input: ${'$'}input) { success } }"

    const val OPERATION_NAME: String = "UpdatePrinterStatusV1"
  }
}
