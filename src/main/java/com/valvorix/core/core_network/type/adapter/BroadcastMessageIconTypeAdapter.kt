/*
 * Converts BroadcastMessageIconType to and from a single JSON string: fromJson maps the read
 * string through fromRawValue, and toJson writes the value's rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.BroadcastMessageIconType

public object BroadcastMessageIconTypeAdapter : Adapter<BroadcastMessageIconType> {
  /**
   * The !! throws NullPointerException if nextString returns null, so this adapter cannot read a
   * null icon type.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BroadcastMessageIconType =
      BroadcastMessageIconType.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BroadcastMessageIconType,
  ) {
    // Writes a bare string token, with no surrounding object or field name.
    writer.value(value.rawValue)
  }
}
