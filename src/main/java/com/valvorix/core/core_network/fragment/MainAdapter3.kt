/*
 * Converts a StatPlayerFragment.Avatar to and from JSON as an object with one required string,
 * main. fromJson starts inside an open object, and toJson writes only the pair, so the braces are
 * left to the caller.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object MainAdapter3 : Adapter<StatPlayerFragment.Avatar> {
    private val RESPONSE_NAMES: List<String> = listOf("main")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatPlayerFragment.Avatar {
        var main: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent main reaches this check as null, and missingField throws instead of returning,
        // so {} fails while {"main": "a.png"} yields Avatar(main = "a.png").
        if (main == null) {
            missingField(reader, "main")
        }

        return StatPlayerFragment.Avatar(
            main = main
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: StatPlayerFragment.Avatar,
    ) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
