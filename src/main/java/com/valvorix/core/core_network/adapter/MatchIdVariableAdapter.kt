/*
 * Writes the variables of GetMatchPollQuery, putting the query's matchId as a string under the
 * name "matchId". The caller must already have opened the enclosing JSON object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetMatchPollQuery

object MatchIdVariableAdapter {

    fun toJson(writer: JsonWriter, value: GetMatchPollQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name(RESPONSE_NAME_MATCHID)
        StringAdapter.toJson(writer, customScalarAdapters, value.matchId)
    }

    private const val RESPONSE_NAME_MATCHID: String = "matchId"
}
