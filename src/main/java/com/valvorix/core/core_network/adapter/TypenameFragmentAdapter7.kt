/*
 * Converts a broadcast StatMatchLite. It reads __typename from the object, rewinds, and hands the
 * same object to HomeAwayAdapter3 to build the MatchTeamsFragment. toJson mirrors this by writing
 * __typename and then the fragment's fields into one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchBroadcastQuery
import com.valvorix.core.core_network.fragment.HomeAwayAdapter3
import com.valvorix.core.core_network.fragment.MatchTeamsFragment

object TypenameFragmentAdapter7 : Adapter<GetMatchBroadcastQuery.StatMatchLite> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchBroadcastQuery.StatMatchLite {
        var typename: String? = null

        // Only __typename is picked here; selectName skips the other names, and the fragment
        // adapter reads them after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        reader.rewind()
        val homeAwayFragment: MatchTeamsFragment = HomeAwayAdapter3.fromJson(reader, customScalarAdapters)
        // missingField throws, so a result is only built when __typename was present.
        requireNotNull(typename) { missingField(reader, "__typename") }
        return GetMatchBroadcastQuery.StatMatchLite(typename, homeAwayFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchBroadcastQuery.StatMatchLite
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment writes into the same open object, so its field names sit beside __typename.
        HomeAwayAdapter3.toJson(writer, customScalarAdapters, value.matchTeams)
    }
}
