/*
 * Decodes a GroupMatchFragment in two passes over one JSON object. It first picks out __typename,
 * then rewinds and lets MatchResultFragmentAdapter read the remaining fields. toJson writes both
 * parts into the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.fragment.GroupMatchDataFragment.GroupMatchFragment

object TypenameFragmentAdapter2 : Adapter<GroupMatchFragment> {
    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GroupMatchFragment {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment's fields live in the same JSON object, so read it again from the start.
        reader.rewind()
        // Runs before the typename check below, so when __typename is absent the fragment is still
        // parsed before missingField throws.
        val lastMatchResultFragment = MatchResultFragmentAdapter.fromJson(reader, customScalarAdapters)
        return GroupMatchFragment(
            typename = typename ?: missingField(reader, "__typename"),
            lastMatchResultFragment = lastMatchResultFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GroupMatchFragment,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Written without a separate name, so the fragment adapter's fields sit beside __typename
        // in the same object that the caller opened.
        MatchResultFragmentAdapter.toJson(writer, customScalarAdapters, value.lastMatchResultFragment)
    }
}
