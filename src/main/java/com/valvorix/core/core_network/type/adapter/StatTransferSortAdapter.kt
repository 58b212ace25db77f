/*
 * Reads and writes StatTransferSort as one JSON string. TransfersFilterInputAdapter also calls
 * this object's toJson when writing its sort field.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatTransferSort

public object StatTransferSortAdapter : Adapter<StatTransferSort> {
  /**
   * The !! rejects a null from nextString with NullPointerException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatTransferSort = StatTransferSort.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatTransferSort,
  ) {
    // This rawValue string is what ends up under the "sort" key of the transfers filter.
    writer.value(value.rawValue)
  }
}
