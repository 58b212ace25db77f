/*
 * Serialises CommentsSort as a plain JSON string in both directions, through fromRawValue when
 * reading and rawValue when writing.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.CommentsSort

public object CommentsSortAdapter : Adapter<CommentsSort> {
  /**
   * Throws through !! when nextString yields null instead of a string.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommentsSort = CommentsSort.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommentsSort,
  ) {
    // Emits rawValue, for example inside a query variable holding the sort.
    writer.value(value.rawValue)
  }
}
