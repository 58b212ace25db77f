package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.MatchBettingOdds
import com.valvorix.common.common_models.domain.match.MatchFactoid
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.match_broadcast.MatchBroadcastMessage

/** The match home tab: every widget's data, each null (or empty) when the match has none. */
data class MatchData(
    val matchId: String = "",
    val matchState: MatchState,
    val teams: MatchTeams? = null,
    val tabContentFeed: MatchHomeTabContentFeedData? = null,
    val tabs: List<MatchTab> = emptyList(),
    val penaltyShootout: PenaltyShootoutData? = null,
    val meetings: MatchHistory? = null,
    val matchEvents: MatchEventsData? = null,
    val statistics: MatchStatisticsModel? = null,
    val teamsInfo: MatchTeamInfoWidgetModel? = null,
    val aboutMatch: AboutMatchWidgetData? = null,
    val tables: MatchTable? = null,
    val broadcastMessages: Map<String, MatchBroadcastMessage>? = null,
    val bettingOdds: List<MatchBettingOdds> = emptyList(),
    val factoids: List<MatchFactoid> = emptyList(),
    val coverageLevel: Int = 0,
    val bestPlayers: MatchBestPlayersStatsModel? = null,
)
