/*
 * Parses and writes GetTagTeamTransfersQuery.Picture, whose JSON carries one required "picture"
 * object that MainAdapter9 handles inside obj(). The Kotlin property is named mainData while the
 * JSON key stays "picture", so both directions map between the two names.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

object PictureAdapter3 : Adapter<GetTagTeamTransfersQuery.Picture> {
    private val RESPONSE_NAMES = listOf("picture")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamTransfersQuery.Picture {
        var mainData: GetTagTeamTransfersQuery.MainData? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> mainData = MainAdapter9.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An absent "picture" key makes missingField throw, and with no nullable() wrapper the
        // value must be a real object.
        return GetTagTeamTransfersQuery.Picture(
            mainData = mainData ?: missingField(reader, "picture")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamTransfersQuery.Picture) {
        writer.name("picture")
        MainAdapter9.obj().toJson(writer, customScalarAdapters, value.mainData)
    }
}
