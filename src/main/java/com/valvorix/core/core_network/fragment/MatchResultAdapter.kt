/*
 * Maps an object with a required match and an optional result into
 * MatchTeamLastFiveMatchesFragment.LastFive and back.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.StatResult
import com.valvorix.core.core_network.type.adapter.StatResultAdapter

object MatchResultAdapter : Adapter<MatchTeamLastFiveMatchesFragment.LastFive> {
    private val RESPONSE_NAMES = listOf("match", "result")

    /**
     * Reads keys in any order, with "match" at index 0 and "result" at index 1; any other
     * selectName result ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamLastFiveMatchesFragment.LastFive {
        var match: MatchItemFragment.Match? = null
        var result: StatResult? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Buffered through obj(true), so TypenameWithBodyAdapter can read the nested match
                // object more than once.
                0 -> match = TypenameWithBodyAdapter.obj(true).fromJson(reader, customScalarAdapters)
                // A missing or null result stays null; only match is required.
                1 -> result = StatResultAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws through missingField when no match key was read, for example for {"result":
        // null}.
        return MatchTeamLastFiveMatchesFragment.LastFive(
            match ?: missingField(reader, "match"),
            result
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamLastFiveMatchesFragment.LastFive) {
        writer.name("match")
        TypenameWithBodyAdapter.obj(true).toJson(writer, customScalarAdapters, value.match)
        writer.name("result")
        StatResultAdapter.nullable().toJson(writer, customScalarAdapters, value.result)
    }
}
