/*
 * A GraphQL query with no variables that fetches the football countries the server recommends
 * because they have a match. Each country is expanded through CountryFragment into its code, name
 * and PNG picture. The query text comes from document(), and adapter() wraps StatAdapter4 with
 * obj() to read the response as Data, then Stat, then Football, then the country list. Since the
 * query holds no state, equality and hashing go by class alone.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.StatAdapter4
import com.valvorix.core.core_network.fragment.CountryFragment

class GetMatchCenterCountriesRecommendedQuery : Query<GetMatchCenterCountriesRecommendedQuery.Data> {

    override fun document(): String = document

    /**
     * The root field is named "data" with type Query, which matches the top-level object of a
     * GraphQL response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String = "04c96bbc9173a3a1d962679b3cfb954205bb7d515f1ab7dc76f06a4c2937e7b9"

    override fun name(): String = "GetMatchCenterCountriesRecommended"

    override fun adapter(): Adapter<Data> = StatAdapter4.obj()

    /**
     * The query declares no variables, so nothing is written whatever withDefaultValues is.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}

    override fun hashCode(): Int = GetMatchCenterCountriesRecommendedQuery::class.hashCode()

    /**
     * Any two instances compare equal and share the hash from the line above, because neither
     * holds any data.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class.java == GetMatchCenterCountriesRecommendedQuery::class.java

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    /**
     * The list is nullable, so a null field in the response stays distinct from an empty list.
     */
    data class Football(
        val statRecommendedCountriesWithMatch: List<Stat_recommendedCountriesWithMatch>?,
    )

    /**
     * __typename is requested next to the fragment spread, and countryFragment carries code, name
     * and picture.main.
     */
    data class Stat_recommendedCountriesWithMatch(
        val __typename: String,
        val countryFragment: CountryFragment,
    )

    companion object {

        /**
         * The query and the CountryFragment definition are sent together as one string. The
         * picture is asked for as PNG with productType VALVORIX, and only its main field is
         * requested.
         */
        val document: String
            get() = "query GetMatchCenterCountriesRecommended { stat { football { stat_recommendedCountriesWithMatch { __typename ...CountryFragment } } } }  fragment CountryFragment on statCountry { code name picture(format: PNG, productType: VALVORIX) { main } }"
    }
}
