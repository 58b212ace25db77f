/*
 * Converts FootballTeamTagPostsFeedQuery.LastFiveList to and from JSON; the Kotlin property
 * results is carried under the JSON key lastFive. The same adapter chain is built in fromJson and
 * in toJson, so both directions accept the same shapes.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.type.StatResult
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.FootballTeamTagPostsFeedQuery

object LastFiveDataAdapter : Adapter<FootballTeamTagPostsFeedQuery.LastFiveList> {
    private val RESPONSE_NAMES = listOf("lastFive")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FootballTeamTagPostsFeedQuery.LastFiveList {
        var _results: List<FootballTeamTagPostsFeedQuery.LastFiveResult?>? = null
        reader.let {
            while (true) {
                when (it.selectName(RESPONSE_NAMES)) {
                    // Read the chain from the inside out: each element is an object from
                    // StatResultAdapter2, each element may be null, and the whole array may be
                    // null. For example, "lastFive": [{…}, null] gives a two-item list whose
                    // second item is null, and "lastFive": null gives results = null.
                    0 -> _results = StatResultAdapter2.obj()
                        .nullable()
                        .list()
                        .nullable()
                        .fromJson(it, customScalarAdapters)
                    else -> break
                }
            }
            // With no lastFive key, the result is built with results = null, since there is no
            // missing-field check.
            return FootballTeamTagPostsFeedQuery.LastFiveList(
                results = _results,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FootballTeamTagPostsFeedQuery.LastFiveList,
    ) {
        writer.name("lastFive")
        StatResultAdapter2.obj()
            .nullable()
            .list()
            .nullable()
            .toJson(writer, customScalarAdapters, value.results)
    }
}
