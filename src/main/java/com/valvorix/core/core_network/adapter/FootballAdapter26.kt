/*
 * Maps the Stat object of the current-club-seasons query, which wraps a single required football
 * object, to and from JSON. StatPlayerAdapter5 parses and writes that nested object through obj(),
 * which handles its braces. A missing football key stops parsing through missingField.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetCurrentClubSeasonsNameAndTeamIdQuery

object FootballAdapter26 : Adapter<GetCurrentClubSeasonsNameAndTeamIdQuery.Stat> {

    private val FIELD_NAMES = listOf("football")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetCurrentClubSeasonsNameAndTeamIdQuery.Stat {
        // Nullable only while reading; the constructor call below accepts only a real value.
        var football: GetCurrentClubSeasonsNameAndTeamIdQuery.Football? = null

        while (true) {
            // Index 0 means the next name is football; any other result ends the loop and the
            // object is treated as finished.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> football = StatPlayerAdapter5.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField has the Nothing return type, so a football that was never assigned throws
        // instead of producing a Stat; for example, {} fails here.
        return GetCurrentClubSeasonsNameAndTeamIdQuery.Stat(
            football = football ?: missingField(reader, "football")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCurrentClubSeasonsNameAndTeamIdQuery.Stat
    ) {
        writer.name("football")
        StatPlayerAdapter5.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
