/*
 * Converts GetCountriesQuery.Stat_countryActiveList values, storing __typename beside a fragment
 * that CountryFragmentAdapter parses from the same JSON object. fromJson scans the keys once for
 * __typename, rewinds to the start of the object, and hands the reader to the fragment adapter.
 * toJson mirrors this by writing __typename and then the fragment's keys flat into the current
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetCountriesQuery
import com.valvorix.core.core_network.fragment.CountryFragmentAdapter

internal object TypenameFragmentWrapperAdapter2 : Adapter<GetCountriesQuery.Stat_countryActiveList> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetCountriesQuery.Stat_countryActiveList {
        // This is still null after the loop when the object lacks __typename. The check waits
        // until after the fragment has been parsed.
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields from the same object again
        reader.rewind()
        val countryFragment = CountryFragmentAdapter.fromJson(reader, customScalarAdapters)

        return GetCountriesQuery.Stat_countryActiveList(
            typename = typename ?: missingField(reader, "__typename"),
            countryFragment = countryFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCountriesQuery.Stat_countryActiveList
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        CountryFragmentAdapter.toJson(writer, customScalarAdapters, value.countryFragment)
    }
}
