/*
 * Maps the football object of GetMatchPollQuery, whose only field is an optional nested object
 * read and written by MatchPollAdapter inside obj() and nullable(). The JSON key stat_match
 * becomes the model field statMatch.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchPollQuery

object StatMatchAdapter2 : Adapter<GetMatchPollQuery.Football> {

    private val STAT_MATCH_NAMES = listOf("stat_match")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMatchPollQuery.Football {
        var statMatch: GetMatchPollQuery.StatMatch? = null
        while (true) {
            when (reader.selectName(STAT_MATCH_NAMES)) {
                0 -> statMatch = MatchPollAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // statMatch is null both when the key is absent and when the server sends null, and no
        // missingField check applies to it.
        return GetMatchPollQuery.Football(
          statMatch = statMatch
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchPollQuery.Football
    ) {
        writer.name("stat_match")
        MatchPollAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statMatch)
    }
}
