/*
 * Converts GetMatchStatisticsTabDataQuery.TeamsGoalsPerQuarter between JSON and its model, which
 * pairs a __typename with the fields of a fragment parsed by HomeAwayAdapter2. fromJson first
 * scans the object for __typename alone, rewinds, and then lets HomeAwayAdapter2 read the whole
 * object. toJson writes __typename and lets HomeAwayAdapter2 write the fragment's keys into the
 * same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery
import com.valvorix.core.core_network.fragment.HomeAwayAdapter2

object NodeFragmentAdapter : Adapter<GetMatchStatisticsTabDataQuery.TeamsGoalsPerQuarter> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMatchStatisticsTabDataQuery.TeamsGoalsPerQuarter {
        var typename: String? = null
        // Only __typename is listed, so 0 is the only match; the labelled break leaves the loop
        // itself, not just the when, once selectName returns anything else.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment is read again from the start of the same object
        reader.rewind()
        val matchTeamsGoalsPerQuarterFragment = HomeAwayAdapter2.fromJson(reader, customScalarAdapters)

        // A missing __typename throws through missingField instead of yielding a model with a null
        // type.
        return GetMatchStatisticsTabDataQuery.TeamsGoalsPerQuarter(
            typename = typename ?: missingField(reader, "__typename"),
            matchTeamsGoalsPerQuarterFragment = matchTeamsGoalsPerQuarterFragment,
        )
    }

    @Suppress("NAME_SHADOWING")
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchStatisticsTabDataQuery.TeamsGoalsPerQuarter
    ) {
        val typename = value.typename
        val matchTeamsGoalsPerQuarterFragment = value.matchTeamsGoalsPerQuarterFragment
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, typename)
        HomeAwayAdapter2.toJson(writer, customScalarAdapters, matchTeamsGoalsPerQuarterFragment)
    }

    private val FIELD_NAMES =
        listOf(
            "__typename"
        )
}
