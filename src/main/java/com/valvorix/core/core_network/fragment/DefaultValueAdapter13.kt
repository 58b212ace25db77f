/*
 * Reads and writes the Title object of MatchTeamsFriendlyStandingsFragment, whose only field is an
 * optional defaultValue string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object DefaultValueAdapter13 : Adapter<MatchTeamsFriendlyStandingsFragment.Title> {

    private val RESPONSE_NAMES = listOf("defaultValue")

    /**
     * Reads until selectName returns something other than 0. If defaultValue is absent or JSON
     * null, the result holds null instead of failing, so {} gives Title(defaultValue = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamsFriendlyStandingsFragment.Title {
        var defaultValue: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return MatchTeamsFriendlyStandingsFragment.Title(
            defaultValue = defaultValue
        )
    }

    /**
     * Writes only the name and value; no object begin or end is emitted here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamsFriendlyStandingsFragment.Title) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
