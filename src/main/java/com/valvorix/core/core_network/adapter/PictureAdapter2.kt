/*
 * Converts a TeamCountry object to and from JSON. Its single required field, "picture", is parsed
 * and written by PictureFieldsAdapter wrapped with obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery.CountryPicture
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery.TeamCountry

object PictureAdapter2 : Adapter<TeamCountry> {
    private val RESPONSE_NAMES = listOf("picture")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamCountry {
        var _picture: CountryPicture? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No nullable() wrapper is applied, so the picture value must be a JSON object
                // rather than a JSON null.
                0 -> _picture = PictureFieldsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "picture" never appeared, missingField throws instead of building a TeamCountry
        // without a picture.
        return TeamCountry(
            picture = _picture ?: missingField(reader, "picture")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamCountry) {
        writer.name("picture")
        PictureFieldsAdapter.obj().toJson(writer, customScalarAdapters, value.picture)
    }
}
