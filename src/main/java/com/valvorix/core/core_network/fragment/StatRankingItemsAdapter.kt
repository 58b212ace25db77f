/*
 * Turns a ranking JSON object with an "attribute" enum value and an "items" list into
 * PlayersStatFragment, and writes it back the same way. The attribute goes through the generated
 * StatRankingAttributeAdapter, and each list entry goes through RankingItemAdapter wrapped by
 * obj(). Both fields are mandatory: if either key never appears, missingField throws before the
 * fragment is built.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.StatRankingAttribute
import com.valvorix.core.core_network.type.adapter.StatRankingAttributeAdapter

object StatRankingItemsAdapter : Adapter<PlayersStatFragment> {
    private val RESPONSE_KEYS = listOf("attribute", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersStatFragment {
        var attribute: StatRankingAttribute? = null
        var items: List<PlayersStatFragment.PlayersStatItem>? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Keys may come in either order, because selectName maps "attribute" to 0 and
                // "items" to 1 wherever they sit in the JSON.
                0 -> attribute = StatRankingAttributeAdapter.fromJson(reader, customScalarAdapters)
                1 -> items = ListAdapter(RankingItemAdapter.obj()).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (attribute == null) {
            missingField(reader, "attribute")
        }

        if (items == null) {
            // An empty list is a valid value here, and only an absent "items" key reaches this
            // call.
            missingField(reader, "items")
        }

        return PlayersStatFragment(
            attribute = attribute,
            items = items,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayersStatFragment) {
        writer.name("attribute")
        StatRankingAttributeAdapter.toJson(writer, customScalarAdapters, value.attribute)
        writer.name("items")
        // Writing needs no null handling, because both fields of the value are required.
        ListAdapter(RankingItemAdapter.obj()).toJson(writer, customScalarAdapters, value.items)
    }
}
