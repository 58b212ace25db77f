/*
 * Reads and writes MoneyPlayerInsight.Country, which pairs a required __typename with the fields
 * CountryFragmentAdapter handles from the same JSON object. The first loop picks out only
 * __typename and leaves the rest for a second pass.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TeamRefAdapter : Adapter<MoneyPlayerInsight.Country> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoneyPlayerInsight.Country {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The loop has already moved past the object's fields, so the reader goes back to the
        // start for CountryFragmentAdapter to read them.
        reader.rewind()
        val countryFragment = CountryFragmentAdapter.fromJson(reader, customScalarAdapters)
        return MoneyPlayerInsight.Country(
            typename = typename ?: missingField(reader, "__typename"),
            countryFragment = countryFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MoneyPlayerInsight.Country) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The country fields are written into the same object after __typename rather than nested
        // under their own name.
        CountryFragmentAdapter.toJson(writer, customScalarAdapters, value.countryFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
}
