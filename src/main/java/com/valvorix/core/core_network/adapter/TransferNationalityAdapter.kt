/*
 * Converts GetTagTournamentTransfersQuery.Nationality to and from a JSON object whose only field,
 * picture, is a required nested object read and written by MainImageAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

object TransferNationalityAdapter : Adapter<GetTagTournamentTransfersQuery.Nationality> {
    private val RESPONSE_NAMES = listOf("picture")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentTransfersQuery.Nationality {
        var _picture: GetTagTournamentTransfersQuery.Picture? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() reads the braces of the picture object, so MainImageAdapter sees just its
                // fields; no nullable() wrapper is used here.
                0 -> _picture = MainImageAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If picture never appeared, this throws through missingField, so every Nationality
        // carries a picture.
        return GetTagTournamentTransfersQuery.Nationality(
            picture = _picture ?: missingField(reader, "picture")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentTransfersQuery.Nationality) {
        writer.name("picture")
        // The same obj() wrapper is used on the way out, writing picture as a nested object after
        // its name.
        MainImageAdapter.obj().toJson(writer, customScalarAdapters, value.picture)
    }
}
