/*
 * Maps DocumentStatus to a JSON string and back. The string read is handed to fromRawValue, and
 * the string written is the value's rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.DocumentStatus

public object DocumentStatusAdapter : Adapter<DocumentStatus> {
  /**
   * Throws NullPointerException through !! if nextString returns null.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DocumentStatus = DocumentStatus.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DocumentStatus,
  ) {
    // The value is written as a scalar, so the field name must already be on the writer.
    writer.value(value.rawValue)
  }
}
