/*
 * Describes a fragment on CafeteriaCreateMerchantOrderV1Response that takes no variables.
 * rootField pairs that type with the selections from
 * CafeteriaCreateMerchantOrderV1ResponseFieldsSelections. adapter() parses and writes Data through
 * the response adapter wrapped in obj(). Data carries the two members of
 * CafeteriaCreateMerchantOrderV1ResponseFields.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.fragment.selections.CafeteriaCreateMerchantOrderV1ResponseFieldsSelections
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.CafeteriaCreateMerchantOrderV1Response
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.OrderPaymentMode

class CafeteriaCreateMerchantOrderV1ResponseFieldsImpl : Fragment<CafeteriaCreateMerchantOrderV1ResponseFieldsImpl.Data> {
  /**
   * Instances hold no state, so any two instances of this class compare equal and share the class
   * hash code, which keeps equals and hashCode consistent.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // This fragment doesn't have any variable
  }

  /**
   * obj() supplies the JSON object braces around Data, because the inner adapter reads and writes
   * member names only.
   */
  override fun adapter(): Adapter<Data> = CafeteriaCreateMerchantOrderV1ResponseFieldsImpl_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = CafeteriaCreateMerchantOrderV1Response.type
  )
  .selections(selections = CafeteriaCreateMerchantOrderV1ResponseFieldsSelections.__root)
  .build()

  data class Data(
    override val orderNo: String,
    override val paymentMode: OrderPaymentMode
  ) : CafeteriaCreateMerchantOrderV1ResponseFields, Fragment.Data
}
