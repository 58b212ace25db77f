/*
 * Converts a TagPersonInfoFragment.PositionData to and from JSON; localizedPosition and
 * abbreviation are both optional strings. It shares its name with the Position adapter in the
 * type.adapter package, which FieldPositionAdapter imports explicitly and so uses in place of this
 * object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object PositionAdapter : Adapter<TagPersonInfoFragment.PositionData> {
    private val RESPONSE_NAMES: List<String> = listOf("localizedPosition", "abbreviation")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPersonInfoFragment.PositionData {
        var localizedPosition: String? = null
        var abbreviation: String? = null

        // Each matched name fills its slot, and the loop stops on any other result; with no
        // required checks, {"abbreviation": "GK"} yields PositionData(localizedPosition = null,
        // abbreviation = "GK").
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> localizedPosition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TagPersonInfoFragment.PositionData(
            localizedPosition = localizedPosition,
            abbreviation = abbreviation
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TagPersonInfoFragment.PositionData,
    ) {
        // Both keys are always written, with JSON null for a null property, so an absent key and a
        // null value both come back as null after a round trip.
        writer.name("localizedPosition")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.localizedPosition)
        writer.name("abbreviation")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
    }
}
