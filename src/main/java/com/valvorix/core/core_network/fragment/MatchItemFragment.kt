/*
 * Pairs a match entry's __typename string with its MatchShortDataFragment data.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class MatchItemFragment : Fragment.Data {

    data class Match(
        val __typename: kotlin.String,
        val matchShortDataFragment: MatchShortDataFragment,
    )
}
