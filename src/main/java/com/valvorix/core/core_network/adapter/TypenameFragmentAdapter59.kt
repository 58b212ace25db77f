/*
 * Parses a RankingTeamStat in two passes over the same object. It first reads "__typename", then
 * lets TeamRankingAdapter read the object again for the fragment fields. Because the object is
 * read twice, the reader must be able to rewind. write mirrors this by emitting __typename and
 * then the fragment's fields into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamsRankStatsQuery
import com.valvorix.core.core_network.fragment.TeamRankingAdapter

internal object TypenameFragmentAdapter59 : Adapter<GetTeamsRankStatsQuery.RankingTeamStat> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamsRankStatsQuery.RankingTeamStat {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only __typename is matched on this pass, and the other keys are left for the
                // fragment read that follows the rewind.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind moves the reader back to the start of the current object. Without it,
        // TeamRankingAdapter would start where the loop ended and find no fields.
        reader.rewind()
        val seasonTeamRankingStatFragment = TeamRankingAdapter.fromJson(reader, customScalarAdapters)

        return GetTeamsRankStatsQuery.RankingTeamStat(
            __typename = typename ?: missingField(reader, "__typename"),
            seasonTeamRankingStatFragment = seasonTeamRankingStatFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamsRankStatsQuery.RankingTeamStat) {
        write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamsRankStatsQuery.RankingTeamStat) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written flat into the same object, not under a key of their
        // own, which matches how fromJson reads them.
        TeamRankingAdapter.toJson(writer, customScalarAdapters, value.seasonTeamRankingStatFragment)
    }
}
