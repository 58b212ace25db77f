/*
 * Holds total goals scored and matches played, either of which may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class GoalsFragment : Fragment.Data {

    data class TotalStat(
        val goalsScored: Int?,
        val matchesPlayed: Int?,
    )
}
