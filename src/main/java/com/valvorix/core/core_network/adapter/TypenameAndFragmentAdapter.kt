/*
 * Reads the LastQueriesTeam object in two passes over the same fields. A first loop picks up
 * __typename; then the reader is rewound and LastFiveAdapter2 reads the fragment's fields from the
 * start of the object. toJson writes __typename followed by the fragment's fields into the same
 * object, so the fragment's data sits beside __typename rather than under a key of its own.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.fragment.LastFiveAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery

/**
 * Reads and writes the fields of a LastQueriesTeam object whose braces the caller opens and
 * closes. The team data comes from LastFiveAdapter2, not from this loop.
 */
internal object TypenameAndFragmentAdapter : Adapter<GetMatchStatisticsTabDataQuery.LastQueriesTeam> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMatchStatisticsTabDataQuery.LastQueriesTeam {
        var typename: String? = null

        // break@loop ends the while loop once selectName gives no index into RESPONSE_NAMES.
        loop@ while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment fields are read from the same object again
        reader.rewind()
        // rewind needs a reader that can replay the current object. The first loop has already
        // consumed fields, so without the rewind LastFiveAdapter2 would not start at the object's
        // first field.
        val teamLastMatchesFragment = LastFiveAdapter2.fromJson(reader, customScalarAdapters)

        // __typename is checked after the fragment read, so an error raised inside
        // LastFiveAdapter2 surfaces before a missing __typename does.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return GetMatchStatisticsTabDataQuery.LastQueriesTeam(
            __typename = typename,
            teamLastMatchesFragment = teamLastMatchesFragment,
        )

    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchStatisticsTabDataQuery.LastQueriesTeam
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before the fragment, so its fields are added directly to the object
        // that already holds __typename.
        LastFiveAdapter2.toJson(writer, customScalarAdapters, value.teamLastMatchesFragment)
    }
}
