/*
 * Converts an object with a single required string field, main, to and from Avatar, working inside
 * an object the caller has already opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainLabelAdapter : Adapter<Avatar> {

    private val MAIN_NAMES = listOf("main")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Avatar {
        var main: String? = null

        // A repeated main key overwrites the earlier value, and any other name or the object's end
        // stops the loop.
        loop@ while (true) {
            when (reader.selectName(MAIN_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // main is required: if the key never appeared, missingField throws instead of building an
        // Avatar, so an empty object fails here.
        return Avatar(
            main = main ?: missingField(
                reader,
                "main"
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Avatar,
    ) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
