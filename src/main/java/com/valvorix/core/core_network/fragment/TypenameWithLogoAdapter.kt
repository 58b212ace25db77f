/*
 * Decodes TeamStandingFragment.Away by reading __typename, rewinding to the object's start and
 * letting AwayMatchesAdapter parse the standing-line fragment from those same keys. Encoding
 * writes __typename and then the fragment fields without nesting.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWithLogoAdapter : Adapter<TeamStandingFragment.Away> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamStandingFragment.Away {
        var typename: String? = null
        // The loop moves the reader forward past the keys it inspects, so the fragment adapter
        // needs the rewind below to see them.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the same object, so start over
        reader.rewind()
        val standingLineWithAwayFragment = AwayMatchesAdapter.fromJson(reader, customScalarAdapters)
        // missingField for __typename is evaluated after AwayMatchesAdapter has parsed, so a
        // fragment failure is reported before a missing typename.
        return TeamStandingFragment.Away(
            typename = typename ?: missingField(reader, "__typename"),
            standingLineWithAwayFragment = standingLineWithAwayFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TeamStandingFragment.Away
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamStandingFragment.Away) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Called without a beginObject, so the fragment's entries go into the object the caller
        // opened, right after the __typename entry.
        AwayMatchesAdapter.toJson(writer, customScalarAdapters, value.standingLineWithAwayFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
