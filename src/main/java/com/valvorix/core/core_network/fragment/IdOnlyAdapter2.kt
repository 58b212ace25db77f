/*
 * Converts an object with a single required string id to and from IdOnlyData, writing only that
 * field into an object the caller has already opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdOnlyAdapter2 : Adapter<IdOnlyData> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdOnlyData {
        var id: String? = null

        // Only index 0 stores a value, and a duplicate id keeps the last value read.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // missingField throws, so IdOnlyData is built only with a non-null id.
        if (id == null) {
            missingField(reader, "id")
        }

        return IdOnlyData(
            id = id,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdOnlyData) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
