/*
 * Reads and writes a TagFragment.Trophy that wraps one optional tournament object decoded by
 * UrlNameTagAdapter. No field is required, so an object with no known keys yields a Trophy whose
 * tournament is null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TournamentAdapter5 : Adapter<TagFragment.Trophy> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagFragment.Trophy {
        var tournament: TournamentInfoFragment.Tournament? = null

        while (true) {
            // Index 0 is "tournament"; any other result ends the loop, and a repeated key keeps
            // its last value.
            when (reader.selectName(NAMES)) {
                0 -> tournament = UrlNameTagAdapter.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }

        // There is no missingField check here, because an absent tournament is a valid value.
        return TagFragment.Trophy(
            tournament = tournament
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagFragment.Trophy) {
        // A null tournament is written as JSON null under the same key.
        writer.name("tournament")
        UrlNameTagAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tournament)
    }

    private val NAMES: List<String> = listOf("tournament")
}
