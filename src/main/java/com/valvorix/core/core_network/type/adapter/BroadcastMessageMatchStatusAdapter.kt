/*
 * Maps BroadcastMessageMatchStatus to its raw JSON string and back. Reading and writing both go
 * through rawValue, by way of fromRawValue on input and the rawValue property on output.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.BroadcastMessageMatchStatus

public object BroadcastMessageMatchStatusAdapter : Adapter<BroadcastMessageMatchStatus> {
  /**
   * If nextString returns null, the !! throws, so the field must hold a string.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BroadcastMessageMatchStatus = BroadcastMessageMatchStatus.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BroadcastMessageMatchStatus,
  ) {
    // The caller has already written the field name, so only the value goes out here.
    writer.value(value.rawValue)
  }
}
