/*
 * Maps a logo object that holds a single required "main" string to LogoFragment.Logo and back.
 * fromJson keeps only the value under "main" and stops at the first result that is not index 0. If
 * no value was seen, missingField throws instead of producing a logo. toJson emits that one key
 * and leaves opening and closing the object to its caller.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainFragmentAdapter5 : Adapter<LogoFragment.Logo> {
    private val RESPONSE_NAMES = listOf("main")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LogoFragment.Logo {
        var main: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return LogoFragment.Logo(
            main = main ?: missingField(reader, "main"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LogoFragment.Logo,
    ) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
