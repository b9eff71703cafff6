/*
 * Describes the mutation that updates a printer's basic settings for Apollo. It holds the
 * operation id, its text and its name, writes its one input variable through the generated
 * variables adapter, and reads the reply through the generated response adapter. The reply holds
 * only a success flag inside the updatePrinterBasicSettingsV1 field.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter.UpdatePrinterBasicSettingsV1Mutation_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter.UpdatePrinterBasicSettingsV1Mutation_VariablesAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.selections.UpdatePrinterBasicSettingsV1MutationSelections
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.UpdatePrinterBasicSettingsV1Input

data class UpdatePrinterBasicSettingsV1Mutation(
  val input: UpdatePrinterBasicSettingsV1Input,
) : Mutation<UpdatePrinterBasicSettingsV1Mutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The field name written here, input, has to match the variable declared in
    // OPERATION_DOCUMENT.
    UpdatePrinterBasicSettingsV1Mutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The data adapter is wrapped with obj(), so the object braces around the reply's fields are
   * handled outside it.
   */
  override fun adapter(): Adapter<Data> = UpdatePrinterBasicSettingsV1Mutation_ResponseAdapter.Data.obj()

  /**
   * The tree is named data and typed as the schema's Mutation type, with the selections taken from
   * the generated selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.Mutation.type
  )
  .selections(selections = UpdatePrinterBasicSettingsV1MutationSelections.__root)
  .build()

  data class Data(
    val updatePrinterBasicSettingsV1: UpdatePrinterBasicSettingsV1
  ) : Mutation.Data {
    // success is a non-null Boolean, so a reply that lacks it cannot be represented by this class.
    data class UpdatePrinterBasicSettingsV1(
      val success: Boolean
    )
  }

  /**
   * The dollar sign in the document is written as ${'$'} so that Kotlin does not read it as a
   * template.
   */
  companion object {
    const val OPERATION_ID: String =
        "b145653815f3b865d5b91a15fe4589c958fede460cf15b4cb0794d166ffdecfc"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdatePrinterBasicSettingsV1(${'$'}input: UpdatePrinterBasicSettingsV1Input!) { updatePrinterBasicSettingsV1(input: ${'$'}input) { success } }"

    const val OPERATION_NAME: String = "UpdatePrinterBasicSettingsV1"
  }
}
