/*
 * Two Apollo adapters map last-five match data to and from JSON: one reads a nullable list of
 * match results, the other pairs a __typename with a LastMatchResultFragment read from the same
 * object. Neither opens an object when writing, so the caller supplies the enclosing object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object LastFiveAdapter : Adapter<MatchTeamLastFiveMatchesFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("lastFive")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamLastFiveMatchesFragment {
        var lastFive: List<MatchTeamLastFiveMatchesFragment.LastFive?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each list element goes through MatchResultAdapter wrapped by obj and nullable,
                // so both null entries and a null list are kept.
                0 -> lastFive = MatchResultAdapter.obj().nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing lastFive key is not an error here; the field simply stays null.
        return MatchTeamLastFiveMatchesFragment(
            lastFive = lastFive
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamLastFiveMatchesFragment) {
        writer.name("lastFive")
        MatchResultAdapter.obj().nullable().list().nullable()
                .toJson(writer, customScalarAdapters, value.lastFive)
    }
}

object LastFiveAdapter5 : Adapter<StandingLineWithAwayFragment.LastFive> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StandingLineWithAwayFragment.LastFive {
        var typename: String? = null
        // Reads __typename for as long as selectName returns its index 0; the first other result
        // ends the loop.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment's fields are read from the same object again.
        reader.rewind()
        val lastMatchResultFragment: LastMatchResultFragment = MatchResultFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The typename check runs only after the fragment is parsed, so a failure inside
        // MatchResultFragmentAdapter is raised before a missing __typename.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return StandingLineWithAwayFragment.LastFive(
            typename, lastMatchResultFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StandingLineWithAwayFragment.LastFive,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields are written into the same object right after __typename, matching
        // the flat shape that fromJson rewinds over.
        MatchResultFragmentAdapter.toJson(writer, customScalarAdapters, value.lastMatchResultFragment)
    }
}
