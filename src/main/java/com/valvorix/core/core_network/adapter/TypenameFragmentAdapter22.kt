/*
 * Reads a GetTeamHomeSeasonAndTournamentQuery.StatTeam made of its __typename plus fields that
 * HomeTournamentTeamSeasonAdapter parses as a fragment, and writes both back into one JSON object.
 * fromJson takes the typename in a first pass, rewinds, and lets the fragment adapter make a
 * second pass over the same object. Because of the rewind, the reader must support going back, as
 * a reader buffered through obj(true) does.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.valvorix.core.core_network.GetTeamHomeSeasonAndTournamentQuery
import com.valvorix.core.core_network.fragment.HomeTournamentTeamSeasonAdapter

object TypenameFragmentAdapter22 :
    com.apollographql.apollo.api.Adapter<GetTeamHomeSeasonAndTournamentQuery.StatTeam> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): GetTeamHomeSeasonAndTournamentQuery.StatTeam {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start.
        reader.rewind()
        // This runs before the typename check, so the fragment fields are parsed even when
        // __typename turns out to be missing and the read then fails.
        val homeTournamentAndSeasonFragment =
            HomeTournamentTeamSeasonAdapter.fromJson(reader, customScalarAdapters)
        typename ?: com.apollographql.apollo.api.missingField(reader, "__typename")
        return GetTeamHomeSeasonAndTournamentQuery.StatTeam(
            typename,
            homeTournamentAndSeasonFragment,
        )
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetTeamHomeSeasonAndTournamentQuery.StatTeam,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetTeamHomeSeasonAndTournamentQuery.StatTeam,
    ) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No writer.name precedes this call, so the fragment's fields go into the same object
        // right after __typename rather than under a nested key.
        HomeTournamentTeamSeasonAdapter.toJson(writer, customScalarAdapters, value.homeTournamentAndSeasonFragment)
    }
}
