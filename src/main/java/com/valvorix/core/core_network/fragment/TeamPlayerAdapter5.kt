/*
 * Converts a roster entry between JSON and TeamInformation.Roster. fromJson gathers role and
 * career into locals as they arrive, in any order, then builds the entry. toJson writes the same
 * two fields back in list order and leaves the enclosing braces to its caller.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamPlayerAdapter5 : Adapter<TeamInformation.Roster> {
    private val RESPONSE_NAMES = listOf("role", "career")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamInformation.Roster {
        var _role: String? = null
        var _career: Career? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _role = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _career = PlayerAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // role is required, so {"career":null} alone makes missingField throw. career stays null
        // when it is absent or JSON null: {"role":"coach"} gives Roster(role="coach",
        // career=null).
        return TeamInformation.Roster(
            role = _role ?: missingField(reader, "role"),
            career = _career,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamInformation.Roster) {
        writer.name("role")
        StringAdapter.toJson(writer, customScalarAdapters, value.role)
        writer.name("career")
        PlayerAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.career)
    }
}
