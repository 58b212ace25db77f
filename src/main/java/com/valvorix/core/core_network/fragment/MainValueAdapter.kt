/*
 * Reads and writes a Picture whose single field, main, must be present as a string in the JSON
 * object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object MainValueAdapter : Adapter<Picture> {
    private val RESPONSE_NAMES: List<String> = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Picture {
        var main: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Position 0 in RESPONSE_NAMES is main, and the loop exits on any other selectName
                // result.
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object with no main key reaches this line with main still null, so missingField stops
        // parsing instead of returning a Picture.
        return Picture(
            main = main ?: missingField(reader, "main")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Picture) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
