/*
 * Maps a career transfer's season object, with keys tournament and seasonShortName, to and from
 * CareerTransfer.SeasonFragment. The tournament is an optional nested object decoded by
 * TeamTagAdapter, while seasonShortName is a required string. fromJson gathers both keys in any
 * order and then enforces the required one. toJson writes the two keys in list order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TournamentSeasonAdapter : Adapter<CareerTransfer.SeasonFragment> {
    private val RESPONSE_NAMES = listOf("tournament", "seasonShortName")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CareerTransfer.SeasonFragment {
        var tournament: CareerTransfer.SeasonTournament? = null
        var seasonShortName: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unlike the buffered obj(true) used by sibling adapters, obj() streams the nested
                // object straight through TeamTagAdapter. nullable() accepts a JSON null as a
                // missing tournament.
                0 -> tournament = TeamTagAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> seasonShortName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If the seasonShortName key never appeared, missingField throws. A missing tournament
        // key, by contrast, just leaves tournament null.
        return CareerTransfer.SeasonFragment(
            tournament = tournament,
            seasonShortName = seasonShortName ?: missingField(reader, "seasonShortName")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CareerTransfer.SeasonFragment,
    ) {
        writer.name("tournament")
        TeamTagAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tournament)
        writer.name("seasonShortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.seasonShortName)
    }
}
