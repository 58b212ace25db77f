/*
 * Property-less fragment class nesting a Logo with a required type name and two optional branches,
 * one taken from BettingFactoidsFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class StatFactoidsFragment : Fragment.Data {

    data class Logo(
        val __typename: String,
        val onStatOneFactoidLogo: BettingFactoidsFragment.OnStatOneFactoidLogo?,
        val onStatDoubleFactoidLogo: OnStatDoubleFactoidLogo?,
    )
}
