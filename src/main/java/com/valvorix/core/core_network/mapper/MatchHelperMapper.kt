package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.common.common_models.domain.match.MatchBettingOdds
import com.valvorix.common.common_models.domain.match.MatchStage
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.TeamInfo
import com.valvorix.common.common_models.domain.match_new.LastFiveMatch
import com.valvorix.common.common_models.domain.match_new.MatchTeamInfo
import com.valvorix.common.common_models.domain.match.match_broadcast.MatchBroadcastIconType
import com.valvorix.common.common_models.domain.match.match_broadcast.MatchBroadcastMessage
import com.valvorix.common.common_models.domain.table.MatchCircle
import com.valvorix.common.common_models.domain.table.TableRankChange
import com.valvorix.common.common_models.domain.table.TableTeamItemModel
import com.valvorix.common.common_models.domain.table.TournamentLegend
import com.valvorix.core.core_network.FootballTeamTagPostsFeedQuery
import com.valvorix.core.core_network.fragment.BroadcastFragment
import com.valvorix.core.core_network.fragment.DetailFragment
import com.valvorix.core.core_network.fragment.LastMatchResultFragment
import com.valvorix.core.core_network.fragment.MatchBettingOddsFragment
import com.valvorix.core.core_network.fragment.MatchTeamLastFiveMatchesFragment
import com.valvorix.core.core_network.fragment.MatchTeamShortDataFragment
import com.valvorix.core.core_network.fragment.TableLineFragment
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatPeriodId
import com.valvorix.core.core_network.type.StatResult

/** Rules shared by the match mappers: match status to state, period to stage, a match side, last results. */
class MatchHelperMapper(private val commonMapper: NetworkMapper) {

    fun mapMatchState(status: MatchStatus): MatchState = when (status) {
        MatchStatus.NOT_STARTED -> MatchState.MATCH_NOT_STARTED
        MatchStatus.LIVE -> MatchState.MATCH_LIVE
        MatchStatus.ENDED, MatchStatus.CLOSED -> MatchState.MATCH_ENDED
        MatchStatus.POSTPONED -> MatchState.MATCH_POSTPONED
        MatchStatus.DELAYED, MatchStatus.START_DELAYED -> MatchState.MATCH_DELAYED
        MatchStatus.CANCELLED, MatchStatus.CANCELED -> MatchState.MATCH_CANCELED
        MatchStatus.ABANDONED -> MatchState.MATCH_ABANDONED
        MatchStatus.UNDEFINED, MatchStatus.UNKNOWN__ -> MatchState.UNKNOWN
    }

    /** Periods outside play (not started, ended, unknown) give null. */
    fun mapMatchStage(period: StatPeriodId?): MatchStage? = when (period) {
        StatPeriodId.FIRST_HALF -> MatchStage.FIRST_HALF
        StatPeriodId.HALF_TIME -> MatchStage.HALF_TIME
        StatPeriodId.SECOND_HALF -> MatchStage.SECOND_HALF
        StatPeriodId.END_OF_SECOND_HALF_BEFORE_EXTRA_TIME -> MatchStage.END_OF_SECOND_HALF_BEFORE_EXTRA_TIME
        StatPeriodId.EXTRA_TIME_FIRST_HALF -> MatchStage.EXTRA_TIME_FIRST_HALF
        StatPeriodId.EXTRA_TIME_HALF_TIME -> MatchStage.EXTRA_TIME_HALF_TIME
        StatPeriodId.EXTRA_TIME_SECOND_HALF -> MatchStage.EXTRA_TIME_SECOND_HALF
        StatPeriodId.END_OF_EXTRA_TIME_BEFORE_PENALTIES -> MatchStage.END_OF_EXTRA_TIME_BEFORE_PENALTIES
        StatPeriodId.PENALTY_SHOOTOUT -> MatchStage.PENALTY
        else -> null
    }

