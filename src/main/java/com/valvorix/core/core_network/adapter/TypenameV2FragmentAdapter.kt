/*
 * Builds a Versus from __typename and a fragment that MatchesStatAdapter parses from the same JSON
 * object. fromJson reads only __typename, then rewinds so the fragment adapter sees every key
 * again, which requires a reader that supports rewinding, such as one buffered by obj(true).
 * toJson follows the same layout by writing __typename and then letting MatchesStatAdapter add its
 * fields alongside it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MatchHomeTabDataQuery.Versus
import com.valvorix.core.core_network.fragment.MatchesStatAdapter

internal object TypenameV2FragmentAdapter : Adapter<Versus> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Versus {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read again from the start of the object
        reader.rewind()
        val matchMeetingsFragment = MatchesStatAdapter.fromJson(reader, customScalarAdapters)
        // missingField is evaluated only here, after the fragment has been parsed, so an absent
        // __typename fails last.
        return Versus(typename ?: missingField(reader, "__typename"), matchMeetingsFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Versus) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MatchesStatAdapter.toJson(writer, customScalarAdapters, value.matchMeetingsFragment)
    }
}
