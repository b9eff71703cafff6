/*
 * Maps GroupType to and from a JSON string: reading goes through GroupType.safeValueOf, and
 * writing emits rawValue.
 */
package com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lorrara.android.cafeteria.graphql.apicenter.custom.device.type.GroupType

object GroupType_ResponseAdapter : Adapter<GroupType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupType {
    // The !! throws if nextString returns null, while unmatched text such as "Combo" becomes
    // UNKNOWN__.
    val rawValue = reader.nextString()!!
    return GroupType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GroupType
  ) {
    writer.value(value.rawValue)
  }
}
