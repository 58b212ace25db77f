/*
 * Resolves localized labels for player and team statistic attributes through the ResourceManager.
 * Each method is a single when over its enum: a listed attribute gets its string resource, while
 * null and any attribute without a branch give null, so callers must handle a missing label. The
 * two methods are independent and share nothing but the resource manager.
 */
package com.valvorix.common.common_ui.presentation.mapper.rank_stats

import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Nothing is cached here; every call asks the ResourceManager for the string again.
 */
class RankStatsLabelMapper(
    private val resourceManager: ResourceManager,
) {
    /**
     * The else branch catches null as well as any value without a branch. A new
     * PlayerStatAttribute therefore compiles without a branch here and yields null until one is
     * added.
     */
    fun getPlayerAttributeLabel(attribute: PlayerStatAttribute?): String? = when (attribute) {
        // This resource is shared with TeamStatAttribute.TOTAL_PASS_PCT in getTeamAttributeLabel,
        // so rewording it changes both labels.
        PlayerStatAttribute.ACCURATE_PASSES_PCT -> resourceManager.getString(StringResourceIds.accuratePassesPct)
        PlayerStatAttribute.GOALS_AND_ASSISTS -> resourceManager.getString(StringResourceIds.goalsAndAssists)
        // Several player branches share resource ids with the team branches below: goals,
        // cleanSheets, goalsConceded, card counts, offsides, fouls and wasFouled. A player
        // attribute and a team attribute of the same kind therefore show identical text.
        PlayerStatAttribute.TOTAL_GOALS -> resourceManager.getString(StringResourceIds.goals)
        PlayerStatAttribute.TOTAL_ASSISTS -> resourceManager.getString(StringResourceIds.assists)
        PlayerStatAttribute.TOTAL_ATT_ASSIST -> resourceManager.getString(StringResourceIds.attAssists)
        PlayerStatAttribute.TOTAL_CLEAN_SHEET -> resourceManager.getString(StringResourceIds.cleanSheets)
        PlayerStatAttribute.TOTAL_MINS_PLAYED -> resourceManager.getString(StringResourceIds.minutesPlayed)
        PlayerStatAttribute.TOTAL_DUELS_WON -> resourceManager.getString(StringResourceIds.duelsWon)
        PlayerStatAttribute.TOTAL_ATT_PEN_GOAL -> resourceManager.getString(StringResourceIds.penaltyGoals)
        PlayerStatAttribute.TOTAL_ATT_FREE_KICK_GOAL -> resourceManager.getString(StringResourceIds.freeKickGoals)
        PlayerStatAttribute.TOTAL_GOALS_CONCEDED -> resourceManager.getString(StringResourceIds.goalsConceded)
        PlayerStatAttribute.TOTAL_GOOD_HIGH_CLAIM -> resourceManager.getString(StringResourceIds.goodHighClaims)
        PlayerStatAttribute.TOTAL_ACCURATE_LONG_BALLS -> resourceManager.getString(StringResourceIds.accurateLongBalls)
        PlayerStatAttribute.TOTAL_WON_CONTEST -> resourceManager.getString(StringResourceIds.contestsWon)
        PlayerStatAttribute.TOTAL_WAS_FOULED -> resourceManager.getString(StringResourceIds.wasFouled)
        PlayerStatAttribute.TOTAL_FOULS -> resourceManager.getString(StringResourceIds.fouls)
        PlayerStatAttribute.TOTAL_RED_CARD -> resourceManager.getString(StringResourceIds.redCards)
        PlayerStatAttribute.TOTAL_YELLOW_CARD -> resourceManager.getString(StringResourceIds.yellowCards)
        PlayerStatAttribute.TOTAL_ACCURATE_CROSS -> resourceManager.getString(StringResourceIds.accurateCrosses)
        PlayerStatAttribute.TOTAL_ACCURATE_FWD_ZONE_PASS -> resourceManager.getString(StringResourceIds.accurateForwardZonePasses)
        PlayerStatAttribute.TOTAL_CHALLENGE_LOST -> resourceManager.getString(StringResourceIds.challengesLost)
        PlayerStatAttribute.TOTAL_DUELS_LOST -> resourceManager.getString(StringResourceIds.duelsLost)
        PlayerStatAttribute.TOTAL_SUB_ON -> resourceManager.getString(StringResourceIds.substitutionsOn)
        PlayerStatAttribute.TOTAL_SAVES -> resourceManager.getString(StringResourceIds.saves)
        PlayerStatAttribute.TOTAL_SCORING_ATT -> resourceManager.getString(StringResourceIds.scoringAttempts)
        PlayerStatAttribute.TOTAL_AERIAL_WON -> resourceManager.getString(StringResourceIds.aerialsWon)
        PlayerStatAttribute.TOTAL_INTERCEPTION -> resourceManager.getString(StringResourceIds.interceptions)
        PlayerStatAttribute.TOTAL_WON_TACKLE -> resourceManager.getString(StringResourceIds.tacklesWon)
        PlayerStatAttribute.TOTAL_CLEARANCE -> resourceManager.getString(StringResourceIds.clearances)
        PlayerStatAttribute.TOTAL_OFFSIDE -> resourceManager.getString(StringResourceIds.offsides)
        // This is a ratio rather than a total; only its label is resolved here.
        PlayerStatAttribute.MINUTES_PLAYED_PER_GOAL -> resourceManager.getString(StringResourceIds.minutesPerGoal)
        else -> null
    }

    /**
     * Covers a smaller set of attributes than the player method. Null, and every TeamStatAttribute
     * without a branch, returns null.
     */
    fun getTeamAttributeLabel(attribute: TeamStatAttribute?): String? = when (attribute) {
        TeamStatAttribute.TOTAL_GOALS -> resourceManager.getString(StringResourceIds.goals)
        TeamStatAttribute.TOTAL_CLEAN_SHEET -> resourceManager.getString(StringResourceIds.cleanSheets)
        TeamStatAttribute.TOTAL_GOALS_CONCEDED -> resourceManager.getString(StringResourceIds.goalsConceded)
        TeamStatAttribute.TOTAL_RED_CARD -> resourceManager.getString(StringResourceIds.redCards)
        TeamStatAttribute.TOTAL_YELLOW_CARD -> resourceManager.getString(StringResourceIds.yellowCards)
        TeamStatAttribute.TOTAL_OFFSIDE -> resourceManager.getString(StringResourceIds.offsides)
        // TOTAL_PASS and TOTAL_CROSS use the plain passes and crosses resources. The player method
        // uses the accurate variants, so these labels are not shared.
        TeamStatAttribute.TOTAL_PASS -> resourceManager.getString(StringResourceIds.passes)
        TeamStatAttribute.TOTAL_FOULS -> resourceManager.getString(StringResourceIds.fouls)
        TeamStatAttribute.TOTAL_WAS_FOULED -> resourceManager.getString(StringResourceIds.wasFouled)
        // The team pass percentage reuses the player accuratePassesPct resource rather than a
        // team-specific one.
        TeamStatAttribute.TOTAL_PASS_PCT -> resourceManager.getString(StringResourceIds.accuratePassesPct)
        TeamStatAttribute.TOTAL_ATTEMPTS_CONCEDED -> resourceManager.getString(StringResourceIds.attemptsConceded)
        TeamStatAttribute.TOTAL_CROSS -> resourceManager.getString(StringResourceIds.crosses)
        TeamStatAttribute.TOTAL_TOUCHES_IN_OPPOSITION_BOX -> resourceManager.getString(StringResourceIds.touchesInOppositionBox)
        else -> null
    }
}
