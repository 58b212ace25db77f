/*
 * Converts between a JSON object with one optional "defaultValue" string and
 * SeasonTournamentFragment.InterfaceTitle. fromJson reads the key into a local before building the
 * result, and toJson writes the same key back.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ArgumentDefaultValueAdapter : Adapter<SeasonTournamentFragment.InterfaceTitle> {
    private val RESPONSE_NAMES: List<String> = listOf("defaultValue")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SeasonTournamentFragment.InterfaceTitle {
        var defaultValue: String? = null
        // The loop runs only while selectName returns 0, the index of "defaultValue", and ends on
        // any other result. If the key repeats, the last value read wins. If it never appears,
        // defaultValue stays null and the result still builds.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        return SeasonTournamentFragment.InterfaceTitle(
            defaultValue = defaultValue
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeasonTournamentFragment.InterfaceTitle
    ) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
