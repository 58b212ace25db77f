/*
 * Reads and writes a GetTeamSeasonsQuery.Season, which holds a name, start and end dates kept as
 * plain strings, and a list of tournament objects. fromJson gathers the four fields in whatever
 * order the response gives them, then throws through missingField if any is absent before it
 * builds the Season. writeValue emits the fields in RESPONSE_NAMES order and reuses
 * IdTournamentAdapter2 for each list element, so both directions share the same element adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSeasonsQuery

object SeasonAdapter3 : com.apollographql.apollo.api.Adapter<GetTeamSeasonsQuery.Season> {
    private val RESPONSE_NAMES = listOf("name", "startDate", "endDate", "tournaments")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): GetTeamSeasonsQuery.Season {
        var name: String? = null
        // Dates pass through StringAdapter unchanged, with no parsing and no check here that
        // startDate comes before endDate.
        var startDate: String? = null
        var endDate: String? = null
        var tournaments: List<GetTeamSeasonsQuery.Tournament>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> startDate = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> endDate = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                // list() expects a JSON array and reads each element as an object through
                // IdTournamentAdapter2; an empty array gives an empty list, which passes the check
                // below, while an absent field does not.
                3 -> tournaments = IdTournamentAdapter2.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If a field appears twice, the later value wins, because each branch of the loop simply
        // overwrites its variable.
        name ?: com.apollographql.apollo.api.missingField(reader, "name")
        startDate ?: com.apollographql.apollo.api.missingField(reader, "startDate")
        endDate ?: com.apollographql.apollo.api.missingField(reader, "endDate")
        tournaments ?: com.apollographql.apollo.api.missingField(reader, "tournaments")
        return GetTeamSeasonsQuery.Season(
            name,
            startDate,
            endDate,
            tournaments,
        )
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetTeamSeasonsQuery.Season,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetTeamSeasonsQuery.Season,
    ) {
        writer.name("name")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("startDate")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
        writer.name("tournaments")
        IdTournamentAdapter2.obj(false).list().toJson(writer, customScalarAdapters, value.tournaments)
    }
}
