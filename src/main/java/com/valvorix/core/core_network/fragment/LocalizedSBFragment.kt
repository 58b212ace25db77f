package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Both the list and each of its entries may be null.
 */
data class LocalizedSBFragment(
    val defaultValue: List<com.valvorix.core.core_network.fragment.DefaultValue?>?
) : Fragment.Data {

    /**
     * Pairs the element's __typename with its BettingOddsOutcomeFragment fields.
     */
    data class DefaultValue(
        val __typename: kotlin.String,
        val structuredBodyFragment: BettingOddsOutcomeFragment
    )

}
