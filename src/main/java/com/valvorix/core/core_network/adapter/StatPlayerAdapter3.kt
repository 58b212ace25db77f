/*
 * Converts GetPlayerSeasonsForStatQuery.Football to and from JSON. Its single optional stat_player
 * object is passed to CurrentSeasonsAdapter through an unbuffered, nullable object wrapper.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery

object StatPlayerAdapter3 : Adapter<GetPlayerSeasonsForStatQuery.Football> {
    /**
     * The JSON key is stat_player, while the Kotlin property it fills is statPlayer.
     */
    private val RESPONSE_NAMES = listOf(
        "stat_player",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPlayerSeasonsForStatQuery.Football {
        var statPlayer: GetPlayerSeasonsForStatQuery.StatPlayer? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null or a missing key both leave statPlayer null. Otherwise
                // CurrentSeasonsAdapter reads the nested object directly from the stream.
                0 -> statPlayer = CurrentSeasonsAdapter
                    .obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // No required-field check is made, since statPlayer is optional.
        return GetPlayerSeasonsForStatQuery.Football(
            statPlayer = statPlayer
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerSeasonsForStatQuery.Football
    ) {
        // Writes the snake_case key so that the output matches the key fromJson looks for.
        writer.name("stat_player")
        CurrentSeasonsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statPlayer)
    }
}
