/*
 * Reads and writes a MatchesSummary made of three lists, each decoded by its own element adapter.
 * fromJson reads whichever of the three keys appear, then requires all of them, so an absent key
 * throws even though an empty list is accepted. Every element goes through obj(true), which
 * buffers the element object before its adapter reads it. lastSeasonsGroup is read through a more
 * general adapter and cast down afterwards.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MatchesSummaryAdapter : Adapter<MatchesSummary> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchesSummary {
        var last5Matches: List<MatchBestPlayersStatFragment.Last5Match?>? = null
        var last10Matches: List<Last10Match?>? = null
        var lastSeasonsGroup: List<LastSeasonsFragment.LastSeasonsGroup>? = null

        while (true) {
            // Index 0 is last5Matches, 1 is last10Matches and 2 is lastSeasonsGroup; any other
            // result ends the loop.
            when (reader.selectName(NAMES)) {
                0 -> last5Matches = TypenameFragmentAdapter25.obj(true).list().fromJson(
                    reader,
                    customScalarAdapters
                )

                1 -> last10Matches = TypenamedWrapperAdapter.obj(true).list().fromJson(
                    reader,
                    customScalarAdapters
                )

                // map casts each element to LastSeasonsFragment.LastSeasonsGroup and builds a new
                // list. An element of any other type throws ClassCastException.
                2 -> lastSeasonsGroup = TypedFragmentAdapter6.obj(
                    true
                ).list().fromJson(reader, customScalarAdapters).map { it as LastSeasonsFragment.LastSeasonsGroup }

                else -> break
            }
        }

        // missingField throws on the first of the three keys that is absent; a JSON array with
        // zero elements still counts as present.
        if(last5Matches == null) {
            missingField(reader, "last5Matches")
        }

        if(last10Matches == null) {
            missingField(reader, "last10Matches")
        }

        if(lastSeasonsGroup == null) {
            missingField(reader, "lastSeasonsGroup")
        }

        return MatchesSummary(
            last5Matches = last5Matches,
            last10Matches = last10Matches,
            lastSeasonsGroup = lastSeasonsGroup
        )
    }

    /**
     * The first two lists pass through nullable(), so a null element is written as JSON null. The
     * third list has no such step.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchesSummary) {
        writer.name("last5Matches")
        TypenameFragmentAdapter25.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.last5Matches)
        writer.name("last10Matches")
        TypenamedWrapperAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.last10Matches)
        writer.name("lastSeasonsGroup")
        TypedFragmentAdapter6.obj(true).list().toJson(writer, customScalarAdapters, value.lastSeasonsGroup)
    }

    private val NAMES: List<String> = listOf("last5Matches", "last10Matches", "lastSeasonsGroup")
}
