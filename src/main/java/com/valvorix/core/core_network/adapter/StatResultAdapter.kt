/*
 * Converts the LastFive entry of FootballTeamTagNewsFeedQuery, an object with one optional
 * "result" value of the StatResult type. The value itself goes through the type-level adapter in
 * com.valvorix.core.core_network.type.adapter, wrapped in nullable(), so a missing or null result
 * gives LastFive(null).
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.valvorix.core.core_network.FootballTeamTagNewsFeedQuery
import com.valvorix.core.core_network.type.StatResult

object StatResultAdapter : Adapter<FootballTeamTagNewsFeedQuery.LastFive> {
    private val RESPONSE_NAMES = listOf("result")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FootballTeamTagNewsFeedQuery.LastFive {
        var result: StatResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The full package name is required here. This object is also called
                // StatResultAdapter, so the bare name would resolve to itself and recurse instead
                // of parsing the value.
                0 -> result = com.valvorix.core.core_network.type.adapter.StatResultAdapter.nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return FootballTeamTagNewsFeedQuery.LastFive(result)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FootballTeamTagNewsFeedQuery.LastFive
    ) {
        writer.name("result")
        com.valvorix.core.core_network.type.adapter.StatResultAdapter.nullable().toJson(
            writer,
            customScalarAdapters,
            value.result
        )
    }
}
