/*
 * Converts a career entry between JSON and TeamInformation.Career, which holds only the nullable
 * player object, read and written through CurrentNationalFragmentAdapter. fromJson loops over
 * names until selectName reports none from the list. toJson writes the single player field into an
 * object the caller has already opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayerDataAdapter : com.apollographql.apollo.api.Adapter<TeamInformation.Career> {
    private val RESPONSE_NAMES = listOf("player")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TeamInformation.Career {
        var _player: TeamInformation.Player? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _player =
                CurrentNationalFragmentAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent or null player gives Career(player = null) rather than an error, since no
        // field here is required.
        return TeamInformation.Career(
            player = _player
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TeamInformation.Career
    ) {
        writer.name("player")
        CurrentNationalFragmentAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.player)
    }
}
