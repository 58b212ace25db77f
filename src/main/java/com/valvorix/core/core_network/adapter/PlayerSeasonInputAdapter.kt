/*
 * Writes the three variables of GetTeammatesQuery (playerId, teamId and seasonName) as JSON
 * strings in that order. Each name is followed at once by its value, and the enclosing object must
 * already be open on the writer.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeammatesQuery

object PlayerSeasonInputAdapter {
    @Suppress("UNCHECKED_CAST")
    fun write(
        writer: JsonWriter,
        value: GetTeammatesQuery,
        customScalarAdapters: CustomScalarAdapters,
        isOptional: Boolean,
    ) {
        writer.name("playerId")
        StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
        writer.name("teamId")
        StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
        writer.name("seasonName")
        StringAdapter.toJson(writer, customScalarAdapters, value.seasonName)
    }
}
