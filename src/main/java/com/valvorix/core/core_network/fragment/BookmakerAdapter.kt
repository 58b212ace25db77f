/*
 * Converts a betting-odd object between JSON and MatchBettingOddsFragment.BettingOdd, reading
 * fields by name in any order and writing them back in a fixed order. The nested bookmaker and hxa
 * objects are passed to IdNameAdapter and PointAdapter, each wrapped in obj() so that the child
 * adapter reads or writes the inside of its own JSON object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object BookmakerAdapter : com.apollographql.apollo.api.Adapter<MatchBettingOddsFragment.BettingOdd> {
    /**
     * selectName returns the position of a name in this list, so 0 means bookmaker and 1 means
     * hxa, and the when below depends on that order.
     */
    private val RESPONSE_NAMES = listOf("bookmaker", "hxa")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): MatchBettingOddsFragment.BettingOdd {
        var bookmaker: MatchBettingOddsFragment.Bookmaker? = null
        var hxa: MatchBettingOddsFragment.Hxa? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> bookmaker = IdNameAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> hxa = PointAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing bookmaker raises an error through missingField, while an absent hxa is simply
        // left null.
        return MatchBettingOddsFragment.BettingOdd(
            bookmaker = bookmaker ?: com.apollographql.apollo.api.missingField(reader, "bookmaker"),
            hxa = hxa
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: MatchBettingOddsFragment.BettingOdd) {
        writer.name("bookmaker")
        IdNameAdapter.obj().toJson(writer, customScalarAdapters, value.bookmaker)
        writer.name("hxa")
        PointAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.hxa)
    }
}
