/*
 * Reads and writes MatchPageType in its raw JSON form; fromJson consumes exactly one string token,
 * and toJson emits one value with no field name, so the caller must write the key first.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.MatchPageType

public object MatchPageTypeAdapter : Adapter<MatchPageType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchPageType =
      MatchPageType.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MatchPageType,
  ) {
    writer.value(value.rawValue)
  }
}
