/*
 * Pairs a typename with MatchBestPlayersFragment fields for one entry of a season group.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class LastSeasonsFragment : Fragment.Data {

    data class LastSeasonsGroup(
        val typename: String,
        val matchBestPlayersFragment: MatchBestPlayersFragment,
    )
}
