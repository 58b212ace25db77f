/*
 * Converts a Stat to and from JSON, where the object holds one required football field that
 * StatPlayerAdapter handles through obj(). fromJson collects fields in a selectName loop and
 * builds Stat only after the loop ends. toJson writes the name and value into an object the caller
 * has already opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPersonCostTabDataQuery.Football
import com.valvorix.core.core_network.GetPersonCostTabDataQuery.Stat

internal object FootballFieldAdapter : Adapter<Stat> {
    private val RESPONSE_NAMES = listOf(
        "football",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat {
        var football: Football? = null
        while (true) {
            // selectName gives the position of the matched name in RESPONSE_NAMES, so branch 0 is
            // football; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football = StatPlayerAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If football never appeared, missingField throws instead of returning, so a Stat is only
        // ever built with a value.
        return Stat(football ?: missingField(reader, "football"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stat) {
        writer.name("football")
        StatPlayerAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
