/*
 * Maps the Venue of MatchHomeTabDataQuery between JSON and objects; the venue's fields come from
 * TeamFragmentAdapter6 and sit in the same object as __typename. fromJson scans for __typename,
 * rewinds, and passes the whole object to TeamFragmentAdapter6. toJson writes __typename and then
 * the fragment's fields, with no nested object between them.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MatchHomeTabDataQuery
import com.valvorix.core.core_network.fragment.TeamFragmentAdapter6

internal object TypenameAndFragmentAdapter2 :
    Adapter<MatchHomeTabDataQuery.Venue> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchHomeTabDataQuery.Venue {
        var __typename: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Without this rewind, TeamFragmentAdapter6 would start after the fields the __typename
        // loop already consumed.
        reader.rewind()
        val stadiumFragment = TeamFragmentAdapter6.fromJson(reader, customScalarAdapters)

        // A Venue without __typename fails through missingField even when the fragment parsed.
        return MatchHomeTabDataQuery.Venue(
            __typename = __typename
                ?: missingField(reader, "__typename"),
            stadiumFragment = stadiumFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchHomeTabDataQuery.Venue
    ) {
        writer.name("__typename")
        StringAdapter
            .toJson(writer, customScalarAdapters, value.__typename)

        TeamFragmentAdapter6.toJson(writer, customScalarAdapters, value.stadiumFragment)
    }

}
