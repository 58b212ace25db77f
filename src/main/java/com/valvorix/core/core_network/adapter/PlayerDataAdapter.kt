/*
 * Converts the PlayerData object of GetTeamLineUpLoanPlayersQuery to and from JSON; its single
 * player field is an optional nested object read and written by PlayerAdapter4.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery

object PlayerDataAdapter : Adapter<GetTeamLineUpLoanPlayersQuery.PlayerData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamLineUpLoanPlayersQuery.PlayerData {
        var player: GetTeamLineUpLoanPlayersQuery.Player? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // A null or missing player yields PlayerData(null) with no error, because the adapter
            // is made nullable and no missingField check follows.
            player = PlayerAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return GetTeamLineUpLoanPlayersQuery.PlayerData(player)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamLineUpLoanPlayersQuery.PlayerData) {
        writer.name("player")
        // Writing always emits the player key, with a JSON null when value.player is null.
        PlayerAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.player)
    }

    private val RESPONSE_NAMES = listOf("player")
}
