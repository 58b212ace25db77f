/*
 * Reads and writes one entry of a last-five list: a required match object and an optional result
 * value. Reading collects both keys in any order, then fails through missingField if match never
 * arrived; writing emits match then result, with result written as null when absent.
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

object MatchResultAdapter3 : Adapter<LastFiveFragment.LastFive> {
    private val RESPONSE_NAMES = listOf("match", "result")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LastFiveFragment.LastFive {
        var match: MatchTeamFragment.Match? = null
        var result: StatResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // match has no nullable() wrapper, so a JSON null here fails to read rather than
                // leaving match null.
                0 -> match =
                    TypenameFragmentAdapter22.obj(true).fromJson(reader, customScalarAdapters)
                1 -> result =
                    StatResultAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so the !! below is reached only with a non-null match.
        if (match == null) missingField(reader, "match")
        return LastFiveFragment.LastFive(
            match = match!!,
            result = result,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LastFiveFragment.LastFive,
    ) {
        writer.name("match")
        TypenameFragmentAdapter22.obj(true).toJson(writer, customScalarAdapters, value.match)
        writer.name("result")
        StatResultAdapter.nullable().toJson(writer, customScalarAdapters, value.result)
    }
}
