/*
 * Converts StatPeriodId to and from a JSON string. Unlike the neighbouring enum adapters, reading
 * goes through safeValueOf; writing still uses rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatPeriodId

public object StatPeriodIdAdapter : Adapter<StatPeriodId> {
  /**
   * The !! throws if nextString returns null, before safeValueOf sees the string.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatPeriodId = StatPeriodId.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatPeriodId,
  ) {
    // Writes only the rawValue string, leaving the field name to the caller.
    writer.value(value.rawValue)
  }
}
