/*
 * Converts the person cost tab query's top-level data, which must carry both stat and tagQueries.
 * It follows the same flow as LiveStatAndTagQueriesAdapter but delegates to FootballFieldAdapter
 * and RecommendationListAdapter2.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPersonCostTabDataQuery

internal object StatAndTagQueriesAdapter : Adapter<GetPersonCostTabDataQuery.Data> {
    /**
     * Positions tie keys to branches: 0 is stat and 1 is tagQueries, whatever order the keys have
     * in the JSON.
     */
    val RESPONSE_NAMES: List<String> = listOf("stat", "tagQueries")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPersonCostTabDataQuery.Data {
        var stat: GetPersonCostTabDataQuery.Stat? = null
        var tagQueries: GetPersonCostTabDataQuery.TagQueries? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballFieldAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> tagQueries = RecommendationListAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Absence is checked only after all keys have been consumed. stat is checked first, so a
        // body carrying neither key reports stat. Because missingField does not return, both
        // values are non-null below.
        if (stat == null) {
            missingField(reader, "stat")
        }
        if (tagQueries == null) {
            missingField(reader, "tagQueries")
        }
        return GetPersonCostTabDataQuery.Data(stat = stat, tagQueries = tagQueries)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPersonCostTabDataQuery.Data,
    ) {
        // stat is written before tagQueries whatever order they were read in.
        writer.name("stat")
        FootballFieldAdapter.obj().toJson(writer, customScalarAdapters, value.stat)
        writer.name("tagQueries")
        RecommendationListAdapter2.obj().toJson(writer, customScalarAdapters, value.tagQueries)
    }
}
