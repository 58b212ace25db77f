/*
 * Carries every display value for one match teaser row: team names and icons, total and penalty
 * scores, betting values, date, status and tournament name. Scores and betting values arrive as
 * ready strings, boolean flags choose which sections appear, colors come as ThemeDimens and the
 * central score icon as a nullable resource id.
 */
package com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import compose.ThemeDimens

/**
 * showBellIcon and bookmakerName are private, yet as data class constructor properties they still
 * count in equals, hashCode, copy and toString.
 */
data class MatchTeaserUIModel(
    override val id: String,
    val matchId: String,
    val statusType: StatusType,
    val showDate: Boolean,
    private val showBellIcon: Boolean,
    val showPenaltyScore: Boolean,
    val showStatus: Boolean,
    val showTournamentName: Boolean,
    val showBettingSection: Boolean,
    val favoriteSelected: Boolean,
    val tournamentName: String,
    val date: String,
    val statusText: String,
    val homeTeamName: String,
    val awayTeamName: String,
    val homeTeamIcon: String,
    val awayTeamIcon: String,
    val homeTotalScore: String,
    val awayTotalScore: String,
    val homePenaltyScore: String,
    val awayPenaltyScore: String,
    private val bookmakerName: String,
    val bettingHomeWin: String,
    val bettingAwayWin: String,
    val bettingDraw: String,
    val backgroundMainType: BackgroundMainType,
    val timeMs: Long,
    val scoreContainerColor: ThemeDimens,
    val penaltyScoreContainerColor: ThemeDimens,
    val showScore: Boolean,
    val scoreCentralIconResId: Int?,
    val statusTextColor: ThemeDimens,
    val headerId: String,
) : ListItem(id = id) {
    enum class StatusType { LIVE, FINISHED, FUTURE, POSTPONED, CANCELED, ABANDONED }
}
