/*
 * Builds MainFeedFirstLoadWithSportsQuery.Sports2 from two reads of the same JSON object. A first
 * pass takes only __typename, then the reader is rewound and SportListAdapter reads the fragment
 * fields from the start of the object. The rewind needs a reader that can replay the object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MainFeedFirstLoadWithSportsQuery
import com.valvorix.core.core_network.fragment.SportListAdapter

object TypedFragmentAdapter5 : Adapter<MainFeedFirstLoadWithSportsQuery.Sports2> {
    private val RESPONSE_NAMES =
        listOf(
            "__typename",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MainFeedFirstLoadWithSportsQuery.Sports2 {
        // All keys other than __typename belong to the fragment. The loop ends when selectName
        // returns an index outside the list.
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Re-read the same object from the start for the fragment fields.
        reader.rewind()
        // The fragment is parsed before the typename check, so a failure inside SportListAdapter
        // surfaces ahead of a missing __typename.
        val sportsFragment = SportListAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return MainFeedFirstLoadWithSportsQuery.Sports2(
            __typename = typename,
            sportsFragment = sportsFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MainFeedFirstLoadWithSportsQuery.Sports2,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before the fragment, so its fields go directly into the same JSON
        // object after __typename, not under a nested key.
        SportListAdapter.toJson(writer, customScalarAdapters, value.sportsFragment)
    }
}
