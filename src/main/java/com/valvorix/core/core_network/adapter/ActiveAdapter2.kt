/*
 * Converts the single-field active object of an injury entry in the team squad statistics response
 * to and from ActiveInjury, reading the Boolean by name and writing it back under the same key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamSquadStatisticsQuery.ActiveInjury

object ActiveAdapter2 : Adapter<ActiveInjury> {

    private val RESPONSE_NAMES = listOf("active")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveInjury {
        var active: Boolean? = null
        // Loops until selectName stops returning 0; a repeated active key overwrites the earlier
        // value, so the last one read wins.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without active fails here through missingField rather than defaulting to
        // false.
        return ActiveInjury(
            active = active ?: missingField(reader, "active")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveInjury) {
        writer.name("active")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    }
}
