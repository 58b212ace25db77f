/*
 * Reads and writes a Tab from a MatchHomeTabDataQuery response, made of a __typename plus the
 * fields of a fragment handled by MatchTabFragmentVariablesAdapter. Parsing takes __typename first
 * and rewinds the reader. The fragment adapter then reads the same object from its start, so both
 * values come from one JSON object.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.fragment.MatchTabFragmentVariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MatchHomeTabDataQuery.Tab

public object TypenameFragmentAdapter8 : Adapter<Tab> {
    private val RESPONSE_NAMES: List<String> =
        listOf(
            "__typename",
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tab {
        var typename: String? = null
        // The loop exits at the first selectName result other than 0, since __typename is the only
        // name this pass looks for.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the object from the start
        reader.rewind()
        // MatchTabFragmentVariablesAdapter consumes the object itself. The required-typename check
        // follows and throws through missingField if no __typename was seen.
        val matchTabFragment = MatchTabFragmentVariablesAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return Tab(typename, matchTabFragment)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Tab,
    ) {
        writer.name("__typename")
        // toJson mirrors the read. __typename is written as a key, then the fragment adapter
        // appends its fields into the same object without a name of its own.
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MatchTabFragmentVariablesAdapter.toJson(writer, customScalarAdapters, value.matchTabFragment)
    }
}
