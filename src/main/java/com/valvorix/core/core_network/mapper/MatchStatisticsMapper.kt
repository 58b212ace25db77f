/*
 * Turns a pair of per-team match stat fragments and the two team fragments into a
 * MatchStatisticsModel, or into null when anything it needs is missing. toMatchStatistics checks
 * the gate conditions first. It then builds each team with toMatchTeamInfo and the stat rows with
 * toStatisticItems. That function pairs every home field with the same away field through
 * toStatisticItem. Nothing partial is returned: a missing team, or a stat list with no rows, turns
 * the whole result into null.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchStatisticsItemModel
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsItemType
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsModel
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.core.core_network.fragment.MatchTeamLiteFragment
import com.valvorix.core.core_network.fragment.MatchTeamStatFragment

/**
 * commonMapper is used only to resolve team names.
 */
class MatchStatisticsMapper(private val commonMapper: NetworkMapper) {

    /**
     * Returns null in any of these cases: fewer than 11 players started, either stat fragment is
     * null, either team fragment is null, or no stat pair has a value. Each `?: return null`
     * inside the constructor arguments leaves the function before the model is built.
     */
    fun toMatchStatistics(
        home: MatchTeamStatFragment?,
        away: MatchTeamStatFragment?,
        homeTeam: MatchTeamLiteFragment?,
        awayTeam: MatchTeamLiteFragment?,
        numberOfPlayersStarted: Int,
    ): MatchStatisticsModel? {
        // Example: numberOfPlayersStarted = 10 gives null even when both stat fragments are
        // present.
        if (numberOfPlayersStarted < 11 || home == null || away == null) {
            return null
        }
        return MatchStatisticsModel(
            homeTeam = homeTeam?.toMatchTeamInfo() ?: return null,
            awayTeam = awayTeam?.toMatchTeamInfo() ?: return null,
            matchStatistics = home.toStatisticItems(away) ?: return null,
        )
    }

    /**
     * The id prefers the tag id over the fragment's own id. A missing logo becomes an empty string
     * rather than null. The name is resolved by commonMapper from the tag's team info together
     * with the raw name.
     */
    private fun MatchTeamLiteFragment.toMatchTeamInfo(): MatchTeam {
        return MatchTeam(
            id = tag?.id ?: id,
            logoUrl = logo?.main ?: "",
            name = commonMapper.resolveTeamName(tag?.tagTeamInfoFragment, name),
        )
    }

