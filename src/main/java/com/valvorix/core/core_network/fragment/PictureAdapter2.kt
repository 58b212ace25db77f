/*
 * Holds two adapters for small picture objects. PictureAdapter2 maps a Citizenship whose one
 * required picture field is a nested object parsed by MainAdapter6. PictureAdapter5 maps a Picture
 * holding one required string, main. Both read with selectName until no listed name is left, and
 * they throw through missingField when a required field never appeared.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PictureAdapter2 : Adapter<TagPlayerRecommendationInfoFragment.Citizenship> {
    private val RESPONSE_NAMES = listOf("picture")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPlayerRecommendationInfoFragment.Citizenship {
        var picture: TagPlayerRecommendationInfoFragment.PictureMain? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj() wraps MainAdapter6 so that it opens and closes the nested picture object
            // around its own field reads.
            picture = MainAdapter6.obj().fromJson(reader, customScalarAdapters)
        }
        return TagPlayerRecommendationInfoFragment.Citizenship(
            picture = picture ?: missingField(reader, "picture")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagPlayerRecommendationInfoFragment.Citizenship) {
        writer.name("picture")
        MainAdapter6.obj().toJson(writer, customScalarAdapters, value.picture)
    }
}

object PictureAdapter5 : Adapter<NamePictureFragment.Picture> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamePictureFragment.Picture {
        var main: String? = null

        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, so past this block main is a non-null String and can go straight
        // into the constructor.
        if(main == null) {
            missingField(reader, "main")
        }

        return NamePictureFragment.Picture(
            main = main
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamePictureFragment.Picture) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }

    /**
     * Declared after the methods but set when the object is initialized, so it is ready before
     * fromJson runs.
     */
    private val NAMES: List<String> = listOf("main")
}
