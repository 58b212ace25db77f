/*
 * Converts PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightAge to and from JSON. Four
 * fields are read by name in any order: two type values through their dedicated adapters and two
 * integers, rank and totalRanks. Every field is required, so a response lacking one fails, and
 * writing emits all four in a fixed order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.type.StatMoneyPlayerInsightAgeType
import com.valvorix.core.core_network.type.StatMoneyType
import com.valvorix.core.core_network.type.adapter.StatMoneyPlayerInsightAgeTypeAdapter
import com.valvorix.core.core_network.type.adapter.StatMoneyTypeAdapter

object PlayerInsightAdapter : Adapter<PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightAge> {

    private val RESPONSE_NAMES =
        listOf("playerInsightType", "moneyType", "rank", "totalRanks")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightAge {
        var playerInsightType: StatMoneyPlayerInsightAgeType? = null
        var moneyType: StatMoneyType? = null
        var rank: Int? = null
        var totalRanks: Int? = null

        // selectName maps each known key to its index in RESPONSE_NAMES; any other result ends the
        // loop. A repeated key overwrites the earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> playerInsightType =
                    StatMoneyPlayerInsightAgeTypeAdapter.fromJson(reader, customScalarAdapters)

                1 -> moneyType = StatMoneyTypeAdapter.fromJson(reader, customScalarAdapters)

                // rank and totalRanks use IntAdapter, so for example rank 3 with totalRanks 20
                // round-trips as the numbers 3 and 20.
                2 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)

                3 -> totalRanks = IntAdapter.fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        return PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightAge(
            playerInsightType = playerInsightType ?: missingField(reader, "playerInsightType"),
            moneyType = moneyType ?: missingField(reader, "moneyType"),
            rank = rank ?: missingField(reader, "rank"),
            totalRanks = totalRanks ?: missingField(reader, "totalRanks")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightAge
    ) {
        // Keys are written in RESPONSE_NAMES order, matching the names fromJson accepts.
        writer.name("playerInsightType")
        StatMoneyPlayerInsightAgeTypeAdapter.toJson(
            writer,
            customScalarAdapters,
            value.playerInsightType
        )
        writer.name("moneyType")
        StatMoneyTypeAdapter.toJson(
            writer,
            customScalarAdapters,
            value.moneyType
        )
        writer.name("rank")
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("totalRanks")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalRanks)
    }
}
