/*
 * Reads and writes the JSON object that holds one optional "career" field, mapping it to and from
 * Player. The nested value goes through TypenameFragmentAdapter61 wrapped as a buffered, nullable
 * object, so a JSON null or an absent key both leave career null with no error.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamCostQuery.Career
import com.valvorix.core.core_network.GetTeamCostQuery.Player

object CareerAdapter : Adapter<Player> {
    /**
     * The position of a name in this list is the index selectName returns, which the when branch
     * below matches.
     */
    private val RESPONSE_NAMES = listOf("career")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player {
        var career: Career? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> career = TypenameFragmentAdapter61.obj(true)
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Player(
            career = career
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Player
    ) {
        writer.name("career")
        TypenameFragmentAdapter61.obj(true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.career)
    }
}
