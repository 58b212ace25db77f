/*
 * Converts MatchTeamLiteDataFragment.Logo1 to and from JSON; the object has a single required
 * string, main, read with StringAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainSrcAdapter : Adapter<MatchTeamLiteDataFragment.Logo1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamLiteDataFragment.Logo1 {
        var main: String? = null
        while (true) {
            // Index 0 of RESPONSE_NAMES is main, and the loop stops on any other index.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the default-value adapters, a missing main is an error: missingField is reached
        // whenever no main key was read.
        return MatchTeamLiteDataFragment.Logo1(
            main = main ?: missingField(reader, "main")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamLiteDataFragment.Logo1) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Public and free of beginObject, so a caller writing a larger object can append main
     * directly.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamLiteDataFragment.Logo1) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }

    private val RESPONSE_NAMES: List<String> = listOf("main")
}
