/*
 * Maps a team line-up object into StatTeam: a required "type" string, an optional "captain" object
 * and a required "roster" list. It writes the object back in the same key order. The captain goes
 * through TagAdapter5 and each roster entry through RoleAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamLineUpQuery.Captain
import com.valvorix.core.core_network.GetTeamLineUpQuery.Roster
import com.valvorix.core.core_network.GetTeamLineUpQuery.StatTeam

object TeamRosterAdapter : Adapter<StatTeam> {
    /**
     * The index in this list is what selectName returns: 0 is type, 1 is captain and 2 is roster.
     */
    private val RESPONSE_NAMES = listOf("type", "captain", "roster")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatTeam {
        var type: String? = null
        var captain: Captain? = null
        var roster: List<Roster?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> captain = TagAdapter5.obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                // nullable sits inside list, so the array itself must be present but each element
                // may be null. For example, [null, {...}] gives a two-entry list whose first item
                // is null.
                2 -> roster = RoleAdapter.obj()
                    .nullable()
                    .list()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // type and roster are checked after the loop because keys can arrive in any order; captain
        // has no check and may stay null.
        type ?: missingField(reader, "type")

        roster ?: missingField(reader, "roster")

        return StatTeam(
            type = type,
            captain = captain,
            roster = roster
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StatTeam
    ) {
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("captain")
        TagAdapter5.obj()
            .nullable()
            .toJson(writer, customScalarAdapters, value.captain)
        writer.name("roster")
        RoleAdapter.obj()
            .nullable()
            .list()
            .toJson(writer, customScalarAdapters, value.roster)
    }
}
