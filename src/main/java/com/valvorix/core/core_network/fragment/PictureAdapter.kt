/*
 * Holds two separate adapters for small image objects. PictureAdapter decodes the nationality
 * wrapper and hands its required picture object to MainFragmentAdapter2. PictureAdapter4 reads a
 * single required main string into PictureFragment.Picture. Both write only field names and
 * values, leaving the object braces to the caller.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PictureAdapter : Adapter<StatManagerFragment.Nationality> {
    private val RESPONSE_NAMES = listOf("picture")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatManagerFragment.Nationality {
        var picture: StatManagerFragment.Picture? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested picture object around MainFragmentAdapter2.
                // There is no nullable() in this chain.
                0 -> picture = MainFragmentAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent picture makes missingField throw.
        return StatManagerFragment.Nationality(
            picture = picture ?: missingField(reader, "picture")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatManagerFragment.Nationality) {
        writer.name("picture")
        MainFragmentAdapter2.obj().toJson(writer, customScalarAdapters, value.picture)
    }
}

object PictureAdapter4 : Adapter<PictureFragment.Picture> {
    private val RESPONSE_NAMES: List<String> = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PictureFragment.Picture {
        var main: String? = null
        // The loop runs while selectName returns 0, which means main. With only one listed name,
        // it stops at the same point as the when-based loops.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            main = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // missingField throws, so past this check main is non-null and can go straight into the
        // constructor.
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
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
