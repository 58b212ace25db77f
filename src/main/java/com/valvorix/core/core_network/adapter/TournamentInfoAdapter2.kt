/*
 * Maps the Season object of MatchHomeTabDataQuery to and from JSON. id and shortName are plain
 * strings, and tournament is a nested object handled by IdNameAdapter. All three fields are
 * required, so fromJson fails if any of them is missing, and toJson writes them back in
 * RESPONSE_NAMES order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MatchHomeTabDataQuery

object TournamentInfoAdapter2 : Adapter<MatchHomeTabDataQuery.Season> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchHomeTabDataQuery.Season {
        var id: String? = null
        var shortName: String? = null
        var tournament: MatchHomeTabDataQuery.Tournament? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shortName = StringAdapter.fromJson(reader,
                    customScalarAdapters)
                2 -> tournament = IdNameAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: JSON with id and tournament but no shortName leaves shortName null after the
        // loop, and missingField then throws, naming shortName.
        return MatchHomeTabDataQuery.Season(
            id = id ?: missingField(reader, "id"),
            shortName = shortName ?: missingField(reader, "shortName"),
            tournament = tournament ?: missingField(reader, "tournament")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchHomeTabDataQuery.Season) {
        val idAdapter = StringAdapter
        writer.name("id")
        idAdapter.toJson(writer, customScalarAdapters, value.id)

        val shortNameAdapter = StringAdapter
        writer.name("shortName")
        shortNameAdapter.toJson(writer, customScalarAdapters, value.shortName)

        val tournamentAdapter = IdNameAdapter.obj()
        writer.name("tournament")
        tournamentAdapter.toJson(writer, customScalarAdapters, value.tournament)
    }

    /**
     * Index 0 is id, 1 is shortName and 2 is tournament, matching the branches in fromJson.
     * Reordering one without the other would swap fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "shortName", "tournament")
}
