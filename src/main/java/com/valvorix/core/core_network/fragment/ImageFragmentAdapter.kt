/*
 * Converts the Image object of BettingOddsOutcomeFragment to and from JSON, with a required source
 * string and optional width and height. fromJson fills local slots as keys arrive and then
 * validates them, while toJson writes the same three keys in a fixed order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ImageFragmentAdapter : com.apollographql.apollo.api.Adapter<BettingOddsOutcomeFragment.Image> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "source",
      "width",
      "height"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BettingOddsOutcomeFragment.Image {
    var source: String? = null
    var width: Int? = null
    var height: Int? = null

    // The loop ends once selectName returns an index outside 0..2, and each branch consumes
    // exactly the value of its own key.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> source = StringAdapter.fromJson(reader, customScalarAdapters)
        // NullableIntAdapter accepts a JSON null, so an image like {"source":"a.png","width":null}
        // yields width = null and height = null without error.
        1 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only source is checked; width and height stay null when absent.
    if (source == null) {
      com.apollographql.apollo.api.missingField(reader, "source")
    }
    return BettingOddsOutcomeFragment.Image(
      source = source,
      width = width,
      height = height
    )
  }

  override fun toJson(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BettingOddsOutcomeFragment.Image
  ) {
    writer.name("source")
    StringAdapter.toJson(writer, customScalarAdapters, value.source)
    writer.name("width")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
    writer.name("height")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
  }
}
