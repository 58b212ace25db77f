/*
 * Converts StatTypePlayer to and from a raw JSON string. fromRawValue builds the value when
 * reading, and rawValue is emitted when writing.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatTypePlayer

public object StatTypePlayerAdapter : Adapter<StatTypePlayer> {
  /**
   * A null returned by nextString makes this throw through the !!.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatTypePlayer = StatTypePlayer.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatTypePlayer,
  ) {
    // Writes rawValue alone, so the caller must have written the field name.
    writer.value(value.rawValue)
  }
}
