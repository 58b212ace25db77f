/*
 * Reads and writes BroadcastMessageFragment.Picture, a JSON object with a required "url" and an
 * optional nested "meta". The url is taken as an untyped value through AnyAdapter, and meta is
 * parsed by SizeAdapter2 inside its own object. A null meta is allowed on both read and write.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object UrlMetaAdapter : Adapter<BroadcastMessageFragment.Picture> {
  private val FIELD_NAMES = listOf("url", "meta")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BroadcastMessageFragment.Picture {
    var url: Any? = null
    var meta: BroadcastMessageFragment.Meta? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // AnyAdapter keeps url as whatever plain value the JSON held, such as a string, number,
        // list or map, so callers must check its type.
        0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
        // nullable() lets a JSON null for meta read as null, and obj() handles the nested object's
        // braces.
        1 -> meta = SizeAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only url is enforced. An absent url raises an error through missingField, while an absent
    // meta leaves it null.
    return BroadcastMessageFragment.Picture(
      url = url ?: missingField(reader, "url"),
      meta = meta
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BroadcastMessageFragment.Picture) {
    writer.name("url")
    AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("meta")
    SizeAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.meta)
  }
}
