/*
 * Handles StatRankingTeamAttribute as a single JSON string. fromJson passes the read string to
 * fromRawValue, and toJson writes rawValue, so both directions share one string form.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatRankingTeamAttribute

public object StatRankingTeamAttributeAdapter : Adapter<StatRankingTeamAttribute> {
  /**
   * The non-null assertion turns a null from nextString into a NullPointerException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatRankingTeamAttribute = StatRankingTeamAttribute.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatRankingTeamAttribute,
  ) {
    // The field name must already be written, because only the scalar is emitted here.
    writer.value(value.rawValue)
  }
}
