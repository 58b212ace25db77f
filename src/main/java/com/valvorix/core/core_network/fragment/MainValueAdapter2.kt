/*
 * Reads and writes a TeamFragment.Logo, whose only field is "main". The string is required, and
 * the adapter works on the fields inside an object that its caller opens and closes.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainValueAdapter2 : Adapter<TeamFragment.Logo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamFragment.Logo {
        var main: String? = null

        while (true) {
            // Index 0 is "main"; any other result from selectName ends the loop.
            when (reader.selectName(NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, so an object without "main" never produces a Logo.
        if(main == null) {
            missingField(reader, "main")
        }

        return TeamFragment.Logo(
            main = main
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamFragment.Logo) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }

    private val NAMES: List<String> = listOf("main")
}
