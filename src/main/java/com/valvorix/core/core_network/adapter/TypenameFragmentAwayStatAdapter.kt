/*
 * Handles the away stat object of the match home tab query: a required __typename string plus a
 * fragment that MatchStatsFragmentAdapter reads from the same JSON object after a rewind. Writing
 * emits __typename and then lets the fragment adapter append its fields.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MatchHomeTabDataQuery
import com.valvorix.core.core_network.fragment.MatchStatsFragmentAdapter

object TypenameFragmentAwayStatAdapter:Adapter<MatchHomeTabDataQuery.AwayStat>{
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchHomeTabDataQuery.AwayStat {
        var _typename: String? = null

        // Only the __typename key is collected, and the loop stops at the first name selectName
        // does not map to 0.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // the fragment is read from the same object, so start it over
        reader.rewind()
        // After the rewind, the fragment adapter reads from the object's first key, so the reader
        // must support going back over the current object.
        val matchTeamStatFragment = MatchStatsFragmentAdapter.fromJson(reader, customScalarAdapters)

        // The class field here is named __typename, unlike the typename used in the sibling
        // adapters. A missing key makes missingField throw, and only after the fragment has been
        // parsed.
        return MatchHomeTabDataQuery.AwayStat(
            __typename = _typename ?: missingField(reader, "__typename"),
            matchTeamStatFragment = matchTeamStatFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchHomeTabDataQuery.AwayStat) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields follow __typename directly inside the same object, with no nesting
        // key.
        MatchStatsFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamStatFragment)
    }
}
