/*
 * Reads and writes BroadcastMessageUpdateType as one JSON string. fromRawValue turns the string
 * into a value, and rawValue turns a value back into the string.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.BroadcastMessageUpdateType

public object BroadcastMessageUpdateTypeAdapter : Adapter<BroadcastMessageUpdateType> {
  /**
   * nextString consumes exactly one token, and if it returns null the !! throws
   * NullPointerException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BroadcastMessageUpdateType = BroadcastMessageUpdateType.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BroadcastMessageUpdateType,
  ) {
    // Output is the raw string, so this round-trips with fromJson only when fromRawValue accepts
    // rawValue.
    writer.value(value.rawValue)
  }
}
