/*
 * Converts TeamSettingsInput.LastFive to and from JSON. Its one field, lastFive, is an optional
 * array of optional player entries handled by StatResultAdapter3.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.TeamSettingsInput

object LastFiveAdapter4 : Adapter<TeamSettingsInput.LastFive> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamSettingsInput.LastFive {
        var lastFive: List<TeamSettingsInput.PlayerFragmentData?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The adapter chain reads from the inside out: obj() wraps each entry, the first
                // nullable() allows null entries, list() reads the array, and the outer nullable()
                // allows the whole array to be null. So an array holding null and one object gives
                // a two-element list whose first item is null.
                0 -> lastFive = StatResultAdapter3.obj().nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TeamSettingsInput.LastFive(
            lastFive = lastFive
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamSettingsInput.LastFive) {
        writer.name("lastFive")
        StatResultAdapter3.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.lastFive)
    }

    private val RESPONSE_NAMES: List<String> = listOf("lastFive")
}
