/*
 * Decodes and encodes the "last" entry of the team teaser matches query, which pairs its
 * __typename with fields supplied by MatchFragmentAdapter. fromJson makes two passes over the same
 * object: first it picks out __typename, then it rewinds and lets the fragment adapter read the
 * whole object from the start. toJson writes __typename and then the fragment's fields into the
 * same object, so both land side by side.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamTeaserMatchesQuery
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter

internal object TypenameFragmentAdapter210: Adapter<GetTeamTeaserMatchesQuery.Last> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamTeaserMatchesQuery.Last {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else ->
                    break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        val matchShortDataFragment = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The typename check comes after the fragment read, so a missing __typename throws only
        // once the fragment has been parsed.
        return GetTeamTeaserMatchesQuery.Last(__typename = _typename ?: missingField(reader, "__typename"), matchShortDataFragment = matchShortDataFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamTeaserMatchesQuery.Last) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortDataFragment)
    }

}