    private fun MatchTeamStatFragment.toStatisticItems(
        away: MatchTeamStatFragment,
    ): List<MatchStatisticsItemModel>? {
        // Second yellow cards are added to both the yellow and the red card totals
        val homeCards = yellowCards?.plus(yellowRedCards ?: 0)
        // Each total stays null when the base count (yellowCards or redCards) is null, even if
        // yellowRedCards is set, because plus is reached only through the safe call. Example:
        // yellowCards = 2 and yellowRedCards = 1 give 3. redCards = 0 with the same yellowRedCards
        // gives 1.
        val awayCards = away.yellowCards?.plus(away.yellowRedCards ?: 0)
        val homeRedCards = redCards?.plus(yellowRedCards ?: 0)
        val awayRedCards = away.redCards?.plus(away.yellowRedCards ?: 0)
        // Rows keep this listed order, minus the pairs toStatisticItem drops. If every pair is
        // dropped, takeIf yields null, and toMatchStatistics then returns null for the whole
        // model.
        return mutableListOf<MatchStatisticsItemModel?>(
            toStatisticItem(
                this@toStatisticItems.ballPossession,
                away.ballPossession,
                MatchStatisticsItemType.POSSESSION,
            ),
            toStatisticItem(
                this@toStatisticItems.totalScoringAtt,
                away.totalScoringAtt,
                MatchStatisticsItemType.SHOTS,
            ),
            toStatisticItem(
                this@toStatisticItems.shotsOnTarget,
                away.shotsOnTarget,
                MatchStatisticsItemType.SHOTS_ON_TARGET,
            ),
            toStatisticItem(
                this@toStatisticItems.fouls,
                away.fouls,
                MatchStatisticsItemType.FOULS,
            ),
            toStatisticItem(
                homeCards,
                awayCards,
                MatchStatisticsItemType.YELLOW_CARDS,
            ),
            toStatisticItem(
                this@toStatisticItems.shotsBlocked,
                away.shotsBlocked,
                MatchStatisticsItemType.SHOTS_BLOCKED,
            ),
            toStatisticItem(
                this@toStatisticItems.shotsSaved,
                away.shotsSaved,
                MatchStatisticsItemType.SAVED,
            ),
            toStatisticItem(
                this@toStatisticItems.passAccuracy,
                away.passAccuracy,
                MatchStatisticsItemType.PASS_ACCURACY,
            ),
            toStatisticItem(
                this@toStatisticItems.totalPass,
                away.totalPass,
                MatchStatisticsItemType.TOTAL_PASS,
            ),
            toStatisticItem(
                this@toStatisticItems.totalAttAssist,
                away.totalAttAssist,
                MatchStatisticsItemType.TOTAL_ATT_ASSIST,
            ),
            toStatisticItem(
                this@toStatisticItems.bigChanceCreated,
                away.bigChanceCreated,
                MatchStatisticsItemType.BIG_CHANCE_CREATED,
            ),
            toStatisticItem(
                this@toStatisticItems.bigChanceScored,
                away.bigChanceScored,
                MatchStatisticsItemType.BIG_CHANCE_SCORED,
            ),
            toStatisticItem(
                this@toStatisticItems.totalCross,
                away.totalCross,
                MatchStatisticsItemType.TOTAL_CROSS,
            ),
            toStatisticItem(
                this@toStatisticItems.cornerKicks,
                away.cornerKicks,
                MatchStatisticsItemType.CORNER_KICKS,
            ),
            toStatisticItem(
                this@toStatisticItems.freeKicks,
                away.freeKicks,
                MatchStatisticsItemType.FOULS_KICKS,
            ),
            toStatisticItem(
                this@toStatisticItems.attFastbreak,
                away.attFastbreak,
                MatchStatisticsItemType.ATT_FASTBREAK,
            ),
            toStatisticItem(
                this@toStatisticItems.offsides,
                away.offsides,
                MatchStatisticsItemType.OFFSIDE,
            ),
            toStatisticItem(
                homeRedCards,
                awayRedCards,
                MatchStatisticsItemType.RED_CARDS,
            ),
            toStatisticItem(
                this@toStatisticItems.ownGoals,
                away.ownGoals,
                MatchStatisticsItemType.OWN_GOALS,
            ),
            toStatisticItem(
                this@toStatisticItems.penaltyScored,
                away.penaltyScored,
                MatchStatisticsItemType.PENALTIES_SCORED,
            ),
            toStatisticItem(
                this@toStatisticItems.penaltiesMissed,
                away.penaltiesMissed,
                MatchStatisticsItemType.MISSED_PENALTIES,
            ),
            toStatisticItem(
                this@toStatisticItems.goalKicks,
                away.goalKicks,
                MatchStatisticsItemType.GOAL_KICKS,
            ),
            toStatisticItem(
                this@toStatisticItems.throwIns,
                away.throwIns,
                MatchStatisticsItemType.THROWING_BALL,
            ),
        ).filterNotNull().takeIf { items -> items.isNotEmpty() }
    }

    /**
     * Builds one row for a stat type from the home and away values.
     */
    private fun toStatisticItem(
        homeValue: Int?,
        awayValue: Int?,
        type: MatchStatisticsItemType,
    ): MatchStatisticsItemModel? {
        // A pair is dropped only when both sides are null. When just one side is missing, that
        // side becomes 0. Example: home = 5 and away = null give the row 5 vs 0.
        if (homeValue == null && awayValue == null) {
            return null
        }
        return MatchStatisticsItemModel(
            statisticsType = type,
            homeValue = homeValue ?: 0,
            awayValue = awayValue ?: 0,
        )
    }

}
