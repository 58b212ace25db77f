/*
 * Builds the head-to-head block of a match screen as a flat list of rows: a top spacer, a title,
 * an overall win/draw tally, the past meetings, and optionally a button. Background types make
 * these rows read as one card. The title is TOP_ROUNDED and the tally FLAT. The bottom rounding
 * goes to the matches row, or to the trailing button when isWidgetRightButtonSelected is true.
 * isMatchNotStarted reaches the title, tally and matches rows as preventImageCapturing. Each
 * meeting gets a formatted date, both teams' scores from mapTeam and a penalty line from
 * formatScore.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match_new.MatchHistory
import com.valvorix.common.common_models.domain.match_new.MatchHistoryItem
import com.valvorix.common.common_models.domain.match_new.MatchHistoryTeam
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchMeetingsHistoryMatchesUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchMeetingsMatchUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchMeetingsOverallUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchScoreModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetTitleUIModel
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * dateFormat formats each meeting's timestamp, and resourceManager supplies the title, count,
 * button and penalty strings.
 */
class MeetingsHistoryUIMapper(
    private val dateFormat: DateUtils,
    private val resourceManager: ResourceManager,
) {

    /**
     * With null meetingsData the result is empty, so not even the top spacer or title appear.
     */
    fun mapMeetingsHistory(
        isMatchNotStarted: Boolean,
        meetingsData: MatchHistory?,
        isWidgetRightButtonSelected: Boolean,
    ): List<ListItem> {
        val matchMeetingsList = mutableListOf<ListItem>()
        when {
            meetingsData == null -> return emptyList()

            else -> {
                matchMeetingsList.add(
                    VerticalSpaceUIModel(
                        id = "meetings_history_block_top_space_item_id",
                        sizeDp = 16
                    )
                )
                matchMeetingsList.add(
                    MatchWidgetTitleUIModel(
                        title = resourceManager.getString(StringResourceIds.meetingsHistoryTitle),
                        backgroundMainType = BackgroundMainType.TOP_ROUNDED,
                        captureWidgetKey = "match_home_meetings_overall",
                        preventImageCapturing = isMatchNotStarted
                    )
                )
                // The tally shows the win and draw counts as plain text, e.g. homeWins 3 becomes
                // "3".
                matchMeetingsList.add(
                    MatchMeetingsOverallUiModel(
                        id = "meetings_history_overall_item_id",
                        homeTeamId = meetingsData.homeTeam.id,
                        homeTeamLogo = meetingsData.homeTeam.logo,
                        awayTeamId = meetingsData.awayTeam.id,
                        awayTeamLogo = meetingsData.awayTeam.logo,
                        homeTeamWin = meetingsData.homeWins.toString(),
                        awayTeamWin = meetingsData.awayWins.toString(),
                        draw = meetingsData.draws.toString(),
                        backgroundMainType = BackgroundMainType.FLAT,
                        preventImageCapturing = isMatchNotStarted
                    )
                )
                // The count string receives the number of meetings, so a list of 5 passes 5 as the
                // format argument. An empty list still adds this row.
                matchMeetingsList.add(
                    MatchMeetingsHistoryMatchesUiModel(
                        id = "meetings_history_matches_item_id",
                        lastGamesTitle = resourceManager.getString(
                            StringResourceIds.meetingsHistoryMatchesCount,
                            meetingsData.matches.count()
                        ),
                        matches = meetingsData.matches.map { match ->
                            MatchMeetingsMatchUiModel(
                                id = match.id,
                                date = dateFormat.formatTimestamp(
                                    match.date,
                                    "d MMM yyyy"
                                ),
                                homeTeam = mapTeam(match.homeTeam),
                                awayTeam = mapTeam(match.awayTeam),
                                penaltyScore = formatScore(match)
                            )
                        },
                        backgroundMainType = if (isWidgetRightButtonSelected) {
                            BackgroundMainType.FLAT
                        } else {
                            // Without the button, this row is the last of the card and takes the
                            // bottom rounding.
                            BackgroundMainType.BOTTOM_ROUNDED
                        },
                        preventImageCapturing = isMatchNotStarted
                    )
                )
                // When the button is shown, the matches row above stays FLAT and the button takes
                // BOTTOM_ROUNDED, so the card still ends on a single rounded row.
                if (isWidgetRightButtonSelected) {
                    // Unlike the rows above, the button takes no hiddenView flag, so
                    // isMatchNotStarted does not reach it.
                    matchMeetingsList.add(
                        MatchWidgetButtonUIModel(
                            id = "meetings_history_widget_button",
                            title = resourceManager.getString(StringResourceIds.meetingsHistoryButton),
                            backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED
                        )
                    )
                }
            }
        }
        return matchMeetingsList
    }

    /**
     * The extra line uses the penalty scores, while the main score uses score. It is an empty string when the
     * match has no penalty score.
     */
    private fun formatScore(match: MatchHistoryItem): String {
        return when {
            // hasPenaltyScore alone picks the branch. A missing side is filled with 0, so home 4
            // with a null away value is formatted with 4 and 0.
            match.hasPenaltyScore -> resourceManager.getString(
                StringResourceIds.penaltyScore,
                match.homeTeam.penaltyScore ?: 0,
                match.awayTeam.penaltyScore ?: 0
            )

            else -> ""
        }
    }

    /**
     * Both sides of every meeting pass through here, so penalties are left out of this model and
     * appear only through formatScore.
     */
    private fun mapTeam(team: MatchHistoryTeam): MatchScoreModel {
        return MatchScoreModel(
            teamId = team.teamId,
            score = team.score.toString(),
            teamIcon = team.logo,
            teamName = team.name
        )
    }
}
