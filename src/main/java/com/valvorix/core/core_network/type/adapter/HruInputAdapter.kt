/*
 * Writes an HruInput as the single required "hru" string field without surrounding braces, so
 * callers such as HruSearchInputAdapter wrap it with obj(); parsing one is refused with error().
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.HruInput

public object HruInputAdapter : Adapter<HruInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HruInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HruInput,
  ) {
    // StringAdapter takes a non-null String, so hru is emitted on every call.
    writer.name("hru")
    StringAdapter.toJson(writer, customScalarAdapters, value.hru)
  }
}
