/*
 * Describes one GraphQL mutation for Apollo: the operation's id, text and name, how its single
 * input variable is written, and how the reply is read into Data. serializeVariables hands the
 * input to the generated variables adapter, and adapter() reads the response through the generated
 * response adapter. rootField() gives the selection tree that starts at the mutation root. The
 * reply carries an order number and a payment mode.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter.CafeteriaCreateMerchantOrderV1Mutation_ResponseAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.adapter.CafeteriaCreateMerchantOrderV1Mutation_VariablesAdapter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.CafeteriaCreateMerchantOrderV1ResponseFields
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.selections.CafeteriaCreateMerchantOrderV1MutationSelections
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.CafeteriaCreateMerchantOrderV1Input
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderPaymentMode

data class CafeteriaCreateMerchantOrderV1Mutation(
  val input: CafeteriaCreateMerchantOrderV1Input,
) : Mutation<CafeteriaCreateMerchantOrderV1Mutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes only the input field. Its name must match the input variable declared in
    // OPERATION_DOCUMENT.
    CafeteriaCreateMerchantOrderV1Mutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field adapter so that the surrounding data object is opened and closed around
   * it.
   */
  override fun adapter(): Adapter<Data> = CafeteriaCreateMerchantOrderV1Mutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.Mutation.type
  )
  .selections(selections = CafeteriaCreateMerchantOrderV1MutationSelections.__root)
  .build()

  data class Data(
    val cafeteriaCreateMerchantOrderV1: CafeteriaCreateMerchantOrderV1
  ) : Mutation.Data {
    // Implements the fragment interface, so code written against
    // CafeteriaCreateMerchantOrderV1ResponseFields accepts this value directly.
    data class CafeteriaCreateMerchantOrderV1(
      override val orderNo: String,
      override val paymentMode: OrderPaymentMode
    ) : CafeteriaCreateMerchantOrderV1ResponseFields
  }

  /**
   * In the document, ${'$'} puts a literal dollar sign before input, where a bare dollar sign
   * would start a Kotlin string template.
   */
  companion object {
    const val OPERATION_ID: String =
        "1fb9627db0f620385d15c1c627fdddb6c759162c4cd32292638b6edb9a3bc4a5"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation CafeteriaCreateMerchantOrderV1(${'$'}input: CafeteriaCreateMerchantOrderV1Input!) { cafeteriaCreateMerchantOrderV1(input: ${'$'}input) { ...CafeteriaCreateMerchantOrderV1ResponseFields } } fragment CafeteriaCreateMerchantOrderV1ResponseFields on CafeteriaCreateMerchantOrderV1Response { orderNo paymentMode }"

    const val OPERATION_NAME: String = "CafeteriaCreateMerchantOrderV1"
  }
}
