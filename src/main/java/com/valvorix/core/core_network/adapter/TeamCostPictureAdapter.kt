/*
 * Maps a team picture object from the team cost query to and from GetTeamCostQuery.Picture, which
 * holds one required string, main.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamCostQuery

object TeamCostPictureAdapter : Adapter<GetTeamCostQuery.Picture> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamCostQuery.Picture {
        var _main: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // A second main key overwrites the first; the loop ends at the first selectName
                // result other than 0.
                0 -> _main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object without main, such as {}, reaches this point with _main null and fails in
        // missingField.
        return GetTeamCostQuery.Picture(
            main = _main ?: missingField(reader, "main")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamCostQuery.Picture
    ) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }

    private val RESPONSE_KEYS = listOf("main")
}
