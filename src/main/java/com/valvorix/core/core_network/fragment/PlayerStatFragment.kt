/*
 * Wraps a nullable list of per-player statistics records as Apollo Fragment.Data.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class PlayerStatFragment(val stat: List<PlayerStatFragment.Stat?>?) : Fragment.Data {
    /**
     * Most counts are non-null, while saves, percentageDuelsWon and totalAttAssists may be null;
     * entries of the list may themselves be null.
     */
    data class Stat(
        val matchesPlayed: Int,
        val goalsConceded: Int,
        val goalsScored: Int,
        val cleanSheet: Int,
        val saves: Int?,
        val assists: Int,
        val redCards: Int,
        val yellowCards: Int,
        val percentageDuelsWon: Double?,
        val totalAttAssists: Int?,
        val substitutedIn: Int
    )
}
