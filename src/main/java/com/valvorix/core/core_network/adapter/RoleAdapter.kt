/*
 * Converts a line-up Roster between JSON and Kotlin. fromJson collects role, activeInjuries and
 * career from one object and hands each nested value to its own adapter. toJson writes the same
 * three names back in that order.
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
import com.valvorix.core.core_network.GetTeamLineUpQuery

object RoleAdapter : Adapter<GetTeamLineUpQuery.Roster> {
    /**
     * Indexes 0, 1 and 2 in this list are the when branches below, so adding or reordering names
     * must change both.
     */
    private val RESPONSE_NAMES_38 = listOf("role", "activeInjuries", "career")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamLineUpQuery.Roster {
        var role: String? = null
        var activeInjuries: List<GetTeamLineUpQuery.ActiveInjury>? = null
        var career: GetTeamLineUpQuery.Career? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES_38)) {
                0 -> role = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> activeInjuries =
                    ActiveFlagAdapter2.obj().list().fromJson(reader, customScalarAdapters)
                // career is wrapped in nullable, so a JSON null or an absent key both leave it
                // null without an error.
                2 -> career =
                    PlayerInfoAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // role and activeInjuries are required, and missingField throws if either never appeared.
        // An empty array still passes, so {"role":"x","activeInjuries":[]} yields an empty list
        // and a null career.
        requireNotNull(role) { missingField(reader, "role") }
        requireNotNull(activeInjuries) { missingField(reader, "activeInjuries") }
        return GetTeamLineUpQuery.Roster(role, activeInjuries, career)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamLineUpQuery.Roster) {
        writer.name("role")
        StringAdapter.toJson(writer, customScalarAdapters, value.role)
        writer.name("activeInjuries")
        ActiveFlagAdapter2.obj().nullable().list().toJson(writer, customScalarAdapters, value.activeInjuries)
        writer.name("career")
        PlayerInfoAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.career)
    }
}
