/*
 * Maps a Season object to and from JSON with four required strings and a required list of
 * SeasonWithTournament items parsed by IdTournamentAdapter. fromJson fills local variables in
 * whatever order the keys arrive, then checks each one with missingField in constructor order.
 * toJson writes the five fields in the order of RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery.Season
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery.SeasonWithTournament

internal object SeasonAdapter2 : Adapter<Season> {
    /**
     * Each position in this list is the branch number used in fromJson, so inserting or reordering
     * a name means renumbering the when branches.
     */
    private val RESPONSE_NAMES = listOf(
        "startDate",
        "endDate",
        "name",
        "id",
        "seasonWithTournaments",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Season {
        var startDate: String? = null
        var endDate: String? = null
        var name: String? = null
        var id: String? = null
        var seasonWithTournaments: List<SeasonWithTournament>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> startDate = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> endDate = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The list is required, but each element goes through obj(), so every entry is
                // read as a JSON object; an empty array yields an empty list and passes the
                // missingField check.
                4 -> seasonWithTournaments = IdTournamentAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Checks run top to bottom, so when several fields are absent the error names startDate
        // first.
        return Season(
            startDate ?: missingField(reader, "startDate"),
            endDate ?: missingField(reader, "endDate"),
            name ?: missingField(reader, "name"),
            id ?: missingField(reader, "id"),
            seasonWithTournaments ?: missingField(reader, "seasonWithTournaments"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Season) {
        writer.name("startDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("seasonWithTournaments")
        IdTournamentAdapter.obj().list().toJson(writer, customScalarAdapters, value.seasonWithTournaments)
    }
}
