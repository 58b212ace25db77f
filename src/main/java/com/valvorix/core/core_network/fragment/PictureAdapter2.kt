package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PictureAdapter2 : Adapter<TagPlayerRecommendationInfoFragment.Citizenship> {
    private val RESPONSE_NAMES = listOf("picture")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPlayerRecommendationInfoFragment.Citizenship {
        var picture: TagPlayerRecommendationInfoFragment.PictureMain? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj() without the buffered flag reads the nested object straight from the stream.
            picture = MainAdapter6.obj().fromJson(reader, customScalarAdapters)
        }
        // picture is required, so an absent key throws through missingField.
        return TagPlayerRecommendationInfoFragment.Citizenship(
            picture = picture ?: missingField(reader, "picture")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagPlayerRecommendationInfoFragment.Citizenship) {
        writer.name("picture")
        MainAdapter6.obj().toJson(writer, customScalarAdapters, value.picture)
    }
}
