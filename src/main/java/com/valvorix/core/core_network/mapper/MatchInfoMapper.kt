/*
 * Turns a match-table query result into MatchTableTabData for a match's table tab. mapMatchStat
 * reads season, round, tournament and team fields from the StatMatch and hands the pieces to
 * injected mappers for the standings table, playoff brackets, promotion data and friendly
 * standings, then adds flags it works out itself. The optional lite match-teams response supplies
 * the team fragments for the promotion and friendly-standings mappers, as well as the tag ids
 * placed on the result. No state is kept between calls, so the method can be called in any order.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.match_new.MatchPlayoffBrackets
import com.valvorix.common.common_models.domain.match_new.MatchTableTabData
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.core.core_network.GetMatchTableTabDataQuery

class MatchInfoMapper(
    private val matchTableMapper: MatchTableMapper,
    private val playoffBracketsMapper: PlayoffBracketsMapper,
    private val dateFormat: DateUtils,
    private val matchTeamsPromotionMapper: MatchTeamsPromotionMapper,
    private val commonMapper: NetworkMapper,
    private val matchFriendlyStandingsUIMapper: TeamStandingsMapper
) {

    fun mapMatchStat(
        statMatch: GetMatchTableTabDataQuery.StatMatch,
        matchTeamsFragment: GetMatchTableTabDataQuery.StatMatchLite?
    ): MatchTableTabData {
        // Parses the season end date; the match date is not used.
        val seasonEndDate = dateFormat.parseToDate(statMatch.season.endDate)
        // True only when the end date parses and is still after the device's current time; an
        // unparseable date gives false.
        val seasonIsNotFinished =
            seasonEndDate?.let { date -> System.currentTimeMillis() < date.time }
                ?: false
        // Both sides must resolve to NATIONAL_TEAM for isNationalTeamsMatch to be true; a missing
        // side or a single club side makes it false.
        val homeTeamType = commonMapper.toTeamType(statMatch.home?.team?.type)
        val awayTeamType = commonMapper.toTeamType(statMatch.away?.team?.type)
        val isNationalTeamsMatch = homeTeamType == TeamType.NATIONAL_TEAM
            && awayTeamType == TeamType.NATIONAL_TEAM

        // These empty-string defaults feed only the playoff team list; the table mapper below
        // receives the raw nullable ids instead.
        val homeTeamId = statMatch.home?.team?.id.orEmpty()
        val awayTeamId = statMatch.away?.team?.id.orEmpty()

        // The homeTeamId and awayTeamId on the result come from the lite fragment's tag ids, not
        // from the team ids used for the table and brackets; when matchTeamsFragment is null both
        // are empty strings.
        return MatchTableTabData(
            tableData = matchTableMapper.mapMatchTableWithSeason(
                roundInfo = statMatch.round.roundFragment,
                homeTeamId = statMatch.home?.team?.id,
                awayTeamId = statMatch.away?.team?.id,
                tournamentName = statMatch.season.tournament.name,
                tournamentId = statMatch.season.tournament.id,
                seasonName = statMatch.season.shortName
            ),
            playoffData = MatchPlayoffBrackets(
                teamIds = listOf(
                    homeTeamId,
                    awayTeamId
                ),
                roundId = statMatch.round.roundFragment.id,
                playoffBrackets = playoffBracketsMapper.mapPlayoffBrackets(
                    responseList = statMatch.season.bracketsV2.map { bracketWrapper ->
                        bracketWrapper.bracketFragment
                    }
                )
            ),
            tournamentId = statMatch.season.tournament.id,
            tournamentTagId = statMatch.season.tournament.tag?.id.orEmpty(),
            seasonIsNotFinished = seasonIsNotFinished,
            teamsPromotionData = matchTeamsPromotionMapper.mapTeamsPromotion(
                responseElement = statMatch.teamsPromotion?.matchTeamsTournamentPromotionFragment,
                seasonGroupId = statMatch.season.teamSeasonPromotionFragment,
                homeTeamFragment = matchTeamsFragment?.matchTeams?.home?.matchTeamLiteFragment,
                awayTeamFragment = matchTeamsFragment?.matchTeams?.away?.matchTeamLiteFragment
            ),
            isFriendly = statMatch.friendly,
            isNationalTeamsMatch = isNationalTeamsMatch,
            friendlyTeamsStandings = matchFriendlyStandingsUIMapper.mapTeamStandings(
                teamsStandingsFragment = statMatch.matchTeamsFriendlyStandingsFragment,
                homeTeam = matchTeamsFragment?.matchTeams?.home?.matchTeamLiteFragment,
                awayTeam = matchTeamsFragment?.matchTeams?.away?.matchTeamLiteFragment
            ),
            homeTeamId = matchTeamsFragment?.matchTeams?.home?.matchTeamLiteFragment?.tag?.id.orEmpty(),
            awayTeamId = matchTeamsFragment?.matchTeams?.away?.matchTeamLiteFragment?.tag?.id.orEmpty()
        )
    }
}
