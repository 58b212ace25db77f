/*
 * Reads and writes StatBreakFragment.OnStatBreakStart, whose only JSON field is a required string
 * time.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TimeAdapter : Adapter<StatBreakFragment.OnStatBreakStart> {
    private val RESPONSE_NAMES = listOf("time")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): StatBreakFragment.OnStatBreakStart {
        var time: String? = null

        // Reading stops at the first name that selectName does not match to index 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> time = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Input without time fails here, so an OnStatBreakStart is never built with a null time.
        if (time == null) {
            missingField(reader, "time")
        }

        return StatBreakFragment.OnStatBreakStart(
            time = time
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StatBreakFragment.OnStatBreakStart
    ) {
        // Only the name and value are written, and opening and closing the enclosing object is
        // left outside this method.
        writer.name("time")
        StringAdapter.toJson(writer, customScalarAdapters, value.time)
    }
}
