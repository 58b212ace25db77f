/*
 * Reads and writes a TeamRef as two required string fields, "id" and "type". fromJson takes each
 * field as it appears, in whatever order the JSON gives them, and then demands both. toJson writes
 * them in the fixed order id, then type.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchTableTabDataQuery.TeamRef

object IdTypeAdapter : Adapter<TeamRef> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamRef {
        var _id: String? = null
        var _type: String? = null
        while (true) {
            // The index is the position in RESPONSE_NAMES: 0 is "id" and 1 is "type". For example,
            // {"type":"x","id":"7"} yields TeamRef(id = "7", type = "x").
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Named arguments are evaluated in order, so when both keys are missing, missingField
        // throws for "id" before "type" is checked.
        return TeamRef(
            id = _id ?: missingField(reader, "id"),
            type = _type ?: missingField(reader, "type"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamRef) {
        writer.name(RESPONSE_NAME_ID)
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name(RESPONSE_NAME_TYPE)
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    private const val RESPONSE_NAME_ID: String = "id"
    private const val RESPONSE_NAME_TYPE: String = "type"
    /**
     * The order of this list fixes the indices used by the when branches above. Reordering it
     * without changing them would swap the two fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf(RESPONSE_NAME_ID, RESPONSE_NAME_TYPE)
}
