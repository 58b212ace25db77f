/*
 * Reads and writes the Stat_recommendedCountriesWithMatch object of
 * GetMatchCenterCountriesRecommendedQuery, whose data is a CountryFragmentAdapter fragment sitting
 * beside a __typename. fromJson makes two passes over one object: the first picks out __typename,
 * then a rewind lets CountryFragmentAdapter read the same fields from the start. toJson writes
 * __typename and then the fragment's fields into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchCenterCountriesRecommendedQuery
import com.valvorix.core.core_network.fragment.CountryFragmentAdapter

internal object TypenameAndArticleAdapter :
    Adapter<GetMatchCenterCountriesRecommendedQuery.Stat_recommendedCountriesWithMatch> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMatchCenterCountriesRecommendedQuery.Stat_recommendedCountriesWithMatch {
        var __typename: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // The rewind is needed because the __typename loop has already consumed the object; the
        // fragment is parsed whatever the type name is.
        reader.rewind()
        val countryFragment = CountryFragmentAdapter.fromJson(reader, customScalarAdapters)

        // __typename is checked only after the fragment is parsed, so a missing one throws through
        // missingField at this point.
        return GetMatchCenterCountriesRecommendedQuery.Stat_recommendedCountriesWithMatch(
            __typename = __typename
                ?: missingField(reader, "__typename"),
            countryFragment = countryFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchCenterCountriesRecommendedQuery.Stat_recommendedCountriesWithMatch
    ) {
        writer.name("__typename")
        StringAdapter
            .toJson(writer, customScalarAdapters, value.__typename)

        CountryFragmentAdapter.toJson(writer, customScalarAdapters, value.countryFragment)
    }
}
