/*
 * Writes a PrintingSettingsV1Input as JSON fields and throws on read. code, enable and
 * enableFilterByKitchen are always written, in that order. specs appears only when it is
 * Optional.Present, and each of its entries is serialized by
 * PrintingSpecSettingsV1Input_InputAdapter.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.PrintingSettingsV1Input

object PrintingSettingsV1Input_InputAdapter : Adapter<PrintingSettingsV1Input> {
  /**
   * Throws IllegalStateException on any read attempt.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PrintingSettingsV1Input = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PrintingSettingsV1Input
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("enable")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.`enable`)
    writer.name("enableFilterByKitchen")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enableFilterByKitchen)
    // Absent specs leave the key out, so the request carries no specs field at all.
    if (value.specs is Optional.Present) {
      writer.name("specs")
      // present() unwraps the Optional, list() writes the array and obj() gives each spec its own
      // braces, so Present(emptyList()) writes "specs": [].
      PrintingSpecSettingsV1Input_InputAdapter.obj().list().present().toJson(writer, customScalarAdapters, value.specs)
    }
  }
}
