/*
 * Handles GetPlayerTeaserMatchesQuery.Next, which pairs a typename with a fragment. fromJson reads
 * __typename, rewinds the reader to the start of the object and lets MatchFragmentAdapter read it
 * again as a MatchShortDataFragment. write puts __typename first and then lets
 * MatchFragmentAdapter append its fields to the same object.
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
import com.valvorix.core.core_network.fragment.MatchShortDataFragment

object ThirdTypenameFragmentAdapter : Adapter<GetPlayerTeaserMatchesQuery.Next> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerTeaserMatchesQuery.Next = with(reader) {

        var typename: String? = null
        var matchShortDataFragment: MatchShortDataFragment? = null

        // Reading stops at the first selectName result other than 0, and a second __typename key
        // would replace the first value.
        while (true) {
            when (selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // This call must come after the loop and before the fragment read; otherwise the fragment
        // read would start where the loop stopped.
        rewind()
        matchShortDataFragment = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename goes to missingField, and the fragment value is passed on exactly
        // as parsed.
        GetPlayerTeaserMatchesQuery.Next(
            typename = typename ?: missingField(reader, "__typename"),
            matchShortDataFragment = matchShortDataFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerTeaserMatchesQuery.Next) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerTeaserMatchesQuery.Next) = with(writer) {

        name("__typename")
        StringAdapter.toJson(this, customScalarAdapters, value.typename)

        // Writes with no key name, so the fragment's fields go into this object rather than into a
        // nested one.
        MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortDataFragment)
    }
}
