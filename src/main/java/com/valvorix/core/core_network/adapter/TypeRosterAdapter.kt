/*
 * Maps GetTeamSquadStatisticsQuery.StatTeam to and from JSON: a required type string and a
 * required roster array whose entries are objects read by PlayerRoleAdapter.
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
import com.valvorix.core.core_network.GetTeamSquadStatisticsQuery

object TypeRosterAdapter : Adapter<GetTeamSquadStatisticsQuery.StatTeam> {

    private val RESPONSE_NAMES = listOf<String>("type", "roster")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamSquadStatisticsQuery.StatTeam {
        var type: String? = null
        var roster: List<GetTeamSquadStatisticsQuery.Roster?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                // The wrapper order matters: obj().nullable().list() reads a non-null array whose
                // elements may each be null. For example, [{...}, null] gives a two-item list with
                // a null second entry.
                1 -> roster = PlayerRoleAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        if (type == null) {
            missingField(reader, "type")
        }
        // An empty array passes this check, because only a roster key that never appeared leaves
        // the local null.
        if (roster == null) {
            missingField(reader, "roster")
        }
        return GetTeamSquadStatisticsQuery.StatTeam(type, roster)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSquadStatisticsQuery.StatTeam) {
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("roster")
        // The writer uses the same wrapper chain as the reader, so null entries are written as
        // null array elements.
        PlayerRoleAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.roster)
    }

}
