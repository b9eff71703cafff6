/*
 * Describes the mutation that updates a printer's info for Apollo. id(), document() and name()
 * return the constants in the companion object. The one input variable is written by the generated
 * variables adapter, and the reply, a single success flag, is read by the generated response
 * adapter through adapter().
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter.UpdatePrinterInfoV1Mutation_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter.UpdatePrinterInfoV1Mutation_VariablesAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.selections.UpdatePrinterInfoV1MutationSelections
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.UpdatePrinterInfoV1Input

data class UpdatePrinterInfoV1Mutation(
  val input: UpdatePrinterInfoV1Input,
) : Mutation<UpdatePrinterInfoV1Mutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Only the input field is written, under the same name as the variable declared in
    // OPERATION_DOCUMENT.
    UpdatePrinterInfoV1Mutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() opens and closes the reply's data object around the fields that the wrapped adapter
   * reads.
   */
  override fun adapter(): Adapter<Data> = UpdatePrinterInfoV1Mutation_ResponseAdapter.Data.obj()

  /**
   * The root is the data field of the schema's Mutation type, with its selections taken from the
   * generated selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.Mutation.type
  )
  .selections(selections = UpdatePrinterInfoV1MutationSelections.__root)
  .build()

  data class Data(
    val updatePrinterInfoV1: UpdatePrinterInfoV1
  ) : Mutation.Data {
    // success is non-null, so a reply without it cannot be represented by this class.
    data class UpdatePrinterInfoV1(
      val success: Boolean
    )
  }

  /**
   * ${'$'} writes a literal dollar sign into the document text instead of starting a Kotlin
   * template.
   */
  companion object {
    const val OPERATION_ID: String =
        "60c6fa79fa956acb839ee04e929bb68d56b74c3d7bcdd4397d4ec381ffd777d1"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdatePrinterInfoV1(${'$'}input: UpdatePrinterInfoV1Input!) { updatePrinterInfoV1(input: ${'$'}input) { success } }"

    const val OPERATION_NAME: String = "UpdatePrinterInfoV1"
  }
}
