/*
 * Converts one ranked item of the player-summary match-stats query to and from JSON. An item has a
 * required rank, an optional value string and an optional player object. fromJson fills one local
 * per key as selectName finds it, then builds the Item. toJson writes the three keys in the order
 * of responseNames.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerSummaryMatchesStatsQuery

internal object RankedPlayerValueAdapter : Adapter<GetPlayerSummaryMatchesStatsQuery.Item> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetPlayerSummaryMatchesStatsQuery.Item {
        var rank: Int? = null
        var value: String? = null
        var player: GetPlayerSummaryMatchesStatsQuery.Player? = null
        while (true) {
            // Each branch index matches a position in responseNames, so reordering that list
            // without reordering these branches would store values in the wrong locals.
            when (reader.selectName(responseNames)) {
                0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> player = IdOnlyAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only rank is checked: if it never appeared, missingField raises an error, while a
        // missing value or player just stays null. For example, {"rank": 3} yields Item(rank = 3,
        // value = null, player = null).
        return GetPlayerSummaryMatchesStatsQuery.Item(
        rank = rank ?: missingField(reader, "rank"),
        value = value,
        player = player)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetPlayerSummaryMatchesStatsQuery.Item
    ) {
        writer.name("rank")
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("player")
        IdOnlyAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.player)
    }

    private val responseNames: List<String> = listOf(
        "rank",
        "value",
        "player"
    )
}
