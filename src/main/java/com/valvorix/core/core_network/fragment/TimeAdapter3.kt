/*
 * Reads and writes MatchEvents.OnStatMatchStarted, whose only field is a required "time" string.
 * The loop stores "time" each time selectName matches it and stops at the first non-match; a
 * missing value makes missingField throw. toJson writes just the name and string into an object
 * the caller has already opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TimeAdapter3 : Adapter<MatchEvents.OnStatMatchStarted> {
    private val RESPONSE_KEYS = listOf("time")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEvents.OnStatMatchStarted {
        var time: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> time = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return MatchEvents.OnStatMatchStarted(
            time = time ?: missingField(reader, "time")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEvents.OnStatMatchStarted) {
        writer.name("time")
        StringAdapter.toJson(writer, customScalarAdapters, value.time)
    }
}
