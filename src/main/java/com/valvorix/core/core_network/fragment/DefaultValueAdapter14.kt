/*
 * Converts the object holding a single optional defaultValue string to and from
 * SeasonTournamentFragment.Title. fromJson collects the field by name and builds the value, and
 * toJson writes it back under the same key, emitting an explicit null when it is absent.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueAdapter14 : Adapter<SeasonTournamentFragment.Title> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SeasonTournamentFragment.Title {
        var defaultValue: String? = null
        // Any selectName result other than 0 ends the loop. A missing key and a JSON null both
        // leave defaultValue null, and neither case raises an error, because the field is
        // optional.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SeasonTournamentFragment.Title(
            defaultValue = defaultValue
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeasonTournamentFragment.Title,
    ) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
