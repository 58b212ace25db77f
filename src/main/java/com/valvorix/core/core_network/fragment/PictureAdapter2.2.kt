package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PictureAdapter2 : Adapter<NamePictureFragment.Picture> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamePictureFragment.Picture {
        var main: String? = null

        while (true) {
            // Branch numbers are positions in NAMES, so reordering that list means renumbering
            // these branches.
            when (reader.selectName(NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent "main" raises an error here instead of building a Picture with a null value.
        if(main == null) {
            missingField(reader, "main")
        }

        return NamePictureFragment.Picture(
            main = main
        )
    }

    /**
     * No beginObject or endObject is called here. Only the "main" pair is written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamePictureFragment.Picture) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }

    private val NAMES: List<String> = listOf("main")
}
