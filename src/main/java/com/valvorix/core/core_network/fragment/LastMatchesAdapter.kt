/*
 * Reads and writes a MatchTeamsConsolidatedStatFragment from a JSON object holding three arrays:
 * last5Matches, last10Matches and lastSeasonsGroup. Each array goes through list() over an element
 * adapter wrapped with obj(true), so every element is read as its own buffered object that the
 * element adapter can rewind over. fromJson collects the arrays in any order and then requires all
 * three. toJson emits them in the fixed order of RESPONSE_KEYS.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.fragment.MatchTeamsConsolidatedStatFragment.LastSeasonsGroup

object LastMatchesAdapter : Adapter<MatchTeamsConsolidatedStatFragment> {

    /**
     * A key's index in this list is the branch number in fromJson, so reordering the list without
     * the branches would put arrays into the wrong fields.
     */
    private val RESPONSE_KEYS = listOf("last5Matches", "last10Matches", "lastSeasonsGroup")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchTeamsConsolidatedStatFragment {
        var last5Matches: List<MatchTeamsConsolidatedStatFragment.Last5Match>? = null
        var last10Matches: List<Last10MatchesFragment.Last10Match>? = null
        var lastSeasonsGroup: List<LastSeasonsStatsFragment.LastSeasonsGroup>? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // An empty JSON array gives an empty list, which passes the null check below; only
                // an absent key fails it.
                0 -> last5Matches = TypenameOnlyAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                1 -> last10Matches = ItemFragmentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                2 -> lastSeasonsGroup = TypenameNestedAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so the first missing array stops parsing and the later ones are
        // never checked.
        if (last5Matches == null) {
            missingField(reader, "last5Matches")
        } else if (last10Matches == null) {
            missingField(reader, "last10Matches")
        } else if (lastSeasonsGroup == null) {
            missingField(reader, "lastSeasonsGroup")
        }

        return MatchTeamsConsolidatedStatFragment(
            last5Matches = last5Matches,
            last10Matches = last10Matches,
            lastSeasonsGroup = lastSeasonsGroup
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamsConsolidatedStatFragment
    ) {
        // Uses the same element adapters as fromJson for each field, so the written shape matches
        // the one that is read.
        writer.name("last5Matches")
        TypenameOnlyAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.last5Matches)
        writer.name("last10Matches")
        ItemFragmentAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.last10Matches)
        writer.name("lastSeasonsGroup")
        TypenameNestedAdapter2.obj(true).list().toJson(writer, customScalarAdapters, value.lastSeasonsGroup)
    }
}
