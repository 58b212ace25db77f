/*
 * Reads and writes a MatchHomeTabDataQuery StatMatchLite. __typename is taken in a first pass,
 * then the reader is rewound and HomeAwayAdapter3 reads the same object into a MatchTeamsFragment.
 * Writing puts __typename and the fragment's fields into one flat object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MatchHomeTabDataQuery
import com.valvorix.core.core_network.fragment.HomeAwayAdapter3
import com.valvorix.core.core_network.fragment.MatchTeamsFragment

object TypenameFragmentAltAdapter : Adapter<MatchHomeTabDataQuery.StatMatchLite> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchHomeTabDataQuery.StatMatchLite {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without this rewind the fragment adapter would start at the end of the object, since the
        // loop above has already consumed it.
        reader.rewind()
        val homeAwayFragment: MatchTeamsFragment = HomeAwayAdapter3.fromJson(reader, customScalarAdapters)
        // This check runs after the fragment read, and missingField throws when __typename never
        // appeared.
        requireNotNull(typename) { missingField(reader, "__typename") }
        return MatchHomeTabDataQuery.StatMatchLite(typename, homeAwayFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchHomeTabDataQuery.StatMatchLite
    ) {
        writer.name("__typename")
        // The typename passed as the first constructor argument is read back here through the
        // __typename property.
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        HomeAwayAdapter3.toJson(writer, customScalarAdapters, value.matchTeams)
    }
}
