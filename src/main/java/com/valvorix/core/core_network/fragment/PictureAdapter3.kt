/*
 * Converts between RefereeStatFragment.Citizenship and a JSON object whose single required field,
 * picture, is read and written as a nested object by MainFragmentAdapter4.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PictureAdapter3 : Adapter<RefereeStatFragment.Citizenship> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefereeStatFragment.Citizenship {
        var picture: RefereeStatFragment.Picture? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> picture = MainFragmentAdapter4.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the JSON has no picture field, missingField throws instead of building a Citizenship
        // without a picture.
        return RefereeStatFragment.Citizenship(
            picture = picture ?: missingField(reader, "picture")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefereeStatFragment.Citizenship) {
        writer.name("picture")
        // Plain obj() is used here, unlike obj(true), so the nested object is not buffered first.
        MainFragmentAdapter4.obj().toJson(writer, customScalarAdapters, value.picture)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "picture"
    )
}
