/*
 * Parses and writes a TournamentTag holding a single required string under the key "hru". fromJson
 * scans for that key, ignores any others, and fails if it never appears.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

object ValueStringAdapter : Adapter<GetTagTournamentTransfersQuery.TournamentTag> {

    private val RESPONSE_NAMES = listOf("hru")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentTransfersQuery.TournamentTag {
        var hru: String? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // The loop stops on the first result that is not 0, which selectName returns once the
            // object has no further "hru" key.
            0 -> hru = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return GetTagTournamentTransfersQuery.TournamentTag(
            hru = hru ?: missingField(reader, "hru")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTagTournamentTransfersQuery.TournamentTag
    ) {

        // toJson writes only the pair and leaves opening and closing the object to the caller.
        writer.name("hru")
        StringAdapter.toJson(writer, customScalarAdapters, value.hru)
    }
}
