/*
 * Converts RankingPlayerStat of GetPlayerSummaryMatchesStatsQuery, made of a required attribute
 * enum value read and written by StatRankingAttributeAdapter and a required items array whose
 * elements are objects handled by RankedPlayerValueAdapter; if either key is absent, reading
 * fails.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerSummaryMatchesStatsQuery
import com.valvorix.core.core_network.type.StatRankingAttribute
import com.valvorix.core.core_network.type.adapter.StatRankingAttributeAdapter

internal object StatRankingAdapter : Adapter<GetPlayerSummaryMatchesStatsQuery.RankingPlayerStat> {
    private val RESPONSE_NAMES: List<String> = listOf("attribute", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerSummaryMatchesStatsQuery.RankingPlayerStat {
        var attribute: StatRankingAttribute? = null
        var items: List<GetPlayerSummaryMatchesStatsQuery.Item>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> attribute = StatRankingAttributeAdapter.fromJson(reader, customScalarAdapters)
                // list() expects a JSON array and applies the wrapped object adapter to each
                // element, keeping array order; an empty array gives an empty list, which passes
                // the missingField check below because it is not null.
                1 -> items = RankedPlayerValueAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetPlayerSummaryMatchesStatsQuery.RankingPlayerStat(
            attribute = attribute ?: missingField(reader, "attribute"),
            items = items ?: missingField(reader, "items")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPlayerSummaryMatchesStatsQuery.RankingPlayerStat) {
        writer.name("attribute")
        // Writing follows the same key order as the class, and list() emits items as a JSON array.
        StatRankingAttributeAdapter.toJson(writer, customScalarAdapters, value.attribute)
        writer.name("items")
        RankedPlayerValueAdapter.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
}
