/*
 * Converts between a JSON object describing the players leaving and entering in a substitution and
 * MatchSquadLineUpListFragment.Substitution. Each side is a nested object with its own adapter:
 * PersonDetailsAdapter handles playerOut and PlayerFragmentAdapter3 handles playerIn. Either side
 * may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object SubstitutionAdapter : Adapter<MatchSquadLineUpListFragment.Substitution> {
    private val fieldNames = listOf("playerOut", "playerIn")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchSquadLineUpListFragment.Substitution {
        var playerOut: MatchSquadLineUpListFragment.PlayerOut? = null
        var playerIn: MatchSquadLineUpListFragment.PlayerIn? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // nullable() lets a JSON null through as null, and obj() has the inner adapter
                // read the whole nested object.
                0 -> playerOut = PersonDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> playerIn = PlayerFragmentAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There are no missingField checks here, so an absent key or a null value leaves that side
        // null. For example, {} gives a Substitution with both players null.
        return MatchSquadLineUpListFragment.Substitution(
            playerOut = playerOut,
            playerIn = playerIn
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchSquadLineUpListFragment.Substitution
    ) {
        // Both keys are always written, with a null value for a missing player.
        writer.name("playerOut")
        PersonDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.playerOut)
        writer.name("playerIn")
        PlayerFragmentAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.playerIn)
    }
}
