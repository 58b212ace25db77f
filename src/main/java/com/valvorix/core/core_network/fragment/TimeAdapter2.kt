/*
 * Converts the match-ended event fragment between JSON and its model. The fragment carries one
 * required time string, which fromJson checks and toJson writes back.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object TimeAdapter2 : Adapter<MatchEvents.OnStatMatchEnded> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "time"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            MatchEvents.OnStatMatchEnded {
        // time is kept as the raw JSON string, and no date parsing happens in this adapter.
        var time: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> time = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent time key fails the read through missingField, so no event is built without a
        // time.
        if (time == null) missingField(reader, "time")
        return MatchEvents.OnStatMatchEnded(
        time = time
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: MatchEvents.OnStatMatchEnded,
    ) {
        writer.name("time")
        StringAdapter.toJson(writer, customScalarAdapters, value.time)
    }
}