    /** A side with its score; the tag id wins over the team id, and a missing team gives empty id and name. */
    fun mapMatchTeam(side: MatchTeamShortDataFragment?): TeamInfo = TeamInfo(
        id = side?.team?.let { it.tag?.id ?: it.id }.orEmpty(),
        name = commonMapper.resolveTeamName(side?.team?.tag?.tagTeamInfoFragment, side?.team?.name),
        logo = side?.team?.logo?.main.orEmpty(),
        score = side?.score,
        penaltyScore = side?.penaltyScore,
    )

    /** A team's last five results, in the server's order; results other than win, draw or loss are left out. */
    fun mapMatchHelpers(results: List<FootballTeamTagPostsFeedQuery.LastFiveResult?>?): List<MatchResultState> =
        results.orEmpty().mapNotNull {
            when (it?.result) {
                StatResult.WIN -> MatchResultState.WIN
                StatResult.DRAW -> MatchResultState.DRAW
                StatResult.LOSE -> MatchResultState.LOSE
                else -> null
            }
        }

    /** A team's last matches with its result in each, in the server's order; null entries are dropped. */
    fun mapLastFive(lastFive: List<MatchTeamLastFiveMatchesFragment.LastFive?>?): List<LastFiveMatch> =
        lastFive.orEmpty().mapNotNull { item ->
            item ?: return@mapNotNull null
            val match = item.match.matchShortDataFragment
            LastFiveMatch(
                id = match.id,
                homeTeam = mapMatchTeam(match.home?.matchTeamShortDataFragment).toMatchTeamInfo(),
                awayTeam = mapMatchTeam(match.away?.matchTeamShortDataFragment).toMatchTeamInfo(),
                result = when (item.result) {
                    StatResult.WIN -> MatchResultState.WIN
                    StatResult.DRAW -> MatchResultState.DRAW
                    StatResult.LOSE -> MatchResultState.LOSE
                    else -> null
                },
                hasPenaltyScore = match.hadPenalties,
                // seconds to milliseconds
                date = match.scheduledAtStamp * 1000L,
            )
        }

    private fun TeamInfo.toMatchTeamInfo() =
        MatchTeamInfo(id = id, name = name, logo = logo, score = score, penaltyScore = penaltyScore)

    /** One entry per bookmaker that gives 1X2 odds for the match; bookmakers without them are left out. */
    fun mapBettingOdds(odds: MatchBettingOddsFragment): List<MatchBettingOdds> =
        odds.bettingOdds.orEmpty().mapNotNull { odd ->
            odd.hxa?.let { hxa ->
                MatchBettingOdds(
                    id = odd.bookmaker.id,
                    firstTeamOdds = hxa.h.toString(),
                    drawOdds = hxa.x.toString(),
                    secondTeamOdds = hxa.a.toString(),
                )
            }
        }

    /**
     * The broadcast's messages by id, in the server's order: the minute, the title as details, the
     * text and the picture. No broadcast gives an empty map.
     */
    fun mapBroadcastMessages(broadcast: BroadcastFragment?): Map<String, MatchBroadcastMessage> =
        broadcast?.messages.orEmpty().map { it.broadcastMessageFragment }.associate { message ->
            message.id to MatchBroadcastMessage(
                id = message.id,
                iconType = MatchBroadcastIconType.entries.firstOrNull { it.name == message.iconType.rawValue },
                textMessage = message.text,
                text = message.minute,
                details = message.title.orEmpty(),
                image = message.picture?.url?.toString().orEmpty(),
            )
        }

