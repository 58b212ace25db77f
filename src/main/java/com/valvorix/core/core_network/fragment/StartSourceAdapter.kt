/*
 * Maps BettingOddsOutcomeFragment.StartSourceData to and from a JSON object with an optional
 * integer "start" and a required string "source". fromJson reads the keys in any order, and toJson
 * writes start, then source.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object StartSourceAdapter : Adapter<BettingOddsOutcomeFragment.StartSourceData> {
    private val RESPONSE_NAMES: List<String> = listOf("start", "source")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BettingOddsOutcomeFragment.StartSourceData {
        var start: Int? = null
        var source: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // start uses NullableIntAdapter, so a JSON null and a missing key both leave it
                // null. A repeated key keeps the last value read.
                0 -> start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> source = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        // Only source is checked: missingField throws when it never appeared, while start is
        // passed on as read, null included.
        return BettingOddsOutcomeFragment.StartSourceData(
            start = start,
            source = source ?: missingField(reader, "source")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BettingOddsOutcomeFragment.StartSourceData
    ) {
        writer.name("start")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.start)
        writer.name("source")
        StringAdapter.toJson(writer, customScalarAdapters, value.source)
    }
}
