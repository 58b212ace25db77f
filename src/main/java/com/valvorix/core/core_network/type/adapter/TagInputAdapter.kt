/*
 * Writes a TagPageExtraInput as GraphQL input-object fields: the tag id always, then up to four
 * optional fields, each emitted only when its Optional is Present. The tagType and tab values go
 * through TagPageTypeAdapter and TagTabAdapter, and the season and tournament strings through
 * NullableStringAdapter; reading is refused with error().
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.type.TagPageExtraInput

public object TagInputAdapter : Adapter<TagPageExtraInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPageExtraInput =
      error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TagPageExtraInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    // Absent tagType leaves the key out; Present(null) sends an explicit null, which nullable()
    // writes without calling TagPageTypeAdapter.
    if (value.tagType is Optional.Present) {
      writer.name("tagType")
      TagPageTypeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.tagType)
    }

    if (value.tab is Optional.Present) {
      writer.name("tab")
      TagTabAdapter.nullable().present().toJson(writer, customScalarAdapters, value.tab)
    }

    // NullableStringAdapter already accepts null, so season and tournament need no extra
    // nullable() wrapper.
    if (value.season is Optional.Present) {
      writer.name("season")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.season)
    }

    if (value.tournament is Optional.Present) {
      writer.name("tournament")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.tournament)
    }
  }
}
