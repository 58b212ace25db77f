/*
 * Encodes an IdInput as one required "id" string field inside an object the caller has already
 * opened; it writes no braces itself, and parsing an IdInput is refused with IllegalStateException
 * from error().
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.IdInput

public object IdInputAdapter3 : Adapter<IdInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IdInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
