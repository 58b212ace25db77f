/*
 * Translates the stat tournament object of GetTournamentSeasonsQuery, which holds an optional
 * current season and an optional list of seasons, to and from StatTournament. Each field is
 * matched by its index in responseNames. Both nested object kinds go through their own adapters
 * wrapped in obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentSeasonsQuery

object SeasonsAdapter6 : com.apollographql.apollo.api.Adapter<GetTournamentSeasonsQuery.StatTournament> {
    /**
     * Index order here must match the when branches in fromJson: 0 is currentSeason and 1 is
     * seasons.
     */
    private val responseNames = listOf("currentSeason", "seasons")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetTournamentSeasonsQuery.StatTournament  {
        var currentSeason: GetTournamentSeasonsQuery.CurrentSeason? = null
        var seasons: kotlin.collections.List<GetTournamentSeasonsQuery.Season?>? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> currentSeason = IdShortNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // The adapter chain reads from the inside out: each element is an object that may
                // be null, the elements form a list, and the list itself may be null. For example,
                // [{...}, null] gives a two-item list whose second item is null.
                1 -> seasons = ShortNameEndDateAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Neither field is required, so missing keys leave nulls instead of throwing.
        return GetTournamentSeasonsQuery.StatTournament(
            currentSeason = currentSeason,
            seasons = seasons
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetTournamentSeasonsQuery.StatTournament) {
        writer.name("currentSeason")
        IdShortNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentSeason)
        writer.name("seasons")
        // The same chain is used for writing, so null elements and a null list come out as JSON
        // nulls.
        ShortNameEndDateAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.seasons)
    }
}
