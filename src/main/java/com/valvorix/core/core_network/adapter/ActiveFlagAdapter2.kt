/*
 * Converts the ActiveInjury object of the team line-up response between JSON and Kotlin. fromJson
 * reads the fields of an object the caller has already opened and stops at the first name the
 * reader cannot match. toJson writes the single "active" entry into an object the caller opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamLineUpQuery.ActiveInjury

internal object ActiveFlagAdapter2 : Adapter<ActiveInjury> {
    private val RESPONSE_NAMES = listOf("active")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveInjury {
        // Stays null until the "active" key is read, so a missing key can be told apart from
        // false.
        var active: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no "active" key was read, active is still null and missingField throws instead of
        // building the object.
        return ActiveInjury(
            active = active ?: missingField(reader, "active"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ActiveInjury,
    ) {
        writer.name("active")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    }
}
