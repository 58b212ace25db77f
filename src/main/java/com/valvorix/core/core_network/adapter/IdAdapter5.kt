/*
 * Reads and writes the Tournament object of GetPlayersFullRankStatsQuery. It carries one required
 * string field, id, which Apollo's StringAdapter handles.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayersFullRankStatsQuery

object IdAdapter5 : Adapter<GetPlayersFullRankStatsQuery.Tournament> {
    /**
     * The loop consumes field names and stops once selectName returns anything but 0. If no "id"
     * was read, missingField throws instead of yielding a Tournament with a null id.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayersFullRankStatsQuery.Tournament {
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetPlayersFullRankStatsQuery.Tournament(
            id = id ?: missingField(reader, "id")
        )
    }

    /**
     * Only the "id" pair is emitted, with no enclosing braces, so the caller must open and close
     * the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayersFullRankStatsQuery.Tournament) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES = listOf("id")
}
