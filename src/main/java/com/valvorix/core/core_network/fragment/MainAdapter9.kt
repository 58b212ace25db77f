/*
 * Reads and writes PictureHostFragment.Picture2, an object with one required string field, main.
 * fromJson scans the object's names with selectName, and toJson casts its value before delegating
 * to writeValue, which emits that single field.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainAdapter9 : Adapter<Any> {
    private val RESPONSE_NAMES: List<String> = listOf("main")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        writeValue(writer, customScalarAdapters, value as PictureHostFragment.Picture2)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PictureHostFragment.Picture2 {
        var main: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If no main was read, missingField throws instead of building Picture2, so a response
        // lacking the field fails here rather than carrying a null.
        return PictureHostFragment.Picture2(
            main = main ?: missingField(reader, "main")
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PictureHostFragment.Picture2
    ) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
