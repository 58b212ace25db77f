/*
 * Converts the Football object of GetTournamentTeaserMatchesQuery to and from JSON. Its single
 * optional field, "stat_tournament", is handled by CurrentSeasonWrapperAdapter. fromJson loops
 * until selectName gives no listed index and keeps the last value read. toJson always writes the
 * name, followed by either the nested object or JSON null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentTeaserMatchesQuery

internal object StatTournamentDataAdapter :
    Adapter<GetTournamentTeaserMatchesQuery.Football> {

    private val RESPONSE_NAMES = listOf("stat_tournament")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTournamentTeaserMatchesQuery.Football {
        var statTournament: GetTournamentTeaserMatchesQuery.StatTournament? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unlike the buffered obj(true) in StatTournamentAdapter2, this obj() hands the
                // nested object straight to CurrentSeasonWrapperAdapter, while nullable() turns a
                // JSON null into null.
                0 -> statTournament = CurrentSeasonWrapperAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        return GetTournamentTeaserMatchesQuery.Football(
            statTournament = statTournament
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentTeaserMatchesQuery.Football
    ) {
        writer.name("stat_tournament")
        CurrentSeasonWrapperAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.statTournament)
    }
}
