/*
 * Converts GetMatchSquadTabDataQuery.Football to and from a JSON object with two optional nested
 * objects, "stat_match_lite" and "stat_match". Each one is decoded by its own adapter,
 * StatMatchLiteAdapter or MatchAdapter4, behind a buffered, nullable wrapper. Neither field is
 * required. toJson always writes both names, in the order of RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery

object StatMatchPairAdapter2 : Adapter<GetMatchSquadTabDataQuery.Football> {
    private val RESPONSE_NAMES = listOf("stat_match_lite", "stat_match")

    /**
     * Decode a [GetMatchSquadTabDataQuery.Football] from the reader
     * The returned object has all its nested objects read from the reader
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMatchSquadTabDataQuery.Football {
        // Each variable stays null unless its key is present with an object value. An empty object
        // {} yields Football(null, null) without any error.
        var statMatchLite: GetMatchSquadTabDataQuery.StatMatchLite? = null
        var statMatch: GetMatchSquadTabDataQuery.StatMatch? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Indices 0 and 1 follow the positions in RESPONSE_NAMES. Reordering that list
                // would swap which adapter reads which key.
                0 -> statMatchLite = StatMatchLiteAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> statMatch = MatchAdapter4.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetMatchSquadTabDataQuery.Football(
            statMatchLite = statMatchLite,
            statMatch = statMatch,
        )
    }

    /**
     * Encode the given [value] as JSON and write it to the [writer]
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchSquadTabDataQuery.Football,
    ) {
        writer.name("stat_match_lite")
        StatMatchLiteAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.statMatchLite)
        writer.name("stat_match")
        MatchAdapter4.obj(true).nullable().toJson(writer, customScalarAdapters, value.statMatch)
    }
}
