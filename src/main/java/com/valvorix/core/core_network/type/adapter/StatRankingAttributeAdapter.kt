/*
 * Reads and writes StatRankingAttribute as one JSON string: fromRawValue turns it into a value,
 * and the rawValue property turns it back.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatRankingAttribute

public object StatRankingAttributeAdapter : Adapter<StatRankingAttribute> {
  /**
   * A null token from nextString makes the !! throw NullPointerException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatRankingAttribute = StatRankingAttribute.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatRankingAttribute,
  ) {
    // Emits one string token, such as the value of a ranking-attribute query variable.
    writer.value(value.rawValue)
  }
}
