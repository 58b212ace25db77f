/*
 * Reads and writes the TeamSeasonsFixture object of the team matches filter query, made of a
 * required name and a required list of seasons. fromJson fills both from the response in any
 * order, reads each season through TeamMatchesFilterSeasonAdapter inside obj(), and fails if
 * either field is missing. toJson writes name first, then the seasons array.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.adapter.TeamMatchesFilterSeasonAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamMatchesTabFiltersDataQuery.Season
import com.valvorix.core.core_network.GetTeamMatchesTabFiltersDataQuery.TeamSeasonsFixture

internal object SeasonsAdapter4 : Adapter<TeamSeasonsFixture> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("name", "seasons")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamSeasonsFixture {
        var name: String? = null
        var seasons: List<Season>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // Neither the list nor its items are wrapped in nullable(), so the result is a
                // List<Season> with no null entries, unlike the nullable list fields elsewhere.
                1 -> seasons = TeamMatchesFilterSeasonAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // name is checked before seasons, so a response lacking both reports name. An empty array
        // [] counts as present and gives an empty list, not an error.
        return TeamSeasonsFixture(
            name = name?:
                    missingField(reader, "name"),
            seasons = seasons?:
                    missingField(reader, "seasons")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TeamSeasonsFixture,
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("seasons")
        TeamMatchesFilterSeasonAdapter.obj().list().toJson(writer, customScalarAdapters, value.seasons)
    }
}
