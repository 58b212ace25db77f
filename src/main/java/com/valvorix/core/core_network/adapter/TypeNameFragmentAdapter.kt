/*
 * Builds GetTeamTeaserMatchesCurrent from one JSON object by reading it twice: first only
 * __typename, then, after rewinding, the whole object again through MatchFragmentAdapter. Writing
 * mirrors this by putting __typename first and then handing the same writer to the fragment
 * adapter.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.GetTeamTeaserMatchesQuery
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter

object TypeNameFragmentAdapter : com.apollographql.apollo.api.Adapter<GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesCurrent> {
    private val responseNames = listOf("__typename")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesCurrent  {
        var typename: kotlin.String? = null

        // This first pass skips every field but __typename and runs to the end of the object.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // rewind moves the reader back to the start of the current object; without it the fragment
        // adapter would find no fields left to read. This needs a reader that supports rewinding.
        reader.rewind()
        val matchShortDataFragment = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)
        // If __typename was absent, missingField throws even though the fragment data was already
        // read.
        return GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesCurrent(
            __typename = typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
            matchShortDataFragment
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesCurrent) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortDataFragment)
    }
}
