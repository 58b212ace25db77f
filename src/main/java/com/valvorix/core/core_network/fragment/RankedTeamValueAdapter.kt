/*
 * Turns one ranking entry, SeasonTeamRankingStatFragment.SeasonTeamRankingItem, into and out of
 * JSON. The read loop fills rank, value and team by their index in RESPONSE_NAMES, and afterwards
 * only rank is enforced, so value and team may be absent or null. The team object is parsed by
 * OptionalTagIdNameAdapter into a SeasonTeamsFragment.SeasonTeam, a type that belongs to another
 * fragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object RankedTeamValueAdapter : Adapter<SeasonTeamRankingStatFragment.SeasonTeamRankingItem> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SeasonTeamRankingStatFragment.SeasonTeamRankingItem {
        var rank: Int? = null
        var value: String? = null
        var team: SeasonTeamsFragment.SeasonTeam? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter accepts a JSON null, so "value": null and a missing value
                // key both end up as value = null.
                1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> team = OptionalTagIdNameAdapter
                    .obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For example, {"rank":3,"team":null} builds rank 3 with value and team null, while an
        // entry lacking rank stops at missingField.
        return com.valvorix.core.core_network.fragment.SeasonTeamRankingStatFragment.SeasonTeamRankingItem(
            rank = rank ?: missingField(reader, "rank"),
            value = value,
            team = team
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeasonTeamRankingStatFragment.SeasonTeamRankingItem
    ) = write(
        writer,
        customScalarAdapters,
        value
    )

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeasonTeamRankingStatFragment.SeasonTeamRankingItem
    ) {
        writer.name("rank")
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        // Here value.value is the entry's string field, read off the parameter that this method
        // also calls value.
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("team")
        OptionalTagIdNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.team)
    }

    private val RESPONSE_NAMES = listOf(
        "rank",
        "value",
        "team"
    )
}
