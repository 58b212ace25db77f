/*
 * Converts a StatSeason of GetMatchesBySeasonsIdPagedQuery between Kotlin and a JSON object with
 * five fields. fromJson collects the fields in whatever order they arrive, choosing a branch by
 * the index that selectName returns into RESPONSE_NAMES. It then checks the four required fields
 * and builds the StatSeason. toJson writes all five keys in the fixed RESPONSE_NAMES order,
 * passing tournament to CompetitionAdapter3 and pageListMatches to PageAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchesBySeasonsIdPagedQuery.PageListMatches
import com.valvorix.core.core_network.GetMatchesBySeasonsIdPagedQuery.StatSeason
import com.valvorix.core.core_network.GetMatchesBySeasonsIdPagedQuery.Tournament

object TournamentMatchesAdapter2 : Adapter<StatSeason> {
    /**
     * Each position in this list is the number that fromJson matches on, so inserting or
     * reordering a name changes the meaning of every later branch; for example, pageListMatches is
     * index 4.
     */
    private val RESPONSE_NAMES = listOf("id", "startDate", "endDate", "tournament",
        "pageListMatches")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatSeason {
        var id: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var tournament: Tournament? = null
        // pageListMatches is the only field allowed to stay null, both when its key is absent and
        // when its value is JSON null.
        var pageListMatches: PageListMatches? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> startDate = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> endDate = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> tournament = CompetitionAdapter3.obj()
                    .fromJson(reader, customScalarAdapters)
                4 -> pageListMatches = PageAdapter.obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The required checks run in the order id, startDate, endDate, tournament, and the first
        // failure throws, so a response missing several of them reports id first.
        if (id == null) {
            missingField(reader, "id")
        }
        if (startDate == null) {
            missingField(reader, "startDate")
        }
        if (endDate == null) {
            missingField(reader, "endDate")
        }
        if (tournament == null) {
            missingField(reader, "tournament")
        }
        return StatSeason(
        id = id,
        startDate = startDate,
        endDate = endDate,
        tournament = tournament,
        pageListMatches = pageListMatches
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatSeason) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("startDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
        writer.name("tournament")
        CompetitionAdapter3.obj()
            .toJson(writer, customScalarAdapters, value.tournament)
        writer.name("pageListMatches")
        PageAdapter.obj()
            .nullable()
            .toJson(writer, customScalarAdapters, value.pageListMatches)
    }
}
