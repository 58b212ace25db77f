/*
 * Maps the country part of the tag team header query, whose sole required field, picture, is
 * parsed and written by MainValueAdapter wrapped in obj(). Reading scans the object's keys, keeps
 * the picture value when found and rejects an object without it. Writing always emits the picture
 * key followed by the nested object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object PictureAdapter7 : Adapter<GetTagTeamHeaderDataByIdQuery.Country> {
    private val RESPONSE_NAMES = listOf("picture")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTagTeamHeaderDataByIdQuery.Country {
        var picture: GetTagTeamHeaderDataByIdQuery.Main? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If picture appears more than once, the later value replaces the earlier one,
                // because each match reassigns the variable.
                0 -> picture = MainValueAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so a Country is only built once picture has been read.
        if (picture == null) {
            missingField(reader, "picture")
        }

        return GetTagTeamHeaderDataByIdQuery.Country(
            picture = picture
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTeamHeaderDataByIdQuery.Country
    ) {
        writer.name("picture")
        MainValueAdapter.obj().toJson(writer, customScalarAdapters, value.picture)
    }
}
