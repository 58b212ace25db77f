/*
 * Converts the JSON object that holds a tournament's currentSeason into a
 * GetTournamentTeaserMatchesQuery.StatTournament, and converts it back. Both directions pass the
 * nested value to TeaserAdapter2. The obj() wrapper opens and closes the inner object's braces,
 * and nullable() turns a JSON null into a null field.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentTeaserMatchesQuery

object CurrentSeasonWrapperAdapter :
    Adapter<GetTournamentTeaserMatchesQuery.StatTournament> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTournamentTeaserMatchesQuery.StatTournament {
        var currentSeason: GetTournamentTeaserMatchesQuery.CurrentSeason? = null

        // The loop keeps reading while selectName returns index 0 for "currentSeason", and any
        // other result ends it, so a missing key leaves currentSeason null without an error.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> currentSeason = TeaserAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetTournamentTeaserMatchesQuery.StatTournament(
            currentSeason = currentSeason
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentTeaserMatchesQuery.StatTournament
    ) {
        writer.name("currentSeason")
        TeaserAdapter2.obj().nullable()
            .toJson(writer, customScalarAdapters, value.currentSeason)
    }

    /**
     * The position of each name in this list is the index that selectName returns in fromJson, so
     * "currentSeason" is index 0.
     */
    private val RESPONSE_NAMES: List<String> = listOf("currentSeason")
}
