/*
 * Converts GetTagTournamentTransfersQuery.TeamOutCountryPicture to and from a JSON object that
 * holds one required string, main.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

object TeamOutCountryPictureAdapter : Adapter<GetTagTournamentTransfersQuery.TeamOutCountryPicture> {
    private val RESPONSE_NAMES = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentTransfersQuery.TeamOutCountryPicture {
        var _main: String? = null
        // Loops until selectName yields no match, so a repeated main simply overwrites the earlier
        // value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If main never appeared, missingField throws with the reader's current path instead of a
        // picture being built without main.
        return GetTagTournamentTransfersQuery.TeamOutCountryPicture(
            main = _main ?: missingField(reader, "main")
        )
    }

    /**
     * Writes only the main pair; the enclosing braces come from the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentTransfersQuery.TeamOutCountryPicture) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
