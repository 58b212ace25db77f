/*
 * Converts a PenaltyFragment.Player to and from JSON as __typename plus the fields of an embedded
 * StatPlayerFragment. fromJson reads __typename, rewinds, and hands the whole object to
 * UserFragmentAdapter. toJson writes __typename and lets UserFragmentAdapter add its fields to the
 * same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object TypenameLeagueAdapter : Adapter<PenaltyFragment.Player> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PenaltyFragment.Player {
        var typename: String? = null

        // Keys other than __typename are passed over here and read again in the fragment pass
        // after the rewind, so this loop needs only that one name.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment's fields are read from the same object again
        reader.rewind()
        val statPlayerFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)
        // This check comes after the fragment read, so an error from UserFragmentAdapter surfaces
        // before a missing __typename does.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return PenaltyFragment.Player(
            typename = typename,
            statPlayerFragment = statPlayerFragment
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PenaltyFragment.Player,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        UserFragmentAdapter.toJson(writer, customScalarAdapters, value.statPlayerFragment)
    }
}
