/*
 * Converts between a JSON object with required string keys id and name and
 * RecommendationPlayers.OnStatPlayer, which stores them as playerId and playerName. When writing,
 * both values go back out under their JSON names, id and name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object IdNameAdapter2 : Adapter<RecommendationPlayers.OnStatPlayer> {
    private val fieldNames = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationPlayers.OnStatPlayer {
        var idd: String? = null
        var namee: String? = null
        while (true) {
            // Key order does not matter. For example, {"name":"x","id":"7"} still yields playerId
            // "7" and playerName "x", and a repeated key keeps its last value.
            when (reader.selectName(fieldNames)) {
                0 -> idd = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> namee = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The arguments are checked in the order written, so if both keys are missing, the error
        // names id and not name.
        return RecommendationPlayers.OnStatPlayer(
            playerId = idd ?: missingField(reader, "id"),
            playerName = namee ?: missingField(reader, "name")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendationPlayers.OnStatPlayer) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.playerName)
    }
}
