package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.MatchStage
import com.valvorix.common.common_models.domain.match.ShortTeaserMatchModel
import com.valvorix.common.common_models.domain.match.TeaserBettingOdds
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.core.core_network.fragment.MatchBettingOddsFragment
import com.valvorix.core.core_network.fragment.MatchShortDataFragment
import com.valvorix.core.core_network.fragment.MatchShortTeaserDataFragment

/**
 * Match teasers (a team's, player's or tournament's last, current and next matches, and the
 * popular ones). Start times come in seconds; a period outside play shows as the first half, as in
 * the match header.
 */
class TeaserMatchesMapper(private val matchHelperMapper: MatchHelperMapper) {

    fun toTeaserMatch(match: MatchShortDataFragment) = TeaserMatchModel(
        id = match.id,
        matchState = matchHelperMapper.mapMatchState(match.matchStatus),
        matchStage = matchHelperMapper.mapMatchStage(match.periodId) ?: MatchStage.FIRST_HALF,
        tournamentName = match.season.tournament.name,
        startTime = 1000L * match.scheduledAtStamp,
        currentMinute = match.currentMinute,
        onlyDate = match.dateOnly,
        homeTeamModel = matchHelperMapper.mapMatchTeam(match.home?.matchTeamShortDataFragment),
        awayTeamModel = matchHelperMapper.mapMatchTeam(match.away?.matchTeamShortDataFragment),
        roundName = match.roundName,
        userSubscribed = match.isUserSubscribed,
        bettingOdds = toBettingOdds(match.matchBettingOddsFragment),
    )

    /** The fragment names no duel winner, so duelWinnerTeamId stays empty. */
    fun toShortTeaserMatch(match: MatchShortTeaserDataFragment) = ShortTeaserMatchModel(
        id = match.id,
        matchState = matchHelperMapper.mapMatchState(match.matchStatus),
        matchStage = matchHelperMapper.mapMatchStage(match.periodId) ?: MatchStage.FIRST_HALF,
        startTime = 1000L * match.scheduledAtStamp,
        currentMinute = match.currentMinute,
        homeTeamModel = matchHelperMapper.mapMatchTeam(match.home?.matchTeamShortDataFragment),
        awayTeamModel = matchHelperMapper.mapMatchTeam(match.away?.matchTeamShortDataFragment),
        hadPenalties = match.hadPenalties,
        roundName = match.roundName,
        duelWinnerTeamId = "",
        isUserSubscribed = match.isUserSubscribed,
        onlyDate = match.dateOnly,
    )

    /** One entry per bookmaker; a bookmaker without 1X2 odds keeps null prices. */
    private fun toBettingOdds(odds: MatchBettingOddsFragment): List<TeaserBettingOdds> =
        odds.bettingOdds.orEmpty().map { odd ->
            TeaserBettingOdds(
                name = odd.bookmaker.name,
                homeWin = odd.hxa?.h?.toFloat(),
                draw = odd.hxa?.x?.toFloat(),
                awayWin = odd.hxa?.a?.toFloat(),
            )
        }
}
