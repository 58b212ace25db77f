/*
 * Converts a team cost Insight, built from __typename plus a FinancialsInsightsFragment that
 * StatTotalsAdapter reads from the same JSON object after a rewind. The two adapters share one
 * object in both directions: toJson writes __typename, then StatTotalsAdapter adds its fields
 * without opening a new object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamCostQuery
import com.valvorix.core.core_network.fragment.FinancialsInsightsFragment
import com.valvorix.core.core_network.fragment.StatTotalsAdapter

object TypenameInfoFragmentAdapter : Adapter<GetTeamCostQuery.Insight> {
    /**
     * With a single entry, index 0 is the only match, and any other result ends the loop.
     */
    private val RESPONSE_NAMES_41 = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamCostQuery.Insight {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES_41)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The first pass stopped at the end of the object, and rewinding gives StatTotalsAdapter
        // the full object to read.
        reader.rewind()
        val financialsInsightsFragment: FinancialsInsightsFragment =
            StatTotalsAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename fails here with the error from missingField, after the fragment has
        // already been read.
        requireNotNull(typename) { missingField(reader, "__typename") }
        return GetTeamCostQuery.Insight(typename, financialsInsightsFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamCostQuery.Insight
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        StatTotalsAdapter.toJson(writer, customScalarAdapters, value.financialsInsightsFragment)
    }
}
