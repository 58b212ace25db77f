/*
 * Reads and writes the Picture object of GetTagTournamentTransfersQuery, which holds a single
 * required string named main. Both directions go through StringAdapter, and RESPONSE_NAMES fixes
 * the index that fromJson matches.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

object MainImageAdapter : Adapter<GetTagTournamentTransfersQuery.Picture> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentTransfersQuery.Picture {
        var main: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no "main" key was seen, for example in an empty object {}, missingField ends decoding
        // with an error instead of building a Picture.
        return GetTagTournamentTransfersQuery.Picture(
            main = main ?: missingField(reader, "main")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTournamentTransfersQuery.Picture
    ) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }

    private val RESPONSE_NAMES: List<String> = listOf("main")
}
