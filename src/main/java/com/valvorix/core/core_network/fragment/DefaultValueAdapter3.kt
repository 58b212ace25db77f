/*
 * Reads and writes the single optional defaultValue field of a tournament title. A missing key and
 * a JSON null both leave defaultValue null, so reading always yields a Title and never throws for
 * a missing field.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueAdapter3 : Adapter<TagTournamentInfoFragment.Title> {

    private val RESPONSE_NAMES = listOf<String>("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagTournamentInfoFragment.Title {
        var __defaultValue: kotlin.String? = null
        // Only the one listed name is captured, and any other selectName result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TagTournamentInfoFragment.Title(
            defaultValue = __defaultValue
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagTournamentInfoFragment.Title,
    ) {
        // The key is always written, as an explicit null when defaultValue is null.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
