/*
 * Has the same single-key shape as the other main adapters but produces
 * TournamentInformationWidgetFragment.Logo1. One required string is read from and written to the
 * main key.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainTextFragmentAdapter : Adapter<TournamentInformationWidgetFragment.Logo1> {
    private val RESPONSE_NAMES = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentInformationWidgetFragment.Logo1 {
        var main: String? = null

        // Each selectName call moves to the next key. Index 0 stores main, and any other result
        // stops reading.
        loop@while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField is reached when main never appeared, so a Logo1 is never built with a null
        // main.
        return TournamentInformationWidgetFragment.Logo1(
                main = main ?: missingField(reader, "main"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TournamentInformationWidgetFragment.Logo1) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
