/*
 * Maps StatResult to its raw JSON string and back, through fromRawValue when reading and rawValue
 * when writing.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatResult

public object StatResultAdapter : Adapter<StatResult> {
  /**
   * If nextString returns null, the !! throws before any mapping happens.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatResult = StatResult.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatResult,
  ) {
    // Writes rawValue as a bare string value.
    writer.value(value.rawValue)
  }
}
