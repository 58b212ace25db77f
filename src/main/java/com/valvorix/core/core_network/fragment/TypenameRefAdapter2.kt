/*
 * Converts a TeamFullInfoFragment.TagTournament to and from JSON, pairing __typename with a
 * tagTournamentInfoFragment that TournamentFragmentAdapter reads and writes from the same object's
 * keys. fromJson calls reader.rewind(), so the reader it gets has to be able to return to the
 * start of the current object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object TypenameRefAdapter2 : Adapter<TeamFullInfoFragment.TagTournament> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamFullInfoFragment.TagTournament {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment's fields are read from the same object again
        reader.rewind()
        // Because of the rewind, TournamentFragmentAdapter reads from the object's first key, so
        // __typename is available to it too.
        val tagTournamentInfoFragment = TournamentFragmentAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return TeamFullInfoFragment.TagTournament(
            typename = typename,
            tagTournamentInfoFragment = tagTournamentInfoFragment
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TeamFullInfoFragment.TagTournament,
    ) {
        // __typename comes first, then TournamentFragmentAdapter writes its keys into the same
        // object, which the caller opens and closes.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TournamentFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTournamentInfoFragment)
    }
}
