/*
 * Holds an optional list of defaultValue entries, each pairing a typename with a
 * BettingOddsOutcomeFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class LocalizedSBFragment(
    val defaultValue: List<DefaultValue>?
) : Fragment.Data {

    data class DefaultValue(
        val typename: kotlin.String,
        val structuredBodyFragment: BettingOddsOutcomeFragment,
    )

}
