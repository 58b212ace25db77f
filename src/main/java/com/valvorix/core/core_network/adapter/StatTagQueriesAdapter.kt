/*
 * Converts the top-level data of the tournament cost-tab query, which pairs two required objects:
 * stat, handled by FootballWrapperAdapter3, and tagQueries, handled by RecommendationListAdapter3.
 * Both are read in whatever order the keys arrive and are written as stat, then tagQueries.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery

object StatTagQueriesAdapter : Adapter<GetTournamentCostTabDataQuery.Data> {
    private val RESPONSE_NAMES = listOf("stat", "tagQueries")
    /**
     * Each index returned by selectName is the position in RESPONSE_NAMES: 0 for stat, 1 for
     * tagQueries, so reordering that list means renumbering the branches.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentCostTabDataQuery.Data {
        var stat: GetTournamentCostTabDataQuery.Stat? = null
        var tagQueries: GetTournamentCostTabDataQuery.TagQueries? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballWrapperAdapter3.obj().fromJson(reader, customScalarAdapters)
                1 -> tagQueries = RecommendationListAdapter3.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // If either key was absent, missingField throws; stat is checked first, so it is the one
        // reported when both are missing.
        return GetTournamentCostTabDataQuery.Data(
            stat = (stat ?: missingField(reader, "stat")),
            tagQueries = (tagQueries ?: missingField(reader, "tagQueries"))
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentCostTabDataQuery.Data) {
        writer.name("stat")
        FootballWrapperAdapter3.obj().toJson(writer, customScalarAdapters, value.stat)
        writer.name("tagQueries")
        RecommendationListAdapter3.obj().toJson(writer, customScalarAdapters, value.tagQueries)
    }

}
