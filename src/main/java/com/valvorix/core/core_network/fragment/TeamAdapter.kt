/*
 * Reads and writes the team object of a player key statistic, which holds a single required
 * string, type.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object StatTeamTypeAdapter : Adapter<PlayerKeyStatisticFragment.Team> {
    private val TYPE_NAMES = listOf("type")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerKeyStatisticFragment.Team {
        var type: String? = null

        while (true) {
            when (reader.selectName(TYPE_NAMES)) {
                0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object without a type key reaches here with type null, and missingField then throws
        // instead of building a Team.
        return PlayerKeyStatisticFragment.Team(
            type = type ?: missingField(reader, "type"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerKeyStatisticFragment.Team) {
        // Only the type key is written; the caller supplies the enclosing braces.
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
