/*
 * Decodes and encodes BodyFragment.OnBodyLink, which has required href and text strings and an
 * optional format object. The format sub-object goes through AlternateFormatAdapter inside the
 * buffered obj(true) wrapper, on both the read side and the write side.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object LinkAdapter : Adapter<BodyFragment.OnBodyLink> {
  private val RESPONSE_NAMES: List<String> = listOf("href", "text", "format")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BodyFragment.OnBodyLink {
    var _href: String? = null
    var _text: String? = null
    var _format: ParagraphElementFragment.AlternateFormat? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _href =
            StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _text =
            StringAdapter.fromJson(reader, customScalarAdapters)
        // A null or absent format leaves _format null; if the key repeats, the last value read
        // wins.
        2 -> _format = AlternateFormatAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // href and text have no defaults, so missingField raises an error if either was not seen
    // before the loop ended.
    return BodyFragment.OnBodyLink(
      href = _href ?: missingField(reader, "href"),
      text = _text ?: missingField(reader, "text"),
      format = _format
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BodyFragment.OnBodyLink,
  ) {
    writer.name("href")
    StringAdapter.toJson(writer, customScalarAdapters, value.href)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    // format is always written, as an explicit JSON null when value.format is null, rather than
    // being left out.
    writer.name("format")
    AlternateFormatAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.format)
  }
}
