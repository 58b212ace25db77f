/*
 * Turns a round object into MatchHomeTabDataQuery.Round, pairing its "__typename" with a
 * roundFragment that TournamentAdapter4 parses from the same fields. The first pass picks up only
 * __typename and skips the rest; after the rewind the fragment adapter reads the object from its
 * first key. toJson reverses this by writing __typename and then the fragment's fields into the
 * one object the caller has opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MatchHomeTabDataQuery
import com.valvorix.core.core_network.fragment.TournamentAdapter4

object TypenameFragmentAdapter58 : Adapter<com.valvorix.core.core_network.MatchHomeTabDataQuery.Round> {

    private val RESPONSE_NAMES = listOf<String>(
                    "__typename",
                )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.valvorix.core.core_network.MatchHomeTabDataQuery.Round {
        var typename: String? = null
        while (true) {
            when (
                    reader.selectName(
                            RESPONSE_NAMES,
                    )
            ) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment's fields are read from the same object again
        reader.rewind()
        // The rewind above is needed here: without it the reader would sit at the end of the
        // object and the fragment adapter would find no fields.
        val roundFragment = TournamentAdapter4.fromJson(reader, customScalarAdapters)
        // A missing __typename throws here, after the fragment has already been parsed. The model
        // stores the value under the property __typename.
        if (typename == null) missingField(reader, "__typename");return MatchHomeTabDataQuery.Round(
                roundFragment = roundFragment,
                __typename = typename
,
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.valvorix.core.core_network.MatchHomeTabDataQuery.Round,
    ) {

        writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            TournamentAdapter4.toJson(writer, customScalarAdapters, value.roundFragment)

    }
}
