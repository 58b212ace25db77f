/*
 * Maps a LastFiveResult object to and from JSON. Its single result field is decoded by
 * StatResultAdapter and stays null when the value is JSON null or the key is absent.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.valvorix.core.core_network.FootballTeamTagPostsFeedQuery
import com.valvorix.core.core_network.type.StatResult
import com.valvorix.core.core_network.type.adapter.StatResultAdapter

object StatResultAdapter2 : Adapter<FootballTeamTagPostsFeedQuery.LastFiveResult> {
    private val RESPONSE_NAMES = listOf("result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FootballTeamTagPostsFeedQuery.LastFiveResult {
        var result: StatResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() returns null for a JSON null without calling StatResultAdapter.
                0 -> result = StatResultAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FootballTeamTagPostsFeedQuery.LastFiveResult(
            result = result
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FootballTeamTagPostsFeedQuery.LastFiveResult) {
        writer.name("result")
        // A null result is written as an explicit JSON null, so the key always appears in the
        // output.
        StatResultAdapter.nullable().toJson(writer, customScalarAdapters, value.result)
    }
}
