/*
 * Converts TeamInformation.Legionnaire to and from a JSON object with one optional player. The
 * player object goes through TeamInformationPlayer1Adapter inside obj() and nullable(). A null or
 * absent player therefore gives a Legionnaire with player = null rather than an error.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SquadAdapter5 : Adapter<TeamInformation.Legionnaire> {
    private val RESPONSE_NAMES = listOf("player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamInformation.Legionnaire {
        var _player: TeamInformation.Player1? = null
        // The loop ends on the first selectName result other than 0; a repeated player key keeps
        // the last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _player = TeamInformationPlayer1Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TeamInformation.Legionnaire(
            player = _player,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamInformation.Legionnaire) {
        // The player key is always written, as null when there is no player.
        writer.name("player")
        TeamInformationPlayer1Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.player)
    }
}
