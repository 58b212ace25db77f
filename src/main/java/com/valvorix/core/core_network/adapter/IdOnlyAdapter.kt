/*
 * Converts between JSON and `GetTeamsRankStatsQuery.Tournament`, an object with one required
 * string `id`. Reading loops over names until `selectName` reports no match, and writing emits the
 * same single key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamsRankStatsQuery

object IdOnlyAdapter: Adapter<GetTeamsRankStatsQuery.Tournament> {
    private val FIELD_NAMES = listOf("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamsRankStatsQuery.Tournament {
        var _id: String? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // If "id" appears more than once, each later value overwrites the earlier one.
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object with no "id" key leaves `_id` null, which makes `missingField` fail the parse.
        return GetTeamsRankStatsQuery.Tournament(_id ?: missingField(reader, "id"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamsRankStatsQuery.Tournament) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
