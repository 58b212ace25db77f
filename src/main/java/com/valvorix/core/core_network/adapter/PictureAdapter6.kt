/*
 * Converts the picture wrapper of the team transfers query in both directions; its single required
 * picture object is handled by MainAdapter10.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

object PictureAdapter6 : Adapter<GetTagTeamTransfersQuery.PictureWrapper2> {
    private val RESPONSE_NAMES = listOf("picture")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamTransfersQuery.PictureWrapper2 {
        var picture: GetTagTeamTransfersQuery.MainValue? = null
        // Loops until selectName returns something other than 0. If the picture key appears twice,
        // it is read again and the later value is kept.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> picture = MainAdapter10.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object without a picture key reaches missingField, which throws.
        return GetTagTeamTransfersQuery.PictureWrapper2(
            picture = picture ?: missingField(reader, "picture")
        )
    }

    /**
     * The caller opens the surrounding object, so this writes only the picture key and its nested
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamTransfersQuery.PictureWrapper2) {
        writer.name("picture")
        MainAdapter10.obj().toJson(writer, customScalarAdapters, value.picture)
    }
}
