/*
 * Reads and writes a MatchFragment.Logo from its one required string key, "main". Reading works on
 * the fields inside an object and throws if the key never appears.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TeamNameAdapter : Adapter<MatchFragment.Logo> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchFragment.Logo {
        var main: String? = null

        while (true) {
            // Only index 0 ("main") is stored; any other selectName result ends the loop.
            when (reader.selectName(NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, so an object without "main" stops the read at this point.
        if(main == null) {
            missingField(reader, "main")
        }

        return MatchFragment.Logo(
            main = main
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchFragment.Logo) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }

    private val NAMES: List<String> = listOf("main")
}
