/*
 * Converts a LastName to and from JSON, where its only field, defaultValue, may be absent or null.
 * fromJson must start inside an object that is already open, and toJson writes only the name/value
 * pair, so the caller opens and closes the object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object DefaultValueAdapter5 : Adapter<PlayerMatchStatInfoNameFragment.LastName> {
    private val RESPONSE_NAMES: List<String> = listOf("defaultValue")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMatchStatInfoNameFragment.LastName {
        var defaultValue: String? = null

        // Each listed name fills its variable, and any other selectName result ends the loop; with
        // no required check, {} and {"defaultValue": null} both give LastName(defaultValue =
        // null).
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PlayerMatchStatInfoNameFragment.LastName(
            defaultValue = defaultValue
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlayerMatchStatInfoNameFragment.LastName,
    ) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
