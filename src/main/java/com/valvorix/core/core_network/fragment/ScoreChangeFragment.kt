/*
 * Holds a score change: assist and goalScorer both typed as GoalFragment.GoalScorer, plus team,
 * matchTime, stoppageMin and methodScore, all nullable. Nested Assist and GoalScorer pair
 * __typename with a StatPlayerFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class ScoreChangeFragment(
    val assist: GoalFragment.GoalScorer?,
    val goalScorer: GoalFragment.GoalScorer?,
    val team: String?,
    val matchTime: Int?,
    val stoppageMin: Int?,
    val methodScore: String?
) : Fragment.Data {

    data class Assist(
        val __typename: String,
        val statPlayerFragment: StatPlayerFragment
    )

    data class GoalScorer(
        val __typename: String,
        val statPlayerFragment: StatPlayerFragment
    )
}
