/*
 * Converts PrinterConnectionMethod between its rawValue string and the constant;
 * UpdatePrinterInfoV1Input_InputAdapter wraps it with nullable() when it sends connectionMethod.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PrinterConnectionMethod

object PrinterConnectionMethod_ResponseAdapter : Adapter<PrinterConnectionMethod> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrinterConnectionMethod {
    // A null from nextString throws at !!, and non-null text is matched by
    // PrinterConnectionMethod.safeValueOf.
    val rawValue = reader.nextString()!!
    return PrinterConnectionMethod.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PrinterConnectionMethod
  ) {
    // Emits rawValue as a plain JSON string value.
    writer.value(value.rawValue)
  }
}
