/*
 * Maps an image object with a required source string and optional integer width and height to and
 * from BettingOddsOutcomeFragment.Image. It reads keys in any order and writes them in the fixed
 * order source, width, height.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ImageSizeAdapter : Adapter<BettingOddsOutcomeFragment.Image> {
    private val RESPONSE_NAMES = listOf("source", "width", "height")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BettingOddsOutcomeFragment.Image {
        var source: String? = null
        var width: Int? = null
        var height: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only source uses the non-null string adapter; width and height go through
                // nullable integer adapters that accept JSON null.
                0 -> source = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A payload without source, e.g. {"width":100,"height":50}, throws from missingField
        // instead of building an Image. A missing width or height just leaves that value null.
        return BettingOddsOutcomeFragment.Image(
            source = source ?: missingField(reader, "source"),
            width = width,
            height = height
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BettingOddsOutcomeFragment.Image) {
        writer.name("source")
        StringAdapter.toJson(writer, customScalarAdapters, value.source)
        writer.name("width")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
        writer.name("height")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
}
