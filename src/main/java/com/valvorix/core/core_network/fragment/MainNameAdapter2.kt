/*
 * Reads and writes Picture as an object whose only field, main, is a required string; both methods
 * work inside an object the caller has already opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainNameAdapter2 : Adapter<Picture> {

    private val MAIN_NAMES = listOf("main")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Picture {
        var main: String? = null

        // Stops on the first name that is not main, which includes reaching the end of the object.
        loop@ while (true) {
            when (reader.selectName(MAIN_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An absent main makes missingField throw, so no Picture is built without a value.
        return Picture(
            main = main ?: missingField(
                reader,
                "main"
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Picture,
    ) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
