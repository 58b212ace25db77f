/*
 * Reads a DltPos from one JSON string through fromRawValue and writes it back as that value's
 * rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.DltPos

public object DltPosAdapter : Adapter<DltPos> {
  /**
   * A null from nextString fails at the !! before fromRawValue is ever called.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DltPos =
      DltPos.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DltPos,
  ) {
    // Writes rawValue as a single string token.
    writer.value(value.rawValue)
  }
}
