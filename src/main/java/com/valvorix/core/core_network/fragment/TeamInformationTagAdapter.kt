/*
 * Converts a TeamInformation.Tag to and from JSON with one required string id.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TeamInformationTagAdapter : Adapter<TeamInformation.Tag> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamInformation.Tag {
        var _id: String? = null
        // Repeated id names overwrite the slot, so {"id":"a","id":"b"} gives Tag(id = "b").
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TeamInformation.Tag(
            id = _id ?: missingField(reader, "id"),
        )
    }

    /**
     * Exactly one field is written, so extra fields seen while reading are not kept.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamInformation.Tag) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
