/*
 * Converts StandingLineWithTotalFragment, an object holding __typename, a nested lastTotalMatches
 * object and the fields of a fragment parsed by DetailFragmentAdapter. fromJson reads the two
 * named fields, then rewinds so DetailFragmentAdapter reads the same object. toJson writes the two
 * names and then lets DetailFragmentAdapter add its fields to that object without a name of its
 * own.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object TotalMatchesAdapter : Adapter<StandingLineWithTotalFragment> {
    private val RESPONSE_NAMES = listOf("__typename", "lastTotalMatches")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StandingLineWithTotalFragment {
        var typename: String? = null
        var lastTotalMatches: GroupStandingsFragment? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // lastTotalMatches is a nested JSON object, so GroupStandingsFragmentAdapter is
                // wrapped with obj() to enter and leave it.
                1 -> lastTotalMatches = GroupStandingsFragmentAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment's fields are read again from the same object
        reader.rewind()
        val tableLineFragment = DetailFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Both named fields are required, and if either is absent, missingField is reached only
        // after the fragment has already been parsed.
        return StandingLineWithTotalFragment(
            __typename = typename ?: missingField(reader, "__typename"),
            lastTotalMatches = lastTotalMatches ?: missingField(reader, "lastTotalMatches"),
            tableLineFragment = tableLineFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StandingLineWithTotalFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("lastTotalMatches")
        GroupStandingsFragmentAdapter.obj().toJson(writer, customScalarAdapters, value.lastTotalMatches)
        DetailFragmentAdapter.toJson(writer, customScalarAdapters, value.tableLineFragment)
    }
}
