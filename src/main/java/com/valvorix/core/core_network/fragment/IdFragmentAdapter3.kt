/*
 * Reads and writes a FragmentData.Id whose only field is id, a required string; a JSON object
 * lacking it makes fromJson throw through missingField.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdFragmentAdapter3 : Adapter<FragmentData.Id> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FragmentData.Id {
        var _id: String? = null
        while (true) {
            // Only result 0 stores a value; every other result ends the loop, and a repeated "id"
            // keeps the last value read.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (_id == null) {
            missingField(reader, "id")
        }
        return FragmentData.Id(_id)
    }

    /**
     * The caller must have opened the object; only the id name and value are written.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FragmentData.Id
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_KEYS = listOf(
        "id",
    )
}
