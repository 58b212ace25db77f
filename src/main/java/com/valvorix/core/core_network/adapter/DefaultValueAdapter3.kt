/*
 * Converts GetPlayerSeasonsForStatQuery.InterfaceTitle, an object holding one optional
 * "defaultValue" string, to and from JSON. fromJson walks the keys of the object it is given, and
 * toJson writes the same key back.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery

internal object DefaultValueAdapter3 : Adapter<GetPlayerSeasonsForStatQuery.InterfaceTitle> {

    val RESPONSE_NAMES = listOf(
        "defaultValue",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerSeasonsForStatQuery.InterfaceTitle {
        var defaultValue: String? = null
        while (true) {
            // Only "defaultValue" is matched, and any other result of selectName ends the loop. If
            // the key never appears or holds JSON null, defaultValue stays null, so both cases
            // give the same result.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetPlayerSeasonsForStatQuery.InterfaceTitle(
          defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerSeasonsForStatQuery.InterfaceTitle) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }

}
