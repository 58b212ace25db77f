/*
 * Pairs the home side's __typename with its MatchTeamLiteFragment data.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class MatchLiteFragment : Fragment.Data {

    data class Home(
        val __typename: String,
        val matchTeamLiteFragment: MatchTeamLiteFragment,
    )
}
