/*
 * Converts a match tab object to and from JSON as a __typename plus fragment fields stored in the
 * same object. Parsing makes two passes: the first takes the typename, and after rewind
 * MatchTabFragmentVariablesAdapter reads the object again for its own fields. Writing puts the
 * typename first and then the fragment keys alongside it.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.fragment.MatchTabFragmentVariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchShortInfoQuery

object TypenameAndFragmentOneAdapter : Adapter<GetMatchShortInfoQuery.Tab> {
    private val rootKeys: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchShortInfoQuery.Tab {
        var typename: String? = null

        while(true) {
            // Keys other than __typename are skipped in this first pass, since the fragment
            // adapter reads them after the rewind.
            when (reader.selectName(rootKeys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // The fragment is required and is never wrapped in Optional. It is parsed from the rewound
        // reader, so this only works with a reader that supports rewind.
        val matchTabFragment = MatchTabFragmentVariablesAdapter.fromJson(reader, customScalarAdapters)

        return GetMatchShortInfoQuery.Tab(
            typename = typename ?: missingField(reader, "__typename"),
            matchTabFragment = matchTabFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchShortInfoQuery.Tab) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment writes its keys into the current object rather than under a name of its
        // own.
        MatchTabFragmentVariablesAdapter.toJson(writer, customScalarAdapters, value.matchTabFragment)
    }
}
