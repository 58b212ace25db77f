/*
 * Converts a Player that holds one optional currentNational team to and from JSON, handing the
 * team object itself to StatTeamTypeAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CurrentNationalFragmentAdapter : Adapter<TeamInformation.Player> {
    private val RESPONSE_NAMES = listOf("currentNational")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamInformation.Player {
        var currentNational: PlayerKeyStatisticFragment.Team? = null

        loop@while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // obj() wraps StatTeamTypeAdapter so it opens and closes the nested object, and
                // nullable() lets a JSON null map to a null team.
                0 -> currentNational = StatTeamTypeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // No field is required. If the key is absent, the Player is still built, with
        // currentNational null.
        return TeamInformation.Player(
                currentNational = currentNational,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamInformation.Player) {
        writer.name("currentNational")
        // The key is always written, and a null team comes out as JSON null through the nullable
        // wrapper.
        StatTeamTypeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentNational)
    }
}
