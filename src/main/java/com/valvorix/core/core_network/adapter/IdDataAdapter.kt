/*
 * Reads and writes the AwayTeam object of TeamIdQuery, which holds only a required id string.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.TeamIdQuery

object IdDataAdapter : Adapter<TeamIdQuery.AwayTeam> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamIdQuery.AwayTeam {
        var id: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // StringAdapter expects a non-null string value, unlike the nullable adapters used for
            // optional fields.
            id = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Throws through missingField when no id key was seen, so AwayTeam is never built with a
        // null id.
        if (id == null) missingField(reader, "id")
        return TeamIdQuery.AwayTeam(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamIdQuery.AwayTeam) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES = listOf("id")
}
