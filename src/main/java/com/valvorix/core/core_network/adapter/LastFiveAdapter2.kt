/*
 * Converts the object holding a team's lastFive results to and from JSON, delegating each list
 * element to StatResultAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.FootballTeamTagNewsFeedQuery

object LastFiveAdapter2 : Adapter<FootballTeamTagNewsFeedQuery.Last_five> {
    private val RESPONSE_NAMES = listOf("lastFive")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FootballTeamTagNewsFeedQuery.Last_five {
        var lastFive: List<FootballTeamTagNewsFeedQuery.LastFive?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The adapter chain reads inside out: StatResultAdapter for one object, nullable()
                // so an element may be null, list() for the array, and nullable() so the whole
                // array may be null. Because the field is optional, a missing key needs no
                // missingField check and just leaves lastFive null.
                0 -> lastFive = StatResultAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return FootballTeamTagNewsFeedQuery.Last_five(
            lastFive = (lastFive)
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FootballTeamTagNewsFeedQuery.Last_five) {
        writer.name("lastFive")
        StatResultAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lastFive)
    }

}
