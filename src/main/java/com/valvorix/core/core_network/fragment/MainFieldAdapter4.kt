/*
 * Serializes PictureOwnerFragment.Picture1, whose only field is the required string main. fromJson
 * keeps reading names until selectName returns an index outside RESPONSE_NAMES, then builds the
 * object. toJson casts its argument to Picture1, and writeValue writes the one field.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainFieldAdapter4 : Adapter<Any> {
    private val RESPONSE_NAMES: List<String> = listOf("main")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        writeValue(writer, customScalarAdapters, value as PictureOwnerFragment.Picture1)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PictureOwnerFragment.Picture1 {
        var main: String? = null

        // The else branch is the loop's only exit, so reading stops as soon as selectName stops
        // reporting the listed name.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing main reaches missingField, which throws, so Picture1 is built only when the
        // response carried the field.
        return PictureOwnerFragment.Picture1(
            main = main ?: missingField(reader, "main")
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PictureOwnerFragment.Picture1
    ) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
