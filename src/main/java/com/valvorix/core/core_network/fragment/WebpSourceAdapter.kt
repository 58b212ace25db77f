/*
 * Turns a JSON object with one required webp key into ImageQueries.WebpImage and writes it back,
 * passing the value through AnyAdapter untyped.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object WebpSourceAdapter : Adapter<ImageQueries.WebpImage> {
  /**
   * With a single name, selectName yields 0 only for webp, and any other result ends the loop.
   */
  private val RESPONSE_NAMES: List<String> = listOf("webp")

  /**
   * Same shape as WebpImageAdapter3 but builds ImageQueries.WebpImage, and the reader must already be
   * inside the object.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageQueries.WebpImage {
    var webp: Any? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> webp = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // webp stays typed as Any. If the key never matched, the null left in webp makes missingField
    // throw.
    return ImageQueries.WebpImage(
      webp = webp ?: missingField(reader, "webp")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ImageQueries.WebpImage,
  ) {
    // AnyAdapter writes the stored value back according to its runtime type, under the same webp
    // key that fromJson reads.
    writer.name("webp")
    AnyAdapter.toJson(writer, customScalarAdapters, value.webp)
  }
}
