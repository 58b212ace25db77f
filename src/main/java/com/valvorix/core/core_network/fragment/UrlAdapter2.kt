/*
 * Reads and writes BettingOddsOutcomeFragment.Url, whose url field is kept as an untyped value
 * through NullableAnyAdapter instead of being parsed as a string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UrlAdapter2 :
    Adapter<BettingOddsOutcomeFragment.Url> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): BettingOddsOutcomeFragment.Url {
        var url: kotlin.Any? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableAnyAdapter takes whatever JSON value sits under url, including null, so
                // no key here is required and {} yields url = null.
                0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return com.valvorix.core.core_network.fragment.BettingOddsOutcomeFragment.Url(
            url = url
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BettingOddsOutcomeFragment.Url
    ) = write(
        writer,
        customScalarAdapters,
        value
    )

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BettingOddsOutcomeFragment.Url
    ) {
        // The url key is always written, so a missing key round-trips as an explicit null.
        writer.name("url")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf("url")
}
