/*
 * Converts an object with an optional winner and a required items array to and from
 * OnStatMatchSeriesLite, delegating winner to IdFragmentAdapter6 and each item to
 * TypedFragmentAdapter2; both methods work inside an object the caller opens.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object WinnerItemsAdapter : Adapter<OnStatMatchSeriesLite> {

    private val WINNER_ITEMS_NAMES = listOf("winner", "items")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OnStatMatchSeriesLite {
        var winner: BracketFragment.Winner? = null
        var items: List<BracketFragment.Item>? = null

        while (true) {
            when (reader.selectName(WINNER_ITEMS_NAMES)) {
                // Index 0 matches winner and 1 matches items; any other result ends the loop.
                0 -> winner = IdFragmentAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
                // Unlike winner, neither the array nor its elements are wrapped in nullable();
                // obj(true) buffers every element before TypedFragmentAdapter2 reads it.
                1 -> items = TypedFragmentAdapter2.obj(true).list()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // An absent items key throws through missingField; an absent winner stays null.
        return OnStatMatchSeriesLite(
            winner = winner,
            items = items ?: missingField(reader, "items")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnStatMatchSeriesLite,
    ) {
        writer.name("winner")
        IdFragmentAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.winner)
        writer.name("items")
        TypedFragmentAdapter2.obj(true).list()
            .toJson(writer, customScalarAdapters, value.items)
    }
}
