/*
 * Converts the tournament object of GetTeamsPerGameRankStatsQuery to and from JSON; the object
 * holds just a required string id.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamsPerGameRankStatsQuery

internal object IdWrapperAdapter2 : Adapter<GetTeamsPerGameRankStatsQuery.Tournament> {
    private val RESPONSE_NAMES = listOf("id")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamsPerGameRankStatsQuery.Tournament {
        var id: String? = null
        // Opening and closing the object is left to the caller; this loop only consumes keys and
        // ends once selectName no longer returns index 0.
        while (true) {
            if (reader.selectName(RESPONSE_NAMES) != 0) break
            id = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // A missing id key leaves the variable null and missingField throws, so callers never get
        // a Tournament with a null id.
        if (id == null) {
            missingField(reader, "id")
        }
        return GetTeamsPerGameRankStatsQuery.Tournament(
            id = id
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamsPerGameRankStatsQuery.Tournament,
    ) {
        writer.name("id")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        )

    }

}
