/*
 * Reads and writes the "Season" object of the player-statistics-by-season query: a required string
 * id and a required nested tournament object parsed by IdTagAdapter2. Both fields are collected by
 * the name loop and then checked, so a season missing either one makes parsing throw. toJson
 * writes id before tournament, inside an object that the caller opens.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery

object TournamentRefAdapter : Adapter<GetPlayerStatisticsBySeasonIdQuery.Season> {
    private val RESPONSE_NAMES =
        listOf(
            "id",
            "tournament",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPlayerStatisticsBySeasonIdQuery.Season {
        var id: String? = null
        var tournament: GetPlayerStatisticsBySeasonIdQuery.Tournament? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // There is no nullable() wrapper here, so a JSON null for "tournament" goes
                // straight to the object adapter and is not turned into a Kotlin null.
                1 -> tournament = IdTagAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so once both lines have passed, id and tournament are known to be
        // non-null.
        if (id == null) missingField(reader, "id")
        if (tournament == null) missingField(reader, "tournament")
        return GetPlayerStatisticsBySeasonIdQuery.Season(
            id = id,
            tournament = tournament,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerStatisticsBySeasonIdQuery.Season,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("tournament")
        IdTagAdapter2.obj().toJson(writer, customScalarAdapters, value.tournament)
    }
}
