/*
 * Converts an object holding one required string field, main, to and from MainFieldData. fromJson
 * scans the current object for main, and toJson writes only that field, leaving the enclosing
 * object to the caller.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainFieldAdapter2 : Adapter<MainFieldData> {
    private val RESPONSE_NAMES = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainFieldData {
        var main: String? = null

        // A repeated main keeps the last value read.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Without main, the read fails through missingField instead of building MainFieldData with
        // a null value.
        if (main == null) {
            missingField(reader, "main")
        }

        return MainFieldData(
            main = main,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainFieldData) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
