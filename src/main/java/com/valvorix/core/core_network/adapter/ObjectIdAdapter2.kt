/*
 * Reads and writes the reaction result of the add-reactions mutation, which carries only the
 * string objectID.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.AddReactionsToContentMutation.React

object ObjectIdAdapter2 : Adapter<React> {

    private val RESPONSE_NAMES = listOf("objectID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): React {
        var objectID: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter reads the value as a string; if the key repeats, the last value
                // read is kept.
                0 -> objectID = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // objectID is required: if the key never appears, missingField throws instead of building
        // a React with a null id.
        return React(
            objectID = objectID ?: missingField(reader, "objectID")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: React) {
        writer.name("objectID")
        StringAdapter.toJson(writer, customScalarAdapters, value.objectID)
    }
}
