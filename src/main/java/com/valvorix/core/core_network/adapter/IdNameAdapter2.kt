/*
 * Reads and writes a GetTeamTopPlayersStatsQuery.Tournament that has two required strings, id and
 * name. fromJson collects both in whatever order the keys arrive and then checks that each is
 * present. toJson writes them in the order of the list.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamTopPlayersStatsQuery

object IdNameAdapter2 : Adapter<GetTeamTopPlayersStatsQuery.Tournament> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamTopPlayersStatsQuery.Tournament {
        var id: String? = null
        var name: String? = null

        // selectName returns 0 for "id" and 1 for "name", their positions in RESPONSE_NAMES. So
        // {"name":"A","id":"7"} still fills both fields before the loop ends.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The arguments are checked in order, id before name, so an object that lacks both throws
        // for id first.
        return GetTeamTopPlayersStatsQuery.Tournament(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamTopPlayersStatsQuery.Tournament
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "name")
}
