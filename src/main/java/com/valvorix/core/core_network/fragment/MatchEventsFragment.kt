/*
 * Pairs a score-change entry's typename string with its ScoreChangeFragment data.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class MatchEventsFragment : Fragment.Data {

    data class OnStatScoreChange(
        val typename: String,
        val scoreChangeFragment: ScoreChangeFragment,
    )
}
