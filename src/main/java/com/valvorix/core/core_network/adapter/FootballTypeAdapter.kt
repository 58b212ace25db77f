/*
 * Maps GetTeamTransferWindowsQuery.Stat to and from JSON by passing its one nested field,
 * football, to StatTeamOptionalAdapter wrapped as an object adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamTransferWindowsQuery

object FootballTypeAdapter : Adapter<GetTeamTransferWindowsQuery.Stat> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamTransferWindowsQuery.Stat) = write(writer, customScalarAdapters, value)

    /**
     * selectName returns index 0 for "football", and any other result ends the read loop.
     */
    private val keys = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamTransferWindowsQuery.Stat {
        var football: GetTeamTransferWindowsQuery.Football? = null
        while (true) {
            when (reader.selectName(keys)) {
                0 -> football = StatTeamOptionalAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // football is required, so an object that never contained that key ends in missingField
        // for "football" rather than in a Stat.
        return GetTeamTransferWindowsQuery
            .Stat(football = football ?: missingField(reader, "football"))
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamTransferWindowsQuery.Stat) {
        writer.name("football")
        // No nullable() wrapper is used here because the model's football is passed in non-null.
        StatTeamOptionalAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
