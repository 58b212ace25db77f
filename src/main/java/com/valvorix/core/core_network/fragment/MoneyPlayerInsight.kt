/*
 * Nests a Country type pairing a typename with CountryFragment data.
 */
package com.valvorix.core.core_network.fragment

class MoneyPlayerInsight {

    data class Country(
        val typename: String,
        val countryFragment: CountryFragment,
    )
}
