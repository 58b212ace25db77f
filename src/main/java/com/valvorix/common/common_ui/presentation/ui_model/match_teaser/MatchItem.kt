package com.valvorix.common.common_ui.presentation.ui_model.match_teaser

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType
import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel

/** One match in a short teaser card. */
data class MatchItem(
    override val id: String,
    val matchId: String,
    val notStarted: Boolean,
    val matchHadPenalties: Boolean,
    val showScoreOrStatus: Boolean,
    val showLiveIndicator: Boolean,
    val matchNotPlayed: Boolean,
    val awayTeamWinner: Boolean,
    val homeTeamWinner: Boolean,
    val homeTeamHasSecondName: Boolean,
    val awayTeamHasSecondName: Boolean,
    val matchTime: String,
    val matchDate: Long,
    val isOnlyDate: Boolean,
    val startTime: Long,
    val matchStatus: String,
    val pairedHomeTeam: String,
    val pairedAwayTeam: String,
    val homeTeam: String,
    val homeTeamSecondName: String,
    val awayTeam: String,
    val awayTeamSecondName: String,
    val awayLogo: String?,
    val homeTeamLogo: String?,
    val matchResult: String,
    val currentTime: String,
    val photoType: BackgroundType,
    val position: Int,
    val isFavorite: Boolean,
    val hasSubscription: Boolean,
    val hasCalendar: Boolean,
    val canModifyList: Boolean,
    val matchParams: DeviceCalendarMatchInfoUIModel,
    val horizontalMargin: Int = 0,
) : ListItem(id)
