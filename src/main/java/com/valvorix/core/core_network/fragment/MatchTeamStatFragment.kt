/*
 * Holds one team's match statistics as 26 nullable Int values and implements Apollo's
 * Fragment.Data, so it can serve as a GraphQL fragment's result type.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Every field is nullable, so callers must handle null for any statistic; data class equality
 * compares all 26.
 */
data class MatchTeamStatFragment(
    val ballPossession: Int?,
    val shotsOnTarget: Int?,
    val shotsOffTarget: Int?,
    val totalScoringAtt: Int?,
    val shotsBlocked: Int?,
    val shotsSaved: Int?,
    val fouls: Int?,
    val offsides: Int?,
    val ownGoals: Int?,
    val penaltyScored: Int?,
    val penaltiesMissed: Int?,
    val throwIns: Int?,
    val yellowCards: Int?,
    val yellowRedCards: Int?,
    val redCards: Int?,
    val substitutions: Int?,
    val passAccuracy: Int?,
    val totalPass: Int?,
    val cornerKicks: Int?,
    val freeKicks: Int?,
    val goalKicks: Int?,
    val totalAttAssist: Int?,
    val attFastbreak: Int?,
    val totalCross: Int?,
    val bigChanceCreated: Int?,
    val bigChanceScored: Int?
) : Fragment.Data
