/*
 * Reads and writes a standing row that carries its last away matches alongside a nested table-line
 * fragment. fromJson collects __typename and lastAwayMatches, then rewinds so StandingRowAdapter
 * can parse the same object again. toJson writes those two fields and then lets StandingRowAdapter
 * add its fields to the same JSON object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object AwayMatchesAdapter : Adapter<StandingLineWithAwayFragment> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "lastAwayMatches",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): StandingLineWithAwayFragment {
        var typename_ : String? = null
        var lastAwayMatches_ : StandingLineWithAwayFragment.LastAwayMatches? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> lastAwayMatches_ = LastFiveAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The loop has already moved through this object's keys. Rewinding returns to the object's
        // start so StandingRowAdapter reads every key itself, including keys not listed in
        // RESPONSE_NAMES.
        reader.rewind()
        val tableLineFragment_ = StandingRowAdapter.fromJson(reader, customScalarAdapters)
        return StandingLineWithAwayFragment(
            typename = typename_ ?: missingField(reader, "__typename"), lastAwayMatches =
                lastAwayMatches_ ?: missingField(reader, "lastAwayMatches"), tableLineFragment =
                tableLineFragment_,
            )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StandingLineWithAwayFragment,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("lastAwayMatches")
        LastFiveAdapter3.obj().toJson(writer, customScalarAdapters, value.lastAwayMatches)
        // No writer.name precedes this call, so the fragment's fields land directly in the current
        // object rather than under a key of their own.
        StandingRowAdapter.toJson(writer, customScalarAdapters, value.tableLineFragment)
    }
}
