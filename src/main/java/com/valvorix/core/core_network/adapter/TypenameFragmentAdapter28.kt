/*
 * Converts GetTeamShortTeaserMatchesQuery.Current to and from JSON: fromJson pulls out __typename,
 * rewinds, and always passes the whole object to MatchFragmentAdapter3; toJson writes __typename
 * and then the fragment's fields.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamShortTeaserMatchesQuery.Current

/**
 * Current reads only __typename itself. Every other field is read from the same JSON object by the
 * fragment adapter.
 */
internal object TypenameFragmentAdapter28 : Adapter<Current> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Current {
        var typename: String? = null
        // Any selectName result but 0 ends the scan of names, so only a __typename ahead of the
        // other fields is captured.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinds unconditionally, so the fragment sees every field from the start of the object.
        reader.rewind()
        val matchShortTeaserDataFragment = com.valvorix.core.core_network.fragment.MatchFragmentAdapter3.fromJson(reader,
            customScalarAdapters)
        // missingField throws when __typename was absent; this check comes after the fragment was
        // already read, so a fragment parse failure surfaces first.
        return Current(
            typename = typename?:
                    missingField(reader, "__typename"),
            matchShortTeaserDataFragment = matchShortTeaserDataFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Current,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        com.valvorix.core.core_network.fragment.MatchFragmentAdapter3.toJson(writer, customScalarAdapters,
            value.matchShortTeaserDataFragment)
    }
}
