/*
 * Converts UploadByFile, whose single required "uploadURL" field is typed Any and read through
 * AnyAdapter, so its Kotlin type follows whatever JSON value arrives.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.UploadAvatarMutation

object UploadUrlAdapter : Adapter<UploadAvatarMutation.UploadByFile> {
    private val FIELD_NAMES = listOf(
        "uploadURL"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadAvatarMutation.UploadByFile {
        var uploadURL: Any? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // AnyAdapter maps a JSON string to String, a number to a numeric value, an object
                // to a Map and an array to a List; for example, {"uploadURL":"x"} gives the String
                // "x".
                0 -> uploadURL = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A JSON null also reads as null, so it fails here exactly like an absent key.
        if (uploadURL == null) {
            missingField(reader, "uploadURL")
        }
        return UploadAvatarMutation.UploadByFile(
            uploadURL = uploadURL
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UploadAvatarMutation.UploadByFile
    ) {
        writer.name("uploadURL")
        AnyAdapter.toJson(writer, customScalarAdapters, value.uploadURL)
    }
}
