/*
 * Turns domain match teasers into list-row UI models for a match list. mapMatches gives each row a
 * background shape based on its position and a favourite flag, then hands off to toTeaserUIModel.
 * toTeaserUIModel derives the status text, date string, colours, central icon and visibility flags
 * from the match's MatchState, using the small public helpers. getStatusText, formatMatchDate and
 * getStatusType throw IllegalArgumentException for MatchState.UNKNOWN, so a teaser in that state
 * makes toTeaserUIModel and mapMatches throw. The class keeps no state beyond its injected date
 * and resource helpers.
 */
package com.valvorix.common.common_ui.presentation.mapper.matches

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import compose.ThemeColors
import compose.ThemeDimens
import java.util.Locale

class MatchTeaserMapper(
    private val dateFormat: DateUtils,
    private val dateTimeUIUtils: DateFormatter,
    private val resourceManager: ResourceManager
) {

    /**
     * Supplies penaltyScoreContainerColor in toTeaserUIModel. Only live and ended matches get
     * their own colour; every other state, UNKNOWN included, falls back to the upcoming colour.
     */
    fun getStatusIcon(matchState: MatchState): ThemeDimens {
        return when (matchState) {
            MatchState.MATCH_NOT_STARTED -> ThemeColors.matchUpcomingColor()
            MatchState.MATCH_LIVE -> ThemeColors.matchLiveColor()
            MatchState.MATCH_ENDED -> ThemeColors.matchEndedColor()
            MatchState.MATCH_POSTPONED,
            MatchState.MATCH_CANCELED,
            MatchState.MATCH_ABANDONED,
            MatchState.MATCH_DELAYED,
            MatchState.UNKNOWN -> ThemeColors.matchUpcomingColor()
        }
    }

    /**
     * Supplies scoreCentralIconResId. It is null for live and ended matches, so no central icon is
     * shown, and the upcoming-status drawable for every other state.
     */
    fun getStatusTextRes(matchState: MatchState): Int? {
        return when (matchState) {
            MatchState.MATCH_LIVE, MatchState.MATCH_ENDED -> null
            else -> DrawableIds.upcomingStatusIcon
        }
    }

    /**
     * Supplies scoreContainerColor. It differs from getStatusIcon only for MATCH_ENDED, which gets
     * the teaser-specific ended colour.
     */
    fun getTeaserIcon(matchState: MatchState): ThemeDimens {
        return when (matchState) {
            MatchState.MATCH_NOT_STARTED -> ThemeColors.matchUpcomingColor()
            MatchState.MATCH_LIVE -> ThemeColors.matchLiveColor()
            MatchState.MATCH_ENDED -> ThemeColors.matchEndedTeaserColor()
            MatchState.MATCH_POSTPONED,
            MatchState.MATCH_CANCELED,
            MatchState.MATCH_ABANDONED,
            MatchState.MATCH_DELAYED,
            MatchState.UNKNOWN -> ThemeColors.matchUpcomingColor()
        }
    }

    /**
     * Not-started matches get an empty string, and toTeaserUIModel hides the status for them
     * because showStatus checks isNotEmpty. A live match formats currentMinute into its string
     * resource.
     */
    fun getStatusText(matchState: MatchState, currentMinute: String): String {
        return when (matchState) {
            MatchState.MATCH_NOT_STARTED -> ""
            MatchState.MATCH_LIVE -> resourceManager.getString(
                StringResourceIds.matchLiveMinute,
                currentMinute
            )

            MatchState.MATCH_ENDED -> resourceManager.getString(StringResourceIds.matchEnded)
            MatchState.MATCH_POSTPONED -> resourceManager.getString(StringResourceIds.matchPostponed)
            MatchState.MATCH_CANCELED -> resourceManager.getString(StringResourceIds.matchCanceled)
            // ABANDONED and DELAYED share one string, matching getStatusType, which maps both to
            // ABANDONED.
            MatchState.MATCH_ABANDONED, MatchState.MATCH_DELAYED -> {
                resourceManager.getString(StringResourceIds.matchAbandoned)
            }

            // UNKNOWN is rejected rather than displayed, so it has to be filtered out before
            // mapping.
            MatchState.UNKNOWN -> throw IllegalArgumentException("Unsupported match state")
        }
    }

    /**
     * Colour for the status text: the live indicator colour only for MATCH_LIVE, the default
     * colour for every other state.
     */
    fun getLiveIndicatorIcon(matchState: MatchState): ThemeDimens {
        return when (matchState) {
            MatchState.MATCH_LIVE -> ThemeColors.liveIndicatorColor()
            else -> ThemeColors.defaultIndicatorColor()
        }
    }

    /**
     * An empty input gives an empty list. A match counts as favourite when its id is in
     * favoriteMatchesIds.
     */
    fun mapMatches(
        matches: List<TeaserMatchModel>,
        favoriteMatchesIds: Set<String>
    ): List<MatchTeaserUIModel> {
        return matches.mapIndexed { index, match ->
            val backgroundType = when {
                // A single-item list gets fully rounded corners, and three items come out as
                // TOP_ROUNDED, FLAT, BOTTOM_ROUNDED. This check must come before the index == 0
                // case, or a lone item would only get its top rounded.
                index == 0 && matches.lastIndex == 0 -> BackgroundMainType.ROUNDED
                index == 0 -> BackgroundMainType.TOP_ROUNDED
                index == matches.lastIndex -> BackgroundMainType.BOTTOM_ROUNDED
                else -> BackgroundMainType.FLAT
            }
            // This path always shows tournament info and leaves the header id empty.
            toTeaserUIModel(
                match = match,
                backgroundMainType = backgroundType,
                isFavoriteSelected = favoriteMatchesIds.contains(match.id),
                showTournamentInfo = true,
                headerId = ""
            )
        }
    }

    /**
     * The pattern is chosen from two things: whether the timestamp falls in the current year, per
     * DateFormatter, and the onlyDate flag.
     */
    fun formatMatchDate(
        timestamp: Long,
        onlyDate: Boolean,
        matchState: MatchState
    ): String {
        val isCurrentYear = dateTimeUIUtils.isSameYearAsNow(timestamp)
        val fullFormat = when {
            // The year is added only when the timestamp is outside the current year, and the time
            // only when onlyDate is false.
            onlyDate && isCurrentYear -> "d MMM (EEE)"
            onlyDate && !isCurrentYear -> "d MMM (EEE), yyyy"
            isCurrentYear -> "d MMM (EEE), H:mm"
            else -> "d MMM (EEE), yyyy H:mm"
        }
        // Ended and off-schedule states use this pattern, so they drop the time whatever onlyDate
        // says.
        val shortFormat = if (isCurrentYear) "d MMM (EEE)" else "d MMM (EEE), yyyy"
        return when (matchState) {
            MatchState.MATCH_NOT_STARTED -> dateFormat.formatTimestamp(timestamp, fullFormat)
            // Live matches show no date, and toTeaserUIModel also sets showDate to false for them.
            MatchState.MATCH_LIVE -> ""
            MatchState.MATCH_ENDED, MatchState.MATCH_POSTPONED, MatchState.MATCH_CANCELED, MatchState.MATCH_ABANDONED, MatchState.MATCH_DELAYED -> {
                dateFormat.formatTimestamp(timestamp, shortFormat)
            }

            MatchState.UNKNOWN -> throw IllegalArgumentException("Unsupported match state")
        }
    }

    fun getStatusType(matchState: MatchState): MatchTeaserUIModel.StatusType {
        return when (matchState) {
            MatchState.MATCH_NOT_STARTED -> MatchTeaserUIModel.StatusType.FUTURE
            MatchState.MATCH_LIVE -> MatchTeaserUIModel.StatusType.LIVE
            MatchState.MATCH_ENDED -> MatchTeaserUIModel.StatusType.FINISHED
            MatchState.MATCH_POSTPONED -> MatchTeaserUIModel.StatusType.POSTPONED
            MatchState.MATCH_CANCELED -> MatchTeaserUIModel.StatusType.CANCELED
            MatchState.MATCH_ABANDONED, MatchState.MATCH_DELAYED -> MatchTeaserUIModel.StatusType.ABANDONED
            MatchState.UNKNOWN -> throw IllegalArgumentException("Unsupported match state")
        }
    }

    /**
     * Used together with hasPlaceholderTeam to decide showScore.
     */
    fun isLiveOrFinished(matchState: MatchState): Boolean {
        return matchState == MatchState.MATCH_LIVE ||
            matchState == MatchState.MATCH_ENDED
    }

    /**
     * Drives showBellIcon, which is true only for not-started and live matches.
     */
    private fun TeaserMatchModel.isLiveOrUpcoming(): Boolean {
        return this.matchState == MatchState.MATCH_NOT_STARTED ||
            this.matchState == MatchState.MATCH_LIVE
    }

    /**
     * The betting section is shown only for not-started or live matches that carry at least one
     * odds entry.
     */
    private fun TeaserMatchModel.hasOdds(): Boolean {
        return when (matchState) {
            MatchState.MATCH_NOT_STARTED, MatchState.MATCH_LIVE -> bettingOdds.isNotEmpty()
            else -> false
        }
    }

    /**
     * If either side reports isPlaceholder, showScore is false even for a live or ended match.
     */
    private fun TeaserMatchModel.hasPlaceholderTeam(): Boolean {
        return this.homeTeamModel.isPlaceholder() || this.awayTeamModel.isPlaceholder()
    }

    /**
     * Every field comes from the match itself plus the caller's background, favourite flag and
     * header id. An UNKNOWN state throws while the status text is being computed.
     */
    fun toTeaserUIModel(
        match: TeaserMatchModel,
        backgroundMainType: BackgroundMainType,
        isFavoriteSelected: Boolean,
        showTournamentInfo: Boolean = false,
        headerId: String
    ): MatchTeaserUIModel {
        // Computed once because it feeds both statusText and showStatus.
        val statusText = getStatusText(
            matchState = match.matchState,
            currentMinute = match.currentMinute
        )
        // Only the first odds entry is displayed; with none, the bookmaker name is empty.
        val odds = match.bettingOdds.firstOrNull()

        // The list item id wraps the match id, so id 42 gives match_42_item_id. Missing scores and
        // penalty scores become empty strings, and the penalty row shows only when both teams have
        // one.
        return MatchTeaserUIModel(
            id = "match_${match.id}_item_id",
            matchId = match.id,
            statusType = getStatusType(match.matchState),
            tournamentName = match.tournamentName,
            showDate = match.matchState != MatchState.MATCH_LIVE,
            showBellIcon = match.isLiveOrUpcoming(),
            showPenaltyScore = match.homeTeamModel.penaltyScore != null && match.awayTeamModel.penaltyScore != null,
            showStatus = statusText.isNotEmpty(),
            showTournamentName = match.tournamentName.isNotEmpty() && showTournamentInfo,
            showBettingSection = match.hasOdds(),
            favoriteSelected = isFavoriteSelected,
            date = formatMatchDate(
                timestamp = match.startTime,
                onlyDate = match.onlyDate,
                matchState = match.matchState
            ),
            statusText = statusText,
            homeTeamName = match.homeTeamModel.name,
            awayTeamName = match.awayTeamModel.name,
            homeTeamIcon = match.homeTeamModel.logo,
            awayTeamIcon = match.awayTeamModel.logo,
            homeTotalScore = match.homeTeamModel.score?.toString().orEmpty(),
            awayTotalScore = match.awayTeamModel.score?.toString().orEmpty(),
            homePenaltyScore = match.homeTeamModel.penaltyScore?.toString().orEmpty(),
            awayPenaltyScore = match.awayTeamModel.penaltyScore?.toString().orEmpty(),
            bookmakerName = odds?.name ?: "",
            bettingHomeWin = formatOdds("1", odds?.homeWin),
            bettingAwayWin = formatOdds("2", odds?.awayWin),
            bettingDraw = formatOdds("X", odds?.draw),
            backgroundMainType = backgroundMainType,
            timeMs = match.startTime,
            scoreContainerColor = getTeaserIcon(match.matchState),
            penaltyScoreContainerColor = getStatusIcon(match.matchState),
            showScore = isLiveOrFinished(match.matchState) && !match.hasPlaceholderTeam(),
            scoreCentralIconResId = getStatusTextRes(match.matchState),
            statusTextColor = getLiveIndicatorIcon(match.matchState),
            headerId = headerId

        )
    }

    /**
     * Formats the value to two decimals under Locale.US, so the separator is a dot, and puts it
     * two spaces after the outcome label. For example, ("1", 1.5f) gives "1  1.50".
     */
    private fun formatOdds(title: String, value: Float?): String {
        val formatted = String.format(Locale.US, "%.2f", value)
        return "$title  $formatted"
    }
}
