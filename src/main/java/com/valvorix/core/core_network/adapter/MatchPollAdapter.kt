/*
 * Converts the StatMatch object of the match poll query. Its only field, matchPoll, is required
 * and is parsed by TypenameAndFragmentXAdapter inside a buffered obj(true) wrapper, so that
 * adapter can rewind the poll object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchPollQuery

object MatchPollAdapter : Adapter<GetMatchPollQuery.StatMatch> {

    private val RESPONSE_NAMES = listOf(
        "matchPoll"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPollQuery.StatMatch {
        var _matchPoll: GetMatchPollQuery.MatchPoll? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Without nullable(), this adapter chain has no path that returns null, so
                // matchPoll is expected to hold an object.
                0 -> _matchPoll = TypenameAndFragmentXAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the matchPoll key never appears, missingField fails the parse.
        return GetMatchPollQuery.StatMatch(
            matchPoll = _matchPoll ?: missingField(reader, "matchPoll")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPollQuery.StatMatch) {
        writer.name("matchPoll")
        TypenameAndFragmentXAdapter.obj(true).toJson(writer, customScalarAdapters, value.matchPoll)
    }
}
