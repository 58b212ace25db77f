/*
 * Builds GetPlayerTeaserMatchesQuery.CurrentMatch by reading __typename in a first pass, rewinding
 * to the start of the object, and then letting MatchFragmentAdapter read the match fragment from
 * those same fields. Serialising writes __typename and then the fragment's fields into one open
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayerTeaserMatchesQuery
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter

object TypenameDetailsAdapter : Adapter<GetPlayerTeaserMatchesQuery.CurrentMatch> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerTeaserMatchesQuery.CurrentMatch {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename =StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, the fragment adapter would start after the fields the loop already
        // consumed; the reader must be one that can rewind.
        reader.rewind()
        val matchShortDataFragment = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)
        // missingField throws when __typename was never found, but only after the fragment has
        // already been read.
        return GetPlayerTeaserMatchesQuery.CurrentMatch(
            typename = _typename ?: missingField(reader, "__typename"),
            matchShortDataFragment = matchShortDataFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerTeaserMatchesQuery.CurrentMatch) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields are written straight after __typename, without a key of their own.
        MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortDataFragment)
    }
}
