/*
 * Wraps the single optional "stat_player" object of
 * GetCurrentClubSeasonsNameAndTeamIdQuery.Football. Its contents are passed to CurrentClubAdapter
 * when reading and when writing, through an unbuffered obj() wrapper made nullable.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetCurrentClubSeasonsNameAndTeamIdQuery

object StatPlayerAdapter5 : Adapter<GetCurrentClubSeasonsNameAndTeamIdQuery.Football> {
    private val RESPONSE_NAMES = listOf("stat_player")

    /**
     * Decode a [GetCurrentClubSeasonsNameAndTeamIdQuery.Football] from the reader
     * The returned object has all its nested objects read from the reader
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetCurrentClubSeasonsNameAndTeamIdQuery.Football {
        var statPlayer: GetCurrentClubSeasonsNameAndTeamIdQuery.StatPlayer? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null and a missing key both leave statPlayer null. Only an object value
                // reaches CurrentClubAdapter.
                0 -> statPlayer = CurrentClubAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check, so Football is built even from an empty object {}.
        return GetCurrentClubSeasonsNameAndTeamIdQuery.Football(
            statPlayer = statPlayer,
        )
    }

    /**
     * Encode the given [value] as JSON and write it to the [writer]
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCurrentClubSeasonsNameAndTeamIdQuery.Football,
    ) {
        writer.name("stat_player")
        // Writes "stat_player": null when the value is null, so the key always appears in the
        // output.
        CurrentClubAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statPlayer)
    }
}
