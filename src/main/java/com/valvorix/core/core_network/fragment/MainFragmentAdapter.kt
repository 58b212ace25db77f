/*
 * Reads and writes StatManagerFragment.Avatar, an object with one required string field, main.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainFragmentAdapter : Adapter<StatManagerFragment.Avatar> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatManagerFragment.Avatar {
        var main: String? = null
        while (true) {
            // Any result but 0 from selectName ends the loop, and main keeps the value read for
            // index 0.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object without main, such as {}, leaves main null, and missingField raises an error
        // instead of building an Avatar.
        return StatManagerFragment.Avatar(
            main = main ?: missingField(reader, "main")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StatManagerFragment.Avatar
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatManagerFragment.Avatar) {
        // The key is written with no surrounding beginObject, so the caller owns the enclosing
        // object.
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }

    private val RESPONSE_NAMES: List<String> = listOf("main")
}
