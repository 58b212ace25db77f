/*
 * Writes the matchId variable of GetMatchSeasonQuery as a required string field into a JSON object
 * the caller has already opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetMatchSeasonQuery

object MatchIdAdapter {

    // Serializes the query's variables.
    fun writeMatchId(
        writer: JsonWriter,
        value: GetMatchSeasonQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // withDefaults has no effect on what is written here.
        writer.name("matchId")
        StringAdapter.toJson(writer, customScalarAdapters, value.matchId)
    }
}
