/*
 * Reads and writes the football block of the player statistics-by-season query, which has one
 * optional nested "stat_player" object. fromJson passes that value to PlayerStatAdapter2 wrapped
 * in obj() and nullable(). toJson writes it back through the same chain.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery

object PlayerStatAdapter : Adapter<GetPlayerStatisticsBySeasonIdQuery.Football> {
    /**
     * The JSON key is snake case while the Kotlin property is statPlayer. Only this list and the
     * name written in toJson carry the JSON spelling.
     */
    private val RESPONSE_NAMES = listOf("stat_player")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPlayerStatisticsBySeasonIdQuery.Football {
        var statPlayer: GetPlayerStatisticsBySeasonIdQuery.StatPlayer? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    statPlayer = PlayerStatAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }

        // No field is required, so an empty object {} yields a Football with statPlayer = null.
        return GetPlayerStatisticsBySeasonIdQuery.Football(
            statPlayer = statPlayer,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerStatisticsBySeasonIdQuery.Football,
    ) {
        writer.name("stat_player")
        PlayerStatAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.statPlayer)
    }
}
