/*
 * Serialises StatSourceList as a JSON string in both directions. Parsing delegates to
 * fromRawValue, and writing emits the value's rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatSourceList

public object StatSourceListAdapter : Adapter<StatSourceList> {
  /**
   * Reading fails with NullPointerException if nextString returns null.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatSourceList = StatSourceList.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatSourceList,
  ) {
    // One string token is written, with no enclosing structure.
    writer.value(value.rawValue)
  }
}
