/*
 * Converts the Stat object of FootballTeamTagNewsFeedQuery to and from JSON. Its one required
 * field, "football", is parsed and written by LastFiveAdapter inside an obj() wrapper, which opens
 * and closes the nested JSON object around it. fromJson reads names until selectName returns an
 * index outside the list, keeping the last "football" value it saw. toJson writes that field back
 * under the same name.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.FootballTeamTagNewsFeedQuery

internal object FootballAdapter8 :
    Adapter<FootballTeamTagNewsFeedQuery.Stat> {

    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FootballTeamTagNewsFeedQuery.Stat {
        var football: FootballTeamTagNewsFeedQuery.Football? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football = LastFiveAdapter.obj()
                    .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // If no "football" value was read, missingField throws rather than building a Stat that
        // holds null.
        return FootballTeamTagNewsFeedQuery.Stat(
            football = football
                ?: missingField(reader, "football")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FootballTeamTagNewsFeedQuery.Stat
    ) {
        writer.name("football")
        LastFiveAdapter.obj()
            .toJson(writer, customScalarAdapters, value.football)
    }
}
