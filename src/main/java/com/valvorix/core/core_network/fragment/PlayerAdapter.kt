/*
 * Reads and writes SquadPlayerFragment.PlayerItem, a wrapper whose single player field is passed
 * to IdFragmentAdapter4 as a nullable nested object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayerAdapter : Adapter<SquadPlayerFragment.PlayerItem> {
    private val PLAYER_FIELDS = listOf("player")

    override fun fromJson(
        `reader`: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SquadPlayerFragment.PlayerItem {
        var player: TeamInformation.IdFragment? = null

        // No required-field check follows: if player is absent or JSON null, the item is built
        // with player = null, so {} and {"player":null} both parse.
        while (true) {
            when (reader.selectName(PLAYER_FIELDS)) {
                0 -> player = IdFragmentAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return SquadPlayerFragment.PlayerItem(player)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SquadPlayerFragment.PlayerItem
    ) {
        // A null player is written as an explicit JSON null through nullable().
        writer.name("player")
        IdFragmentAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.player)
    }
}
