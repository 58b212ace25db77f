/*
 * Reads and writes the single required type string of GetTeamTypeQuery.StatTeam.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamTypeQuery

internal object EntityTypeAdapter: Adapter<GetTeamTypeQuery.StatTeam> {
    private val RESPONSE_NAMES = listOf("type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamTypeQuery.StatTeam {
        var type: String? = null

        // Any selectName result other than index 0 ends the loop, so type is the only field this
        // adapter keeps.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws when type was never read, so the constructor below only receives a
        // string that was parsed.
        if (type == null) {
            missingField(reader, "type")
        }

        return GetTeamTypeQuery.StatTeam(
            type = type)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamTypeQuery.StatTeam
    ) {
        // Writes into an object the caller has already opened, mirroring the one field that
        // fromJson expects.
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
