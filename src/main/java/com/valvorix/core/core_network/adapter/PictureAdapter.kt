package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.fragment.MainAdapter5
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

/**
 * TeamOutCountry has a single required field. A response without picture fails through
 * missingField.
 */
object PictureAdapter : Adapter<GetTagTournamentTransfersQuery.TeamOutCountry> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentTransfersQuery.TeamOutCountry {
        var picture: GetTagTournamentTransfersQuery.TeamOutCountryPicture? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The picture is a nested object, so MainAdapter5 is wrapped with obj() to read
                // its braces.
                0 -> picture = MainAdapter5.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetTagTournamentTransfersQuery.TeamOutCountry(
            picture = picture ?: missingField(reader, "picture"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentTransfersQuery.TeamOutCountry) {
        writer.name("picture")
        // Uses the same obj() wrapping as fromJson, so written output reads back with this
        // adapter.
        MainAdapter5.obj().toJson(writer, customScalarAdapters, value.picture)
    }

    private val RESPONSE_NAMES = listOf("picture")
}
