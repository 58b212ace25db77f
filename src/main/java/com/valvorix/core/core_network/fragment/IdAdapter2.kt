/*
 * Converts the single-field TeamInformation.TagEntry to and from JSON. fromJson reads the id
 * string out of an object the caller has already opened and fails if id is absent, while toJson
 * writes id back as one name-value pair.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdAdapter2 :
    Adapter<TeamInformation.TagEntry> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TeamInformation.TagEntry {
        var id: kotlin.String? = null

        // The loop runs until selectName yields something other than 0, which happens once no
        // listed key remains. A repeated id key simply overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return com.valvorix.core.core_network.fragment.TeamInformation.TagEntry(
            id = id ?: missingField(reader, "id")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TeamInformation.TagEntry
    ) = write(
        writer,
        customScalarAdapters,
        value
    )

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TeamInformation.TagEntry
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES = listOf("id")
}
