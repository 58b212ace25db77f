/*
 * Converts a JSON object into CostPlayerCareerFragment.CurrentClub and writes it back with the
 * keys in a fixed order: "id", "name", then "picture". The two strings go through StringAdapter.
 * The nested "picture" object is handled by MainFieldFragmentAdapter wrapped in obj(), which opens
 * and closes that nested object around the delegate's own field handling.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object IdNamePictureFragmentAdapter :
    Adapter<CostPlayerCareerFragment.CurrentClub> {

    private val RESPONSE_NAMES = listOf("id", "name", "picture")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CostPlayerCareerFragment.CurrentClub {
        var id: String? = null
        var name: String? = null
        var picture: CostPlayerCareerFragment.MainPicture? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // This branch consumes the whole nested picture object, so the outer loop resumes
                // at the next key of the club object.
                2 -> picture =
                    MainFieldFragmentAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // All three fields are required. If "picture" is absent, missingField throws even when id
        // and name were read.
        return CostPlayerCareerFragment.CurrentClub(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
            picture = picture ?: missingField(reader, "picture")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CostPlayerCareerFragment.CurrentClub,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("picture")
        MainFieldFragmentAdapter.obj()
            .toJson(writer, customScalarAdapters, value.picture)
    }
}
