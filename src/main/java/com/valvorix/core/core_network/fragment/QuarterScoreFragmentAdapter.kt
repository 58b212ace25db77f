/*
 * Converts a per-quarter goals record, MatchTeamGoalsPerQuarterFragment, between JSON and Kotlin.
 * fromJson takes conceded, scored and quarter in any order, decodes quarter through
 * QuarterAdapter, and throws via missingField when any of the three is absent. toJson writes the
 * three back in a fixed order using the same scalar and quarter adapters.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.Quarter
import com.valvorix.core.core_network.type.adapter.QuarterAdapter

object QuarterScoreFragmentAdapter : com.apollographql.apollo.api.Adapter<MatchTeamGoalsPerQuarterFragment> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
    ): MatchTeamGoalsPerQuarterFragment {
        var conceded: Int? = null
        var scored: Int? = null
        var quarter: Quarter? = null
        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES: 0 is conceded, 1 is scored and 2 is
            // quarter. For {"scored":3,"conceded":1}, each value lands in its own variable
            // whatever the order, and any result outside 0..2 ends the loop.
            when (reader.selectName(QuarterScoreFragmentAdapter.RESPONSE_NAMES)) {
                0 -> conceded = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> scored = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> quarter = QuarterAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in field order and missingField throws, so when conceded is missing, it
        // is the field named in the error even if the others are also absent.
        if (conceded == null) {
            com.apollographql.apollo.api.missingField(reader, "conceded")
        }
        if (scored == null) {
            com.apollographql.apollo.api.missingField(reader, "scored")
        }
        if (quarter == null) {
            com.apollographql.apollo.api.missingField(reader, "quarter")
        }
        return MatchTeamGoalsPerQuarterFragment(conceded = conceded, scored = scored, quarter = quarter)
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: MatchTeamGoalsPerQuarterFragment
    ) {
        writer.name("conceded")
        com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.conceded)
        writer.name("scored")
        com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.scored)
        writer.name("quarter")
        QuarterAdapter.toJson(writer, customScalarAdapters, value.quarter)
    }

    private val RESPONSE_NAMES: List<String> =
        listOf("conceded", "scored", "quarter")
}
