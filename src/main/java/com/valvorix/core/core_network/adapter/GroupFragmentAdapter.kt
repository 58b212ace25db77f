/*
 * Converts GetPersonCostTabDataQuery.Insight between JSON and its model, which is a __typename
 * plus the fields of a fragment handled by MoneyPlayerInsightAdapter. fromJson scans the object
 * once for __typename, rewinds, and lets the fragment adapter read the same object. toJson writes
 * __typename and then lets the fragment adapter write its fields into the same object, so the JSON
 * stays flat instead of nesting the fragment under a key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPersonCostTabDataQuery
import com.valvorix.core.core_network.fragment.MoneyPlayerInsightAdapter

object GroupFragmentAdapter : Adapter<GetPersonCostTabDataQuery.Insight> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPersonCostTabDataQuery.Insight {
        var typename: String? = null
        // selectName yields 0 for __typename, and any other result ends the scan; a repeated
        // __typename key is decoded again and the later value wins.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment is read again from the start of the same object
        reader.rewind()
        val playerFinancialInsightsFragment = MoneyPlayerInsightAdapter.fromJson(reader, customScalarAdapters)
        // missingField throws when no __typename was seen, so an Insight is never built with a
        // null type name.
        return GetPersonCostTabDataQuery.Insight(
            typename = typename ?: missingField(reader, "__typename"),
            playerFinancialInsightsFragment = playerFinancialInsightsFragment,
        )
    }

    @Suppress("NAME_SHADOWING")
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPersonCostTabDataQuery.Insight
    ) {
        val typename = value.typename
        val playerFinancialInsightsFragment = value.playerFinancialInsightsFragment
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, typename)
        MoneyPlayerInsightAdapter.toJson(writer, customScalarAdapters, playerFinancialInsightsFragment)
    }

    private val FIELD_NAMES =
        listOf(
            "__typename"
        )
}
