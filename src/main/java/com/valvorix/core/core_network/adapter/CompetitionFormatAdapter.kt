/*
 * Parses and writes the StatTournament object of the tournament matches filter query. fromJson
 * reads the two fields in whatever order the response sends them, keeps the last value for a
 * repeated name, and then builds the result. toJson writes the fields back in a fixed order,
 * competitionFormat first and then seasonsFixtures, without the enclosing braces, which an obj()
 * wrapper around this adapter supplies.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentMatchesTabFiltersDataQuery.SeasonsFixture
import com.valvorix.core.core_network.GetTournamentMatchesTabFiltersDataQuery.StatTournament

internal object CompetitionFormatAdapter : Adapter<StatTournament> {
    /**
     * selectName returns the position of a name in this list, so the when branches 0 and 1 must
     * stay in the same order as these names.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>("competitionFormat", "seasonsFixtures")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatTournament {
        var competitionFormat: String? = null
        var seasonsFixtures: List<SeasonsFixture?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> competitionFormat = StringAdapter.fromJson(reader, customScalarAdapters)
                // From the inside out, the chain reads an object per item, allows null items,
                // reads an array, then allows null for the whole array. For example, [null, {...}]
                // gives a two-item list whose first item is null, and a JSON null or an absent
                // field leaves seasonsFixtures null.
                1 -> seasonsFixtures = SeasonsFixtureAdapter.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // competitionFormat is required. If the name never appeared, missingField throws and no
        // StatTournament is built.
        return StatTournament(
            competitionFormat = competitionFormat?:
                    missingField(reader, "competitionFormat"),
            seasonsFixtures = seasonsFixtures
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StatTournament,
    ) {
        writer.name("competitionFormat")
        StringAdapter.toJson(writer, customScalarAdapters, value.competitionFormat)
        writer.name("seasonsFixtures")
        SeasonsFixtureAdapter.obj().nullable().list().nullable().toJson(writer,
            customScalarAdapters, value.seasonsFixtures)
    }
}
