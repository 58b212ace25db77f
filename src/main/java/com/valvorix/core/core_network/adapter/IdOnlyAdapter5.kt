/*
 * Reads and writes the Player of GetPlayerSummaryMatchesStatsQuery, whose only field is the
 * required id string, held on the Kotlin side as playerId.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayerSummaryMatchesStatsQuery.Player

object IdOnlyAdapter5 : Adapter<Player> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player {
        // The JSON key is id while the property is playerId, so toJson names the key explicitly
        // rather than taking it from the property.
        var playerId: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without id throws through missingField instead of building a Player with a
        // null playerId.
        if (playerId == null) {
            missingField(reader, "id")
        }
        return Player(
        playerId = playerId
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Player) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    }
}
