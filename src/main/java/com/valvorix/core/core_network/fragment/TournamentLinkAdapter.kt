/*
 * Converts TournamentLinkFragment.TournamentContainer to and from Apollo JSON. The nested
 * tournament object is delegated to TournamentAdapter6, which is wrapped to handle the object and
 * null cases.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TournamentLinkAdapter : Adapter<TournamentLinkFragment.TournamentContainer> {
    private val RESPONSE_NAMES = listOf("tournament")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TournamentLinkFragment.TournamentContainer {
        var tournament: TournamentFragment.TournamentLink? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() reads the nested tournament object with TournamentAdapter6, and nullable()
                // lets a JSON null pass through as null.
                0 -> tournament =
                    TournamentAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // There is no missingField check, so a response without tournament still builds a
        // container with a null tournament.
        return TournamentLinkFragment.TournamentContainer(
            tournament = tournament
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TournamentLinkFragment.TournamentContainer
    ) {
        writer.name("tournament")
        // A null tournament is written as JSON null under the tournament name.
        TournamentAdapter6.obj().nullable()
            .toJson(writer, customScalarAdapters, value.tournament)
    }
}
