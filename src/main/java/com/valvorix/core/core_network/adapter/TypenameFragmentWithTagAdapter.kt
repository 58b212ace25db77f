/*
 * Builds GetTournamentTeaserMatchesQuery.Next by reading __typename directly, rewinding, and
 * letting MatchFragmentAdapter rebuild matchShortDataFragment from the same JSON object. On
 * output, both parts go into one object, with __typename first.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentTeaserMatchesQuery
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter

object TypenameFragmentWithTagAdapter : Adapter<GetTournamentTeaserMatchesQuery.Next> {
    private val FIELD_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentTeaserMatchesQuery.Next {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Only "__typename" is matched here; the fragment's own keys are left for the
                // second pass after the rewind.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.rewind()
        // This requires a rewindable reader, which a buffered obj(true) wrapper supplies.
        val matchShortDataFragment = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename is detected only after the fragment parse succeeds, and then
        // missingField throws.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        return GetTournamentTeaserMatchesQuery.Next(
            __typename = __typename,
            matchShortDataFragment = matchShortDataFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentTeaserMatchesQuery.Next
    ) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename
        )
        // No name comes before this call, so the fragment's output continues the object that
        // __typename started.
        MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortDataFragment)
    }
}
