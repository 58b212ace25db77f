/*
 * Converts an object with one required string, main, into PlayerMatchStatInfoFragment.Logo. It
 * uses the same single-field shape as the tournament logo and writes the value back under the same
 * name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainWrapperAdapter : Adapter<PlayerMatchStatInfoFragment.Logo> {
    private val RESPONSE_NAMES = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMatchStatInfoFragment.Logo {
        var main: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If main was never read, the local variable is still null and missingField throws, so a
        // Logo is never built without a main value.
        return PlayerMatchStatInfoFragment.Logo(
            main = main ?: missingField(reader, "main")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMatchStatInfoFragment.Logo) {
        writer.name("main")
        // Only the name and value are written here; the caller opens and closes the enclosing
        // object.
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
