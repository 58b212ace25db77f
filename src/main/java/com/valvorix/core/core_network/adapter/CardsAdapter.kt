/*
 * Converts the two card counts of a statistics object between JSON and IdSourceData.StatCardsAlt,
 * reading the fields in whatever order they arrive and writing them back in a fixed order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.IdSourceData

internal object CardsAdapter: Adapter<IdSourceData.StatCardsAlt> {
    private val RESPONSE_NAMES = listOf("redCards", "yellowRedCards")

    /**
     * Both counts may be absent or JSON null, and either case leaves that property null instead of
     * failing, which is why no missingField check follows the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdSourceData.StatCardsAlt {
        var redCards: Int? = null
        var yellowRedCards: Int? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> redCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> yellowRedCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return IdSourceData.StatCardsAlt(
            redCards = redCards,
            yellowRedCards = yellowRedCards
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IdSourceData.StatCardsAlt
    ) {
        // Only the fields are written here, so the caller must already have opened the enclosing
        // JSON object.
        writer.name("redCards")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.redCards)
        writer.name("yellowRedCards")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.yellowRedCards)
    }
}
