/*
 * Converts the card-count part of a stats response between JSON and IdSourceData.StatCards, one
 * field at a time in both directions. fromJson expects the reader to be inside the object already
 * and stops once selectName returns no listed index; toJson writes only name-value pairs, so the
 * caller opens and closes the surrounding object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.IdSourceData

object CardStatsAdapter : Adapter<IdSourceData.StatCards> {

    /**
     * The position of each name here is the index that the when in fromJson matches, so the order
     * must stay in step with those branches.
     */
    private val RESPONSE_NAMES = listOf("redCards", "yellowRedCards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdSourceData.StatCards {
        var redCards: Int? = null
        var yellowRedCards: Int? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> redCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> yellowRedCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A key absent from the JSON leaves its count null, and a repeated key keeps the last
        // value read.
        return IdSourceData.StatCards(
            redCards = redCards,
            yellowRedCards = yellowRedCards
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IdSourceData.StatCards
    ) {
        writer.name("redCards")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.redCards)
        writer.name("yellowRedCards")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.yellowRedCards)
    }
}
