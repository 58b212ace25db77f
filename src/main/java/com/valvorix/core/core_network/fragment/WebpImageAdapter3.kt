/*
 * Converts DefaultValueHolder.MainPhoto, which holds one webp value of no fixed type, between JSON
 * and Kotlin using AnyAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object WebpImageAdapter3 : Adapter<DefaultValueHolder.MainPhoto> {
  private val RESPONSE_NAMES: List<String> = listOf("webp")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DefaultValueHolder.MainPhoto {
    var webp: Any? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // AnyAdapter reads whatever JSON value is present without mapping it to a fixed Kotlin
        // type.
        0 -> webp = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent webp key leaves the variable null, and missingField then throws. For example, an
    // object carrying only other keys fails here.
    return DefaultValueHolder.MainPhoto(
      webp = webp ?: missingField(reader, "webp")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DefaultValueHolder.MainPhoto,
  ) {
    writer.name("webp")
    AnyAdapter.toJson(writer, customScalarAdapters, value.webp)
  }
}
