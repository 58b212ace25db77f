/*
 * Maps PositionFragment.Position2 and its two nullable strings, localizedPosition and
 * abbreviation, to and from JSON. toJson writes both names in a fixed order, while fromJson
 * accepts them in any order because each key is matched by its index in RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object LocalizedPositionAdapter2 : Adapter<PositionFragment.Position2> {
    /**
     * The index order here must match the when branches in fromJson: 0 is localizedPosition and 1
     * is abbreviation.
     */
    private val RESPONSE_NAMES = listOf("localizedPosition", "abbreviation")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PositionFragment.Position2) {
        writer.name("localizedPosition")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.localizedPosition)
        writer.name("abbreviation")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PositionFragment.Position2 {
        var localizedPosition: String? = null
        var abbreviation: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> localizedPosition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A field that was never read stays null, so an object with only abbreviation gives
        // localizedPosition = null.
        return PositionFragment.Position2(
            localizedPosition = localizedPosition,
            abbreviation = abbreviation
        )
    }
}
