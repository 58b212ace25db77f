/*
 * Pairs a goal scorer's typename with the StatPlayerFragment fields read for that player.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class GoalFragment : Fragment.Data {

    data class GoalScorer(
        val typename: String,
        val statPlayerFragment: StatPlayerFragment,
    )
}
