/*
 * Turns a TagIDsInput into GraphQL input-object fields: a list of id strings, an id type encoded
 * by TagIdTypeAdapter, and optionally a list of nested hru objects. Each nested element goes
 * through HruInputAdapter wrapped by obj(), which adds the braces that adapter does not write
 * itself. Reading is refused with error().
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.type.TagIDsInput

public object HruSearchInputAdapter : Adapter<TagIDsInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagIDsInput =
      error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TagIDsInput,
  ) {
    writer.name("ids")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)

    writer.name("idType")
    TagIdTypeAdapter.toJson(writer, customScalarAdapters, value.idType)

    // HRUSearchArgs is omitted when Absent; Present(null) writes null, and Present(listOf(x))
    // writes an array holding one {"hru": ...} object.
    if (value.hruSearchArgs is Optional.Present) {
      writer.name("HRUSearchArgs")
      HruInputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters,
          value.hruSearchArgs)
    }
  }
}
