/*
 * Describes for Apollo the mutation that updates a printer's printing settings. It returns the
 * operation id, text and name from the companion constants, writes its single input variable
 * through the generated variables adapter, and reads the reply through the generated response
 * adapter. The reply holds just a success flag under the updatePrinterPrintingSettingsV1 field.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter.UpdatePrinterPrintingSettingsV1Mutation_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter.UpdatePrinterPrintingSettingsV1Mutation_VariablesAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.selections.UpdatePrinterPrintingSettingsV1MutationSelections
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.UpdatePrinterPrintingSettingsV1Input

data class UpdatePrinterPrintingSettingsV1Mutation(
  val input: UpdatePrinterPrintingSettingsV1Input,
) : Mutation<UpdatePrinterPrintingSettingsV1Mutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes the input field only. Its name has to stay equal to the variable declared in
    // OPERATION_DOCUMENT.
    UpdatePrinterPrintingSettingsV1Mutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter is wrapped with obj(), which opens and closes the data object around the
   * fields it reads.
   */
  override fun adapter(): Adapter<Data> = UpdatePrinterPrintingSettingsV1Mutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named data of the schema's Mutation type, with the selections coming
   * from the generated selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.Mutation.type
  )
  .selections(selections = UpdatePrinterPrintingSettingsV1MutationSelections.__root)
  .build()

  data class Data(
    val updatePrinterPrintingSettingsV1: UpdatePrinterPrintingSettingsV1
  ) : Mutation.Data {
    // success is declared non-null, so a reply that lacks it has no value to put here.
    data class UpdatePrinterPrintingSettingsV1(
      val success: Boolean
    )
  }

  /**
   * In the document text, ${'$'} yields a literal dollar sign, which a bare dollar sign inside a
   * Kotlin string would not.
   */
  companion object {
    const val OPERATION_ID: String =
        "9f2054a1b13d1af1583daba8c2525ce3cc2a0f787f3ad445576195f641f5eeb9"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdatePrinterPrintingSettingsV1(${'$'}input: UpdatePrinterPrintingSettingsV1Input!) { updatePrinterPrintingSettingsV1(input: ${'$'}input) { success } }"

    const val OPERATION_NAME: String = "UpdatePrinterPrintingSettingsV1"
  }
}
