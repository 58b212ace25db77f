/*
 * Reads and writes the Team object of GetMatchTableTabDataQuery, which holds two required strings,
 * id and type.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchTableTabDataQuery

object IdTypeAdapter2 : Adapter<GetMatchTableTabDataQuery.Team> {
    private val RESPONSE_NAMES = listOf("id", "type")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.Team {
        var id: String? = null
        var type: String? = null
        while (true) {
            // selectName returns the position in RESPONSE_NAMES, so 0 fills id and 1 fills type.
            // Key order in the JSON does not matter: {"type":"x","id":"7"} fills both.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each field is checked after the loop. When id is missing, missingField fails on id
        // before type is checked.
        return GetMatchTableTabDataQuery.Team(
            id = id ?: missingField(reader, "id"),
            type = type ?: missingField(reader, "type")
        )
    }

    /**
     * Output always has id first and then type, whatever order the input used.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Team) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
