/*
 * Reads and writes BroadcastMessageFragment.Meta as a JSON object with two required integers,
 * "height" and "width". They are matched by name, so their order in the input does not matter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SizeAdapter2 : Adapter<BroadcastMessageFragment.Meta> {

    private val RESPONSE_NAMES = listOf("height", "width")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BroadcastMessageFragment.Meta {
        var height: Int? = null
        var width: Int? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Index 0 is height and 1 is width, following RESPONSE_NAMES. Swapping the list
            // without swapping these branches would silently exchange the two numbers.
            0 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
            1 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Height is checked before width, so an object missing both makes missingField throw for
        // "height" first.
        return BroadcastMessageFragment.Meta(
          height = height ?: missingField(reader, "height"),
          width = width ?: missingField(reader, "width")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BroadcastMessageFragment.Meta
    ) {
        writer.name("height")
        IntAdapter.toJson(writer, customScalarAdapters, value.height)
        writer.name("width")
        IntAdapter.toJson(writer, customScalarAdapters, value.width)
    }
}
