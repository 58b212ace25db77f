/*
 * Reads and writes CountryHolderFragment.Country, whose JSON object carries __typename alongside
 * the fields of CountryFragment. fromJson makes two passes over one object: the first keeps only
 * __typename, and the second, after a rewind, lets CountryFragmentAdapter read the rest. toJson
 * writes __typename and then the fragment's fields flat into the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter20 : Adapter<CountryHolderFragment.Country> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CountryHolderFragment.Country {
        var typename: String? = null

        // This pass collects only __typename; the fragment's keys are left for the read after the
        // rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment's fields are read from the same object again
        reader.rewind()
        val countryFragment = CountryFragmentAdapter.fromJson(reader, customScalarAdapters)

        // The missingField check runs only after the fragment has been parsed, so an object
        // without __typename still passes through CountryFragmentAdapter before failing.
        return CountryHolderFragment.Country(
            __typename = typename ?: missingField(reader, "__typename"),
            countryFragment = countryFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CountryHolderFragment.Country,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CountryFragmentAdapter.toJson(writer, customScalarAdapters, value.countryFragment)
    }
}
