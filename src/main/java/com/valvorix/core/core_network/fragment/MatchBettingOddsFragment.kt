/*
 * Holds the odds for a match: a nullable list in which each entry pairs a bookmaker with an
 * optional Hxa of three doubles.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchBettingOddsFragment(
    val bettingOdds: List<BettingOdd>?
) : Fragment.Data {
    /**
     * An entry can name a bookmaker and still carry no Hxa values.
     */
    data class BettingOdd(
        val bookmaker: Bookmaker,
        val hxa: Hxa?
    )

    data class Bookmaker(
        val id: String,
        val name: String
    )

    data class Hxa(
        val h: Double,
        val x: Double,
        val a: Double
    )

}
