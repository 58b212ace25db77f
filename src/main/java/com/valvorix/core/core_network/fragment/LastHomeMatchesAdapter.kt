/*
 * Decodes a standing line whose JSON object carries __typename and lastHomeMatches alongside the
 * fields of a standing-row fragment. fromJson reads the object twice: first for its own two
 * fields, then, after rewinding, through StandingRowAdapter. It combines both reads into one
 * StandingLineWithHomeFragment. toJson writes the same flat layout, with the fragment's fields
 * after the two named ones.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object LastHomeMatchesAdapter : Adapter<StandingLineWithHomeFragment> {
    private val RESPONSE_NAMES = listOf("__typename", "lastHomeMatches")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): StandingLineWithHomeFragment {
        var typename: String? = null
        var lastHomeMatches: LastFiveFragment.LastFiveData? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> lastHomeMatches =
                    LastFiveAdapter4.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The same object is read again as the nested fragment
        reader.rewind()

        // StandingRowAdapter sees the whole object from its start, including the two names the
        // loop above already consumed.
        val tableLineFragment = StandingRowAdapter.fromJson(reader, customScalarAdapters)

        // Required fields are checked only after the nested read, so a row missing __typename
        // still runs StandingRowAdapter before the throw.
        if (typename == null) missingField(reader, "__typename")
        if (lastHomeMatches == null) missingField(reader, "lastHomeMatches")
        return StandingLineWithHomeFragment(
            typename = typename,
            lastHomeMatches = lastHomeMatches,
            tableLineFragment = tableLineFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StandingLineWithHomeFragment
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("lastHomeMatches")
        LastFiveAdapter4.obj().toJson(writer, customScalarAdapters, value.lastHomeMatches)
        // No name is written before the fragment, so its fields land in the same object as the two
        // above.
        StandingRowAdapter.toJson(writer, customScalarAdapters, value.tableLineFragment)
    }
}
