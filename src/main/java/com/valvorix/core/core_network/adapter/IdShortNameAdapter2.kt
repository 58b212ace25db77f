/*
 * Reads and writes the CurrentSeason object of GetTournamentSeasonsWithStatQuery, made of two
 * required strings, "id" and "shortName". The key order in RESPONSE_NAMES fixes the indexes that
 * the when branches test, so the list and the branches must change together. write emits the keys
 * in the same order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentSeasonsWithStatQuery

internal object IdShortNameAdapter2 : Adapter<GetTournamentSeasonsWithStatQuery.CurrentSeason> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentSeasonsWithStatQuery.CurrentSeason {
        var id: String? = null
        var shortName: String? = null
        while (true) {
            // Keys may come in either order, since each is matched by its index, and a repeated
            // key overwrites the earlier value. For example, {"shortName":"A","id":"1"} sets
            // shortName through index 1 and then id through index 0.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shortName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are checked after the loop in argument order. If both keys are missing, the
        // first check fails, so the error reports "id".
        return GetTournamentSeasonsWithStatQuery.CurrentSeason(
            id = id ?: missingField(reader, "id"),
            shortName = shortName ?: missingField(reader, "shortName")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentSeasonsWithStatQuery.CurrentSeason) {
        write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "shortName")

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentSeasonsWithStatQuery.CurrentSeason) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
    }
}
