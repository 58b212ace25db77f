/*
 * Maps one team statistic row between JSON and MatchTeamsSummaryStatsFragment: a stat type plus
 * home and away values and their opponent counterparts. fromJson reads the five names in any
 * order, requires type, awayValue and homeValue, and lets the two opponent values stay null.
 * toJson writes all five in list order and uses the nullable adapters only for the opponent
 * values.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.type.MatchTeamStatType
import com.valvorix.core.core_network.type.adapter.MatchTeamStatTypeAdapter

object TeamStatFragmentAdapter : Adapter<MatchTeamsSummaryStatsFragment> {
    /**
     * The position of each name fixes the index that the when in fromJson matches on.
     */
    private val RESPONSE_NAMES =
        listOf("type", "awayOpponentValue", "awayValue", "homeOpponentValue", "homeValue")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchTeamsSummaryStatsFragment {
        var type: MatchTeamStatType? = null
        var awayOpponentValue: Double? = null
        var awayValue: Double? = null
        var homeOpponentValue: Double? = null
        var homeValue: Double? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = MatchTeamStatTypeAdapter.fromJson(reader, customScalarAdapters)
                // The opponent values use NullableDoubleAdapter, so a JSON null or an absent name
                // leaves them null. awayValue and homeValue use DoubleAdapter instead.
                1 -> awayOpponentValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> awayValue = DoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> homeOpponentValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> homeValue = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For example, an object with a type, awayValue 1.5 and homeValue 2.0 passes and gives
        // null for both opponent values. The same object without homeValue throws at the third
        // check.
        if (type == null) missingField(reader, "type")
        if (awayValue == null) missingField(reader, "awayValue")
        if (homeValue == null) missingField(reader, "homeValue")
        return MatchTeamsSummaryStatsFragment(
            type = type,
            awayOpponentValue = awayOpponentValue,
            awayValue = awayValue,
            homeOpponentValue = homeOpponentValue,
            homeValue = homeValue
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamsSummaryStatsFragment
    ) {
        writer.name("type")
        MatchTeamStatTypeAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("awayOpponentValue")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.awayOpponentValue)
        writer.name("awayValue")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.awayValue)
        writer.name("homeOpponentValue")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.homeOpponentValue)
        writer.name("homeValue")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.homeValue)
    }
}
