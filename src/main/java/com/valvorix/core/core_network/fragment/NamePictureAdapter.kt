/*
 * Maps a JSON object with a required name string and a required nested picture object to a
 * Citizenship value and back.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object NamePictureAdapter : Adapter<Citizenship> {

    private val responseNames = listOf("name", "picture")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Citizenship {
        var name: String? = null
        var picture: Picture? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() wraps MainNameAdapter2 so the picture value is read as its own nested JSON
                // object rather than from the current one.
                1 -> picture = MainNameAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required. If either key is absent, its variable stays null and
        // missingField reports that field by name.
        return Citizenship(
            name = name ?: missingField(reader, "name"),
            picture = picture ?: missingField(reader, "picture")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Citizenship) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("picture")
        // Writing mirrors reading: picture goes out as a nested object under its own key.
        MainNameAdapter2.obj().toJson(writer, customScalarAdapters, value.picture)
    }
}
