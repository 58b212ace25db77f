/*
 * Converts between GetTagTournamentTransfersQuery.Stat and a JSON object with one "football"
 * field, and hands the nested object to StatTournamentAdapter4 when reading and when writing.
 * fromJson reads names until none from RESPONSE_NAMES matches, then builds Stat. toJson writes the
 * one field back.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

object FootballAdapter25 : Adapter<GetTagTournamentTransfersQuery.Stat> {
    private val RESPONSE_NAMES = listOf("football")

    /**
     * Decode a [GetTagTournamentTransfersQuery.Stat] from the reader
     * The returned object has all its nested objects read from the reader
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagTournamentTransfersQuery.Stat {
        // Stays null until the "football" name is read. If the key appears twice, the later value
        // replaces the earlier one.
        var football: GetTagTournamentTransfersQuery.Football? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football = StatTournamentAdapter4.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The field is required. If the loop ends without reaching index 0, missingField throws
        // instead of building Stat.
        return GetTagTournamentTransfersQuery.Stat(
            football = football ?: missingField(reader, "football"),
        )
    }

    /**
     * Encode the given [value] as JSON and write it to the [writer]
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTournamentTransfersQuery.Stat,
    ) {
        writer.name("football")
        StatTournamentAdapter4.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
