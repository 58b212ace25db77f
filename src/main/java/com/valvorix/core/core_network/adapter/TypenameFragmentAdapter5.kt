/*
 * Parses GetTeamLineUpQuery.Nationality, which combines a required __typename with the fields of a
 * country fragment. Reading makes two passes over one object. First __typename is picked out, then
 * the reader is rewound and CountryFragmentAdapter reads the same object from its start.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamLineUpQuery
import com.valvorix.core.core_network.fragment.CountryFragmentAdapter

object TypenameFragmentAdapter5 : Adapter<GetTeamLineUpQuery.Nationality> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamLineUpQuery.Nationality {
        var typename: String? = null

        // This pass picks out __typename only and leaves the other fields to the fragment pass
        // that follows.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Read the same object again from the start for the fragment fields
        reader.rewind()
        // rewind() needs a reader that can go back, such as the buffered one that obj(true)
        // supplies, so this adapter depends on how its caller wraps it.
        val fragment = CountryFragmentAdapter.fromJson(reader, customScalarAdapters)

        // missingField is checked after the fragment is read, so a missing __typename throws only
        // once the fragment pass has finished.
        return GetTeamLineUpQuery.Nationality(
            typename = typename ?: missingField(reader, "__typename"),
            countryFragment = fragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamLineUpQuery.Nationality
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields are written into the same object right after __typename, not
        // nested under a name of their own.
        CountryFragmentAdapter.toJson(writer, customScalarAdapters, value.countryFragment)
    }
}
