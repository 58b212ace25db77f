/*
 * Describes the GraphQL query that fetches the list of active football countries, and reads each
 * country's code, name and PNG picture through CountryFragment. Apollo sends the text from
 * document() or the hash from id(), and has no variables to send. The reply is decoded with the
 * adapter from adapter() into Data → Stat → Football → a list of country entries, which follows
 * the nesting of the query's selection.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.StatDataAdapter
import com.valvorix.core.core_network.fragment.CountryFragment

class GetCountriesQuery : Query<GetCountriesQuery.Data> {
    /**
     * obj() wraps StatDataAdapter so that Apollo can read the "data" JSON object into a Data.
     */
    override fun adapter(): Adapter<Data> {
        return StatDataAdapter.obj()
    }

    override fun name(): String {
        return "GetCountries"
    }

    override fun document(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The query has no variables, so every instance asks for the same thing, and any two instances
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == GetCountriesQuery::class
    }

    /**
     * This is a constant so that it matches equals(): equal instances must give the same hash.
     */
    override fun hashCode(): Int {
        return GetCountriesQuery::class.hashCode()
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String {
        return ID
    }

    /**
     * This is left empty because the query declares no variables, so nothing needs to be written.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
    }

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    data class Football(
        val stat_countryActiveList: List<Stat_countryActiveList?>,
    )

    data class Stat_countryActiveList(
        val typename: String,
        val countryFragment: CountryFragment,
    )

    companion object {
        const val QUERY_DOCUMENT: String = "query GetCountries { stat { football { stat_countryActiveList { __typename ...CountryFragment } } } }  fragment CountryFragment on statCountry { code name picture(format: PNG, productType: VALVORIX) { main } }"

        const val ID: String = "0893ed57fdcd8408eb0d17b5f092f0b8aa2447df8c842e50f44808642a6360f0"
    }
}
