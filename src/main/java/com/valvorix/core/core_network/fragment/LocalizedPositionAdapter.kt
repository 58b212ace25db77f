/*
 * Maps MatchSquadPlayerFragment.Position2 to and from a JSON object whose "localizedPosition" and
 * "abbreviation" strings are both optional. Each is read with NullableStringAdapter and nothing
 * calls missingField, so an absent key never causes a failure; the field just stays null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object LocalizedPositionAdapter : Adapter<MatchSquadPlayerFragment.Position2> {
    private val RESPONSE_KEYS = listOf("localizedPosition", "abbreviation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchSquadPlayerFragment.Position2 {
        var localizedPosition: String? = null
        var abbreviation: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> localizedPosition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For example, {"abbreviation":"GK"} yields localizedPosition = null and abbreviation =
        // "GK".
        return MatchSquadPlayerFragment.Position2(
            localizedPosition = localizedPosition,
            abbreviation = abbreviation
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchSquadPlayerFragment.Position2) {
        writer.name("localizedPosition")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.localizedPosition)
        writer.name("abbreviation")
        // Both names are always written, with JSON null for a null field, so a round trip turns an
        // absent key into an explicit null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
    }
}
