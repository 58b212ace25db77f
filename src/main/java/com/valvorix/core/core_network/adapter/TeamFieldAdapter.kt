/*
 * Reads and writes a Home object holding one optional team, which IdTypeAdapter2 handles through
 * obj() and nullable(). No missingField check follows the loop, so an absent or null team key both
 * produce Home with team = null. toJson then still writes the team name, with a JSON null value.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchTableTabDataQuery.Home
import com.valvorix.core.core_network.GetMatchTableTabDataQuery.Team

internal object TeamFieldAdapter : Adapter<Home> {
    private val RESPONSE_NAMES = listOf(
        "team",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Home {
        var team: Team? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If the name repeats, the last team key wins.
                0 -> team = IdTypeAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Home(team = (team))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Home) {
        writer.name("team")
        IdTypeAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.team)
    }
}