    /**
     * One team's line of a standings table; [isRefresh] marks the table's last line. No line gives
     * null. The season year and id, and whether the line belongs to the total or to a group table,
     * do not change the line.
     */
    fun mapTableLine(
        fragment: DetailFragment?,
        seasonYear: String?,
        seasonId: String?,
        isRefresh: Boolean = false,
        isTotal: Boolean = true,
        isGroups: Boolean = false,
        tournamentId: String?,
        seasonName: String?,
        lastGamesResult: List<MatchCircle>,
    ): TableTeamItemModel? = fragment?.run {
        tableLine(
            team.id, team.tag?.id, commonMapper.resolveTeamName(lineUpTeam = team.tag?.tagTeamInfoFragment, name = team.name), team.picture.main,
            intArrayOf(rank, played, points, goalsAgainst, goalsFor, goalDiff, win, loss, draw), currentOutcome, rankChange, groupName,
            isRefresh, lastGamesResult, seasonName, tournamentId,
        )
    }

    /** The same line, read from the home or away table's fragment. */
    fun mapTableLine(
        fragment: TableLineFragment?,
        seasonYear: String?,
        seasonId: String?,
        isRefresh: Boolean = false,
        isTotal: Boolean = true,
        isGroups: Boolean = false,
        tournamentId: String?,
        seasonName: String?,
        lastGamesResult: List<MatchCircle>,
    ): TableTeamItemModel? = fragment?.run {
        tableLine(
            team.id, team.tag?.id, commonMapper.resolveTeamName(lineUpTeam = team.tag?.tagTeamInfoFragment, name = team.name), team.picture.main,
            intArrayOf(rank, played, points, goalsAgainst, goalsFor, goalDiff, win, loss, draw), current_outcome, rankChange, groupName,
            isRefresh, lastGamesResult, seasonName, tournamentId,
        )
    }

    /** [counts]: rank, played, points, goals against, goals for, goal difference, wins, losses, draws. */
    private fun tableLine(
        teamId: String,
        tagId: String?,
        name: String,
        logo: String,
        counts: IntArray,
        currentOutcome: String,
        rankChange: Int,
        groupName: String,
        isRefresh: Boolean,
        lastGamesResult: List<MatchCircle>,
        seasonName: String?,
        tournamentId: String?,
    ) = TableTeamItemModel(
        teamStatId = teamId,
        tagId = tagId.orEmpty(),
        name = name,
        logo = logo,
        position = counts[0],
        games = counts[1],
        points = counts[2],
        goalsAgainst = counts[3],
        goalsFor = counts[4],
        goalsDiff = counts[5],
        win = counts[6],
        loss = counts[7],
        draw = counts[8],
        lastItem = isRefresh,
        selected = false,
        currentOutcome = mapLegend(currentOutcome),
        rankChange = mapRankChange(rankChange),
        groupName = groupName,
        lastGamesResults = lastGamesResult,
        seasonName = seasonName.orEmpty(),
        tournamentId = tournamentId.orEmpty(),
    )

    /** A team's last results as circles, in the server's order; the latest match is marked. */
    fun mapLastGamesResults(matchesResults: List<LastMatchResultFragment?>?): List<MatchCircle> {
        val results = matchesResults.orEmpty().filterNotNull()
        val latest = results.maxByOrNull { it.match.scheduledAtStamp }
        return results.map { item ->
            MatchCircle(
                matchId = item.match.id,
                result = when (item.result) {
                    StatResult.WIN -> MatchResultState.WIN
                    StatResult.DRAW -> MatchResultState.DRAW
                    StatResult.LOSE -> MatchResultState.LOSE
                    else -> null
                },
                isMatchMostRecent = item === latest,
            )
        }
    }

    /** The legend of a line's outcome key (e.g. "champions_league"); an unknown key has none. */
    fun mapLegend(currentOutcome: String?): TournamentLegend? =
        TournamentLegend.entries.firstOrNull { it.value == currentOutcome }

    /** Up, down or stayed, by the sign of the change of rank. */
    fun mapRankChange(rankChange: Int?): TableRankChange? = when {
        rankChange == null -> null
        rankChange > 0 -> TableRankChange.UP
        rankChange < 0 -> TableRankChange.DOWN
        else -> TableRankChange.STAYED
    }
}
