/*
 * Converts the TeamOutCountry object of the tournament transfers query between JSON and its model.
 * The object carries only a required nested picture, which is delegated to
 * TeamOutCountryPictureAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.adapter.TeamOutCountryPictureAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

object PictureAdapter : Adapter<GetTagTournamentTransfersQuery.TeamOutCountry> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentTransfersQuery.TeamOutCountry {
        var picture: GetTagTournamentTransfersQuery.TeamOutCountryPicture? = null
        // The labeled break leaves the while loop from inside when, and any selectName result
        // other than 0 ends reading.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The picture is a nested object, so TeamOutCountryPictureAdapter is wrapped with obj() to read
                // its braces.
                0 -> picture = TeamOutCountryPictureAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing picture key makes missingField throw instead of returning, so a TeamOutCountry
        // never holds a null picture.
        return GetTagTournamentTransfersQuery.TeamOutCountry(
            picture = picture ?: missingField(reader, "picture"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentTransfersQuery.TeamOutCountry) {
        writer.name("picture")
        // Serializing reuses the obj()-wrapped adapter, so picture is written as its own nested
        // object after its name.
        TeamOutCountryPictureAdapter.obj().toJson(writer, customScalarAdapters, value.picture)
    }

    private val RESPONSE_NAMES = listOf("picture")
}
