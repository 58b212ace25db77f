/*
 * Converts a RosterEntry made of a required role string and an optional career object, whose
 * fields PlayerAdapter2 reads and writes.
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

internal object RoleCareerFragmentAdapter : Adapter<RosterEntry> {
    private val RESPONSE_NAMES: List<String> = listOf("role", "career")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RosterEntry {
        var role: String? = null
        var career: Career? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> role = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() lets a JSON null produce a null career, and obj() handles the braces
                // when an object is present. A missing career key also leaves career null.
                1 -> career = PlayerAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only role is checked. {"career": null} with no role ends in missingField, while {"role":
        // "x"} alone gives RosterEntry(role = "x", career = null).
        return RosterEntry(
            role = role ?: missingField(reader, "role"),
            career = career
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RosterEntry) {
        writer.name("role")
        StringAdapter.toJson(writer, customScalarAdapters, value.role)
        writer.name("career")
        PlayerAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.career)
    }
}
