package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PictureAdapter : Adapter<PictureFragment.Picture> {
    private val RESPONSE_NAMES: List<String> = listOf("main")

    /**
     * Reads the single required field main; a missing main throws through missingField. A repeated
     * key keeps the last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PictureFragment.Picture {
        var main: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            main = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        if (main == null) {
            missingField(reader, "main")
        }
        return PictureFragment.Picture(
            main
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PictureFragment.Picture,
    ) {
        // Writes only the field; opening and closing the object is left to the caller.
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
