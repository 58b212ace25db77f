/*
 * Converts the season object of the query for tournaments a team played in. The five scalar
 * fields, including year and both dates, are kept as plain strings. tournament is a nested object
 * handled by CompetitionAdapter2 through obj(). fromJson collects the fields in whatever order
 * they arrive and then requires all six to be present. toJson writes them back in the order of
 * RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentsTeamParticipatedQuery

object SeasonAdapter5 : Adapter<GetTournamentsTeamParticipatedQuery.Season> {
    /**
     * Each name's position in this list is its branch number in the when block of fromJson, so
     * adding or reordering a name means renumbering those branches.
     */
    private val RESPONSE_NAMES: List<String> =
        listOf("id", "shortName", "year", "startDate", "endDate", "tournament")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTournamentsTeamParticipatedQuery.Season {
        var id: String? = null
        var shortName: String? = null
        var year: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var tournament: GetTournamentsTeamParticipatedQuery.Tournament? = null
        // A field that arrives twice is simply overwritten, so the last value wins.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shortName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> year = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> startDate = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> endDate = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> tournament = CompetitionAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in argument order after the whole object has been read, so a response
        // missing both year and endDate fails on "year".
        return GetTournamentsTeamParticipatedQuery.Season(
            id = id ?: missingField(reader, "id"),
            shortName = shortName ?: missingField(reader, "shortName"),
            year = year ?: missingField(reader, "year"),
            startDate = startDate ?: missingField(reader, "startDate"),
            endDate = endDate ?: missingField(reader, "endDate"),
            tournament = tournament ?: missingField(reader, "tournament")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentsTeamParticipatedQuery.Season
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
        writer.name("year")
        StringAdapter.toJson(writer, customScalarAdapters, value.year)
        writer.name("startDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
        writer.name("tournament")
        // There is no nullable() layer here, so value.tournament is always written as an object.
        CompetitionAdapter2.obj().toJson(writer, customScalarAdapters, value.tournament)
    }
}
