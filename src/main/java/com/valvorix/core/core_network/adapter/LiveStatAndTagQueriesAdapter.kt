/*
 * Converts the top-level data of the team cost query, which must hold both a stat object and a
 * tagQueries object. fromJson gathers the two in whatever order they arrive and then rejects the
 * response if either is absent. toJson writes stat before tagQueries.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamCostQuery

internal object LiveStatAndTagQueriesAdapter : Adapter<GetTeamCostQuery.Data> {
    /**
     * Index 0 stores stat through FootballAdapter9, and index 1 stores tagQueries through
     * RecommendationListAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("stat", "tagQueries")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamCostQuery.Data {
        var stat: GetTeamCostQuery.Stat? = null
        var tagQueries: GetTeamCostQuery.TagQueries? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballAdapter9.obj().fromJson(reader, customScalarAdapters)
                1 -> tagQueries = RecommendationListAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // stat is checked before tagQueries, so when both are missing the error names stat.
        // missingField does not return, which lets the constructor take both values as non-null.
        if (stat == null) {
            missingField(reader, "stat")
        }
        if (tagQueries == null) {
            missingField(reader, "tagQueries")
        }
        return GetTeamCostQuery.Data(stat = stat, tagQueries = tagQueries)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamCostQuery.Data,
    ) {
        writer.name("stat")
        // obj() around each nested adapter opens and closes that value's braces in the output.
        FootballAdapter9.obj().toJson(writer, customScalarAdapters, value.stat)
        writer.name("tagQueries")
        RecommendationListAdapter.obj().toJson(writer, customScalarAdapters, value.tagQueries)
    }
}
