/*
 * Converts between a JSON object with one required string key, source, and
 * BettingOddsOutcomeFragment.SourceData. Only the key and its value are written, so the caller
 * opens and closes the object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object SourceAdapter : Adapter<BettingOddsOutcomeFragment.SourceData> {
    private val fieldNames = listOf("source")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BettingOddsOutcomeFragment.SourceData {
        var sourcee: String? = null
        while (true) {
            // A repeated source key overwrites the earlier value, and any selectName result other
            // than 0 ends the loop.
            when (reader.selectName(fieldNames)) {
                0 -> sourcee = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no source key was seen, missingField throws instead of returning SourceData.
        return BettingOddsOutcomeFragment.SourceData(source = sourcee ?: missingField(reader, "source"))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BettingOddsOutcomeFragment.SourceData
    ) {
        writer.name("source")
        StringAdapter.toJson(writer, customScalarAdapters, value.source)
    }
}
