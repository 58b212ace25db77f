/*
 * Maps the single nullable defaultValue field of TitleFragment.Title to and from JSON. toJson
 * writes the name and then the string or null, while fromJson reads keys in a loop and builds a
 * Title from whatever it found.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueAdapter23 : Adapter<TitleFragment.Title> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TitleFragment.Title) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TitleFragment.Title {
        var defaultValue: String? = null
        loop@ while (true) {
            // Any result other than index 0 ends the loop, so an object without defaultValue
            // yields a Title whose defaultValue is null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return TitleFragment.Title(
            defaultValue = defaultValue
        )
    }
}
