/*
 * Builds a Tournament from one JSON object in two passes. The first pass reads only __typename.
 * The reader is then rewound so StageDateAdapter can parse the same object for the fragment
 * fields. toJson writes __typename first, then the fragment's output with no name of its own.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamSeasonsAndTournamentsQuery
import com.valvorix.core.core_network.fragment.StageDateAdapter

object TypenameFragmentAdapter15 : Adapter<GetTeamSeasonsAndTournamentsQuery.Tournament> {
    private val FIELD_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSeasonsAndTournamentsQuery.Tournament {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Any index but 0 ends this loop; because of the rewind below, the fragment still
                // sees fields that were not read here.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.rewind()
        // This needs a rewindable reader, such as the map-backed one that a buffered obj(true)
        // wrapper provides.
        val stageDateFragment = StageDateAdapter.fromJson(reader, customScalarAdapters)
        // This check comes after the fragment parse, so an error thrown by StageDateAdapter is
        // reported before a missing __typename.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        return GetTeamSeasonsAndTournamentsQuery.Tournament(
            __typename = __typename,
            stageDateFragment = stageDateFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamSeasonsAndTournamentsQuery.Tournament
    ) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename
        )
        StageDateAdapter.toJson(writer, customScalarAdapters, value.stageDateFragment)
    }
}
