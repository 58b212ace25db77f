/*
 * Reads and writes MatchSquadTeamFragment as JSON with two fields: a required starting_lineup
 * object handled by ManagerFragmentAdapter and an optional formation handled by
 * CodeFragmentAdapter. Fields are matched by name in any order and written back in a fixed order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LineupAdapter : Adapter<MatchSquadTeamFragment> {

    private val RESPONSE_NAMES = listOf("starting_lineup", "formation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchSquadTeamFragment {
        var starting_lineup: MatchSquadTeamFragment.StartingLineup? = null
        var formation: LineupFragment.Formation? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) reads the nested object in buffered mode, which lets the inner adapter
                // rewind over it.
                0 -> starting_lineup =
                    ManagerFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)

                // nullable() turns a JSON null into a null formation, and the variable also stays
                // null if the key never appears.
                1 -> formation = CodeFragmentAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        return MatchSquadTeamFragment(
            startingLineup = starting_lineup
                ?: missingField(reader, "starting_lineup"),
            formation = formation
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchSquadTeamFragment) {
        writer.name("starting_lineup")
        ManagerFragmentAdapter.obj(true).toJson(
            writer,
            customScalarAdapters,
            value.startingLineup
        )
        writer.name("formation")
        CodeFragmentAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.formation
        )
    }
}
