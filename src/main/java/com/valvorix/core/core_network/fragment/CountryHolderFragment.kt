/*
 * Wraps a country as its GraphQL typename plus the shared CountryFragment fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class CountryHolderFragment : Fragment.Data {

    data class Country(
        val __typename: String,
        val countryFragment: CountryFragment,
    )
}
