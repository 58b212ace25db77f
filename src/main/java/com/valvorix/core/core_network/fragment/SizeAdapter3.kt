/*
 * Converts ImageFragment.Dimensions, an integer height and width, to and from JSON. fromJson
 * collects both through IntAdapter while selectName matches RESPONSE_FIELDS, and toJson writes
 * height and then width.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SizeAdapter3 : Adapter<ImageFragment.Dimensions> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "height",
    "width"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageFragment.Dimensions {
    var height: Int? = null
    var width: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, and missingField is called for the first absent one in argument
    // order. For example, an object holding only width reports height as missing.
    return ImageFragment.Dimensions(
      height = height ?: missingField(reader, "height"),
      width = width ?: missingField(reader, "width")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageFragment.Dimensions) {
    writer.name("height")
    IntAdapter.toJson(writer, customScalarAdapters, value.height)
    writer.name("width")
    IntAdapter.toJson(writer, customScalarAdapters, value.width)
  }
}
