/*
 * Parses one entry of the match center's lite-by-date matches in two passes. First it scans the
 * object for __typename, then it rewinds so LiveMatchesAdapter can read the same object into the
 * fragment. Writing puts __typename and the fragment's output side by side. Rewinding needs a
 * reader that holds the object in memory, such as the one obj(true) provides.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MatchCenterQuery
import com.valvorix.core.core_network.fragment.LiveMatchesAdapter

object TypenameFragmentAdapter40 : Adapter<MatchCenterQuery.MatchCenterStatMatchesLiteByDate> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchCenterQuery.MatchCenterStatMatchesLiteByDate {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Go back to the start of the object so the fragment adapter reads it again
        reader.rewind()
        // The fragment is parsed before __typename is checked. A fragment error is therefore
        // raised first, even if the type name is also missing.
        val matchCenterFragment = LiveMatchesAdapter.fromJson(
            reader, customScalarAdapters)
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return MatchCenterQuery.MatchCenterStatMatchesLiteByDate(
            typename = typename,
            matchCenterFragment = matchCenterFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchCenterQuery.MatchCenterStatMatchesLiteByDate) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        LiveMatchesAdapter.toJson(
            writer, customScalarAdapters, value.matchCenterFragment)
    }
}
