/*
 * Decodes a tournament stat object whose content depends on __typename. The typename is read
 * first. Only when it matches statTournament is the reader rewound so CompetitionInfoAdapter can
 * read the same object in full. The result pairs the typename with that nullable detail, and
 * toJson writes the detail back after __typename when it is set.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object StatTournamentAdapter : Adapter<TagTournamentInfoFragment.StatObject> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagTournamentInfoFragment.StatObject {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        var onStatCompetition: TagTournamentInfoFragment.OnStatTournament? = null
        // The branch test below needs a typename, so an object without one is reported as an
        // IllegalStateException.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // The match is against the exact string statTournament. A typename spelled any other way
        // leaves the detail null.
        if (possibleTypes("statTournament").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Read the same object again for the fragment's fields
            reader.rewind()
            onStatCompetition = CompetitionInfoAdapter.fromJson(reader, customScalarAdapters)
        }
        // The arguments are positional: the second one is the detail read above, which the result
        // exposes as onStatTournament.
        return TagTournamentInfoFragment.StatObject(__typename, onStatCompetition)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagTournamentInfoFragment.StatObject) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if ((value.onStatTournament != null)) {
            CompetitionInfoAdapter.toJson(writer, customScalarAdapters, value.onStatTournament)
        }
    }
}
