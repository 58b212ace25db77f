/*
 * Builds MatchShortDataQuery.Match from JSON that carries a __typename plus the fields of a
 * fragment handled by MatchFragmentAdapter, and writes it back. fromJson reads __typename in a
 * first pass, rewinds, and hands the whole object to MatchFragmentAdapter. toJson writes
 * __typename and then lets the fragment adapter add its keys to the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MatchShortDataQuery
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter

object MatchShortDataAdapter : Adapter<MatchShortDataQuery.Match> {

    private val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchShortDataQuery.Match {
        var typename: String? = null
        loop@ while (true) {
            // __typename is the only key in RESPONSE_NAMES, so the first pass picks up just that
            // value and leaves the rest to the fragment.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment is read from the same object, so start over
        reader.rewind()
        val fragment = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)
        // This check follows the fragment parse, so a missing __typename surfaces only after
        // MatchFragmentAdapter has read the object.
        if (typename == null) {
            missingField(
                reader,
                "__typename"
            )
        }
        return MatchShortDataQuery.Match(typename, fragment)
    }


    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchShortDataQuery.Match
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The call has no preceding name, so the fragment's output goes into the current object
        // rather than under a key of its own.
        MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortDataFragment)
    }

}
