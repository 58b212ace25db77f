/*
 * Converts GetTournamentTeaserMatchesQuery.Stat, whose required football object is parsed and
 * written through StatTournamentDataAdapter. Unlike the nullable fields elsewhere, an absent
 * football fails the read.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentTeaserMatchesQuery

internal object FootballAdapter11 : Adapter<GetTournamentTeaserMatchesQuery.Stat> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTournamentTeaserMatchesQuery.Stat {
        var football: GetTournamentTeaserMatchesQuery.Football? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() is used without nullable(), so a JSON null is not accepted as a value for
                // football.
                0 -> football = StatTournamentDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, so the return below only runs with football non-null, and the
        // compiler treats it as non-null there.
        if (football == null) {
            missingField(reader, "football")
        }

        return GetTournamentTeaserMatchesQuery.Stat(
            football = football,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentTeaserMatchesQuery.Stat
    ) {
        // Only the field is written; the caller opens and closes the object.
        writer.name("football")
        StatTournamentDataAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }

    private val RESPONSE_NAMES = listOf("football")
}
