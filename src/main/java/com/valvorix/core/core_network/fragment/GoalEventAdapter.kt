/*
 * Converts a score-change fragment between Apollo JSON and ScoreChangeFragment, one field per
 * entry of RESPONSE_NAMES. fromJson reads the fields in any order into local vars and builds the
 * object once the loop ends, while toJson writes the same six names in list order. Every field is
 * nullable and none is checked. An object with none of the names still yields a
 * ScoreChangeFragment whose six properties are all null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GoalEventAdapter : Adapter<ScoreChangeFragment> {
    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * must keep the same order.
     */
    private val RESPONSE_NAMES =
        listOf("assist", "goalScorer", "team", "matchTime", "stoppageMin", "methodScore")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ScoreChangeFragment {
        var assist: GoalFragment.GoalScorer? = null
        var goalScorer: GoalFragment.GoalScorer? = null
        var team: String? = null
        var matchTime: Int? = null
        var stoppageMin: Int? = null
        var methodScore: String? = null

        // selectName gives the index of the next matching name, and any other result breaks out
        // and ends the read. A name that appears twice keeps the last value read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // assist and goalScorer share one adapter. It is wrapped with obj(true) for a
                // buffered object read and with nullable() so a JSON null becomes null.
                0 -> assist = TypenameWithStatsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> goalScorer = TypenameWithStatsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                2 -> team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> matchTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> stoppageMin = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> methodScore = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ScoreChangeFragment(
            assist = assist,
            goalScorer = goalScorer,
            team = team,
            matchTime = matchTime,
            stoppageMin = stoppageMin,
            methodScore = methodScore
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ScoreChangeFragment
    ) {
        // Only names and values are written here, so the object itself must already be opened by
        // whatever calls this adapter.
        writer.name("assist")
        TypenameWithStatsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.assist)
        writer.name("goalScorer")
        TypenameWithStatsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.goalScorer)
        writer.name("team")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
        writer.name("matchTime")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.matchTime)
        writer.name("stoppageMin")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.stoppageMin)
        writer.name("methodScore")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.methodScore)
    }
}
