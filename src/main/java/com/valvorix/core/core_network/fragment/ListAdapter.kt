/*
 * Reads and writes the object that holds a betting-factoid list, handing each element to
 * FactoidAdapter. list() handles the surrounding JSON array and obj() wraps each element in its
 * own braces, so this adapter only deals with the list field name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ListAdapter : Adapter<BettingFactoidsFragment.BettingFactoid> {
    private val RESPONSE_NAMES = listOf("list")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BettingFactoidsFragment.BettingFactoid {
        var list: List<BettingFactoidsFragment.FactoidItem>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Neither the array nor its elements are nullable in this chain. An empty array
                // gives an empty list, which still passes the check below.
                0 -> list = FactoidAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only an absent list makes missingField throw.
        return BettingFactoidsFragment.BettingFactoid(
            list = list ?: missingField(reader, "list")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BettingFactoidsFragment.BettingFactoid) {
        writer.name("list")
        FactoidAdapter.obj().list().toJson(writer, customScalarAdapters, value.list)
    }
}
