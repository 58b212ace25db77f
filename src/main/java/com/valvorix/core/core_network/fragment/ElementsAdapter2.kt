/*
 * Converts the single-key JSON object {"elements": [...]} to
 * BettingOddsOutcomeFragment.BettingOddsOutcomes and back, passing every list entry to
 * StatFragmentAdapter. Only the field itself is written, so the surrounding braces come from the
 * obj() wrapper that calls this adapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ElementsAdapter2 : Adapter<BettingOddsOutcomeFragment.BettingOddsOutcomes> {
    private val RESPONSE_KEYS = listOf("elements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BettingOddsOutcomeFragment.BettingOddsOutcomes {
        var elements: List<ItemFragment.Item>? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // obj(true) buffers each element object, which lets the element adapter read it
                // more than once.
                0 -> elements = ListAdapter(StatFragmentAdapter.obj(true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the "elements" key never appears, missingField throws, so the return below only runs
        // with a non-null list.
        if (elements == null) {
            missingField(reader, "elements")
        }

        return BettingOddsOutcomeFragment.BettingOddsOutcomes(
            elements = elements,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BettingOddsOutcomeFragment.BettingOddsOutcomes) {
        writer.name("elements")
        ListAdapter(StatFragmentAdapter.obj(true)).toJson(writer, customScalarAdapters, value.elements)
    }
}
