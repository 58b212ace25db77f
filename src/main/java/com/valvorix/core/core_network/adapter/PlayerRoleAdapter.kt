/*
 * Maps GetTeamSquadStatisticsQuery.Roster, which has a required role, a required list of active
 * injuries and an optional career. fromJson reads the keys in any order and checks the required
 * ones once the object ends. toJson writes the three keys in a fixed order, passing injuries to
 * ActiveAdapter2 and career to PlayerSeasonAdapter.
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

object PlayerRoleAdapter : Adapter<GetTeamSquadStatisticsQuery.Roster> {
    private val RESPONSE_NAMES = listOf("role", "activeInjuries", "career")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSquadStatisticsQuery.Roster {
        var role: String? = null
        var activeInjuries: List<GetTeamSquadStatisticsQuery.ActiveInjury>? = null
        var career: GetTeamSquadStatisticsQuery.Career? = null
        while (true) {
            // The indices follow RESPONSE_NAMES: 0 is role, 1 is activeInjuries and 2 is career.
            // Any other value means the object is finished.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> role = StringAdapter.fromJson(reader, customScalarAdapters)
                // list() reads a JSON array of injury objects. An empty array yields an empty
                // list, which passes the required check below, while a missing key does not.
                1 -> activeInjuries = ActiveAdapter2.obj().list().fromJson(reader, customScalarAdapters)
                2 -> career = PlayerSeasonAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    // career is not checked, so a response without it still builds a Roster with
                    // career set to null.
                    return GetTeamSquadStatisticsQuery.Roster(
                        role = role ?: missingField(reader, "role"),
                        activeInjuries = activeInjuries ?: missingField(reader, "activeInjuries"),
                        career = career
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetTeamSquadStatisticsQuery.Roster) {
        writer.name("role")
        StringAdapter.toJson(writer, customScalarAdapters, value.role)
        writer.name("activeInjuries")
        ActiveAdapter2.obj().nullable().list().toJson(writer, customScalarAdapters, value.activeInjuries)
        writer.name("career")
        PlayerSeasonAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.career)
    }
}
