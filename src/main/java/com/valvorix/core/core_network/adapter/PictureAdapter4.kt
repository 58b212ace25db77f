/*
 * Converts the PictureWrapper object of a GetTagTeamTransfersQuery response to and from JSON. Its
 * one field, picture, is a nested object read and written by MainAdapter7.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

object PictureAdapter4 : Adapter<GetTagTeamTransfersQuery.PictureWrapper> {

    private val RESPONSE_NAMES = listOf("picture")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamTransfersQuery.PictureWrapper {
        var picture: GetTagTeamTransfersQuery.PictureItem? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> picture = MainAdapter7.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // picture has no nullable wrapper, so the key is required: if the loop ends without seeing
        // it, missingField throws rather than returning a wrapper with no picture.
        return GetTagTeamTransfersQuery.PictureWrapper(
            picture = picture ?: missingField(reader, "picture")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamTransfersQuery.PictureWrapper) {
        writer.name("picture")
        MainAdapter7.obj().toJson(writer, customScalarAdapters, value.picture)
    }
}
