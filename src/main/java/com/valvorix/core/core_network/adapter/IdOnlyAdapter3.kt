/*
 * Reads and writes the season object of the match season query, which holds only a required string
 * id. fromJson reads "id" through StringAdapter and rejects the object if the id never arrived;
 * toJson writes "id" back.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchSeasonQuery

object IdOnlyAdapter3 : Adapter<GetMatchSeasonQuery.GetMatchSeasonSeason> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMatchSeasonQuery.GetMatchSeasonSeason {
        var id: String? = null

        // The loop ends once selectName returns anything other than 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Because missingField does not return, id is known to be non-null for the constructor
        // call below.
        if (id == null) {
            missingField(reader, "id")
        }

        return GetMatchSeasonQuery.GetMatchSeasonSeason(
            id = id,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchSeasonQuery.GetMatchSeasonSeason,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
