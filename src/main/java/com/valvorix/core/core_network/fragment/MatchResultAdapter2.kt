/*
 * Converts one entry of a team's recent matches between JSON and its model. Each entry pairs a
 * required nested match object with an optional result value. The match goes through MatchAdapter5
 * wrapped in obj(true), and the result goes through StatResultAdapter made nullable. toJson writes
 * both keys in the same order as RESPONSE_NAMES.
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

public object MatchResultAdapter2 : Adapter<TeamLastMatchesFragment.LastFive> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "match",
      "result"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamLastMatchesFragment.LastFive {
        var match: TeamLastMatchesFragment.Match? = null
        var result: StatResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested match object before MatchAdapter5 reads it.
                0 -> match = MatchAdapter5.obj(true).fromJson(reader, customScalarAdapters)
                // A JSON null or an absent key both leave result null. Only match is required.
                1 -> result = StatResultAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (match == null) missingField(reader, "match")
        return TeamLastMatchesFragment.LastFive(
        match = match,
      result = result
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TeamLastMatchesFragment.LastFive,
    ) {
        writer.name("match")
        MatchAdapter5.obj(true).toJson(writer, customScalarAdapters,
    value.match)
        // result is written even when it is null, so the output always carries this key.
        writer.name("result")
        StatResultAdapter.nullable().toJson(writer, customScalarAdapters,
    value.result)
    }
}
