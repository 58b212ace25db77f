/*
 * Turns ComplaintContentStatus into its raw JSON string and back. fromJson delegates parsing to
 * fromRawValue, and toJson emits rawValue as one token.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.ComplaintContentStatus

public object ComplaintContentStatusAdapter : Adapter<ComplaintContentStatus> {
  /**
   * The non-null assertion makes a null returned by nextString fail with NullPointerException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ComplaintContentStatus = ComplaintContentStatus.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ComplaintContentStatus,
  ) {
    // One string value goes out, with no key of its own.
    writer.value(value.rawValue)
  }
}
