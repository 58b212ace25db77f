/*
 * Builds the "about match" section of a match screen as list items: a 16 dp spacer followed by a
 * single widget. The widget's status part holds the localized state title, timer flags, stadium,
 * attendance and capacity lines, and the teams' next matches once the match has ended. Its
 * referees part groups the officials by role. Every helper works only from its input, localized
 * string lookups and the day difference reported by the date formatter.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match_new.AboutMatchWidgetData
import com.valvorix.common.common_models.domain.match_new.MatchRefereeType
import com.valvorix.common.common_models.domain.match_new.MatchStadiumShortModel
import com.valvorix.common.common_models.domain.match_new.MatchTeamNextMatchModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.AboutMatchRefereesUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.AboutMatchStatusUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.AboutMatchTeamsNextMatchUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.AboutMatchWidgetUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class MatchAboutUIMapper(
    private val resourceManager: ResourceManager,
    private val dateTimeUIUtils: DateFormatter
) {

    /**
     * Null data yields an empty list, which hides the section. The two item ids are fixed strings,
     * so only one such section fits in a list if ids must stay unique.
     */
    fun createAboutMatchItems(data: AboutMatchWidgetData?): List<ListItem> {
        if (data == null) {
            return emptyList()
        }
        val widget = AboutMatchWidgetUIModel(
            id = "about_match_widget_item_id",
            statusUIModel = mapMatchInfo(data),
            refereesUIModel = mapReferees(data),
        )
        val verticalSpace = VerticalSpaceUIModel(
            id = "about_match_widget_top_space_item_id",
            sizeDp = 16
        )
        return listOf(verticalSpace, widget)
    }

    private fun mapMatchInfo(widget: AboutMatchWidgetData) = AboutMatchStatusUIModel(
        title = mapStateText(widget.matchState),
        showTimer = widget.matchState == MatchState.MATCH_NOT_STARTED && widget.startTime != null,
        startCountDown = isStartingNow(widget.startTime),
        startTime = widget.startTime,
        stadiumItem = formatStadiumInfo(widget.matchStadium),
        stadiumTagId = widget.matchStadium?.tagId ?: "",
        stadiumVisitorsItem = formatAttendance(widget.matchStadium),
        stadiumCapacityItem = formatAddedTime(widget.matchStadium),
        teamsNextMatchUIModel = mapFinalScore(widget)
    )

    /**
     * The next-match block appears only after the match has ended and only if both teams' next
     * matches are known. If one side is missing, the whole block is dropped.
     */
    private fun mapFinalScore(widget: AboutMatchWidgetData) =
        if (widget.matchState != MatchState.MATCH_ENDED) {
            null
        } else {
            val home = widget.homeTeamNextMatch
            val away = widget.awayTeamNextMatch
            if (home != null && away != null) {
                AboutMatchTeamsNextMatchUIModel(
                    homeTeamNextMatch = home.mapTeamInfo(),
                    awayTeamNextMatch = away.mapTeamInfo()
                )
            } else {
                null
            }
        }

    private fun MatchTeamNextMatchModel.mapTeamInfo() = AboutMatchTeamsNextMatchUIModel.AboutMatchTeamNextMatchUIModel(
        id = id,
        homeTeamName = homeTeamName,
        homeTeamLogo = homeTeamLogo,
        awayTeamName = awayTeamName,
        awayTeamLogo = awayTeamLogo,
    )

    /**
     * Only the first MAIN and the first FOURTH official are used, and later duplicates are
     * ignored. Assistants keep their input order and include both linesmen and video officials.
     * The video officials' names pass through the varRefereeName format. If none of these types is
     * present, for example with an empty list, the function returns null and the block is hidden.
     */
    private fun mapReferees(widget: AboutMatchWidgetData): AboutMatchRefereesUIModel? {
        val mainReferee = widget.referees.firstOrNull { it.type == MatchRefereeType.MAIN }
        val fourthReferee = widget.referees.firstOrNull { it.type == MatchRefereeType.FOURTH }
        val assistants = widget.referees.filter {
            it.type == MatchRefereeType.FIRST_ASSISTANT ||
                    it.type == MatchRefereeType.SECOND_ASSISTANT ||
                    it.type == MatchRefereeType.VAR_ASSISTANT ||
                    it.type == MatchRefereeType.VAR
        }.map { referee ->
            AboutMatchRefereesUIModel.RefereeItem(
                icon = referee.icon,
                secondIcon = referee.secondIcon,
                title = when (referee.type) {
                    MatchRefereeType.VAR, MatchRefereeType.VAR_ASSISTANT -> {
                        resourceManager.getString(StringResourceIds.varRefereeName, referee.name)
                    }

                    else -> {
                        referee.name
                    }
                },
                tagId = referee.id
            )
        }
        return if (mainReferee == null && fourthReferee == null && assistants.isEmpty()) {
            null
        } else {
            AboutMatchRefereesUIModel(
                main = mainReferee?.let {
                    AboutMatchRefereesUIModel.RefereeItem(
                        icon = it.icon,
                        secondIcon = it.secondIcon,
                        title = resourceManager.getString(StringResourceIds.mainRefereeName, it.name),
                        tagId = it.id
                    )
                },
                assistants = assistants,
                reserve = fourthReferee?.let {
                    AboutMatchRefereesUIModel.RefereeItem(
                        icon = it.icon,
                        secondIcon = it.secondIcon,
                        title = it.name,
                        tagId = it.id
                    )
                }
            )
        }
    }

    /**
     * A start time whose day difference from now is 0 counts as starting now. A null start time
     * never does.
     */
    private fun isStartingNow(startTime: Long?): Boolean = when {
        startTime == null -> false
        dateTimeUIUtils.getDaysUntil(startTime) == 0L -> true
        else -> false
    }

    /**
     * Groups digits in threes with a space, so 45000 becomes "45 000" and 999 stays "999". A new
     * formatter is built on each call.
     */
    private fun formatNumber(number: Int): String = DecimalFormat(
        "###,###",
        DecimalFormatSymbols().apply {
            groupingSeparator = ' '
        }
    ).format(number)

    private fun formatStadiumInfo(matchStadium: MatchStadiumShortModel?): String {
        if (matchStadium == null) {
            return ""
        }
        // Empty parts are dropped before joining, in the order name, country, city. For example,
        // "Arena", an empty country and "Town" give the prefix followed by "Arena, Town". If all
        // three are empty, the result is an empty string with no prefix.
        val stadiumInfoItem = listOf(matchStadium.name, matchStadium.countryName, matchStadium.cityName).filter { it.isNotEmpty() }
        return if (stadiumInfoItem.isEmpty()) {
            ""
        } else {
            resourceManager.getString(StringResourceIds.stadiumInfoPrefix) + stadiumInfoItem.joinToString(separator = ", ")
        }
    }

    private fun formatAttendance(matchStadium: MatchStadiumShortModel?): String {
        if (matchStadium == null) {
            return ""
        }
        // Zero attendance hides the line; any other value is formatted with spaced thousands and
        // shown.
        return if (matchStadium.attendance == 0) {
            ""
        } else {
            resourceManager.getString(StringResourceIds.attendanceInfo, formatNumber(matchStadium.attendance))
        }
    }

    /**
     * Produces the capacity text that fills stadiumCapacityItem, with the number in spaced
     * thousands, so 60000 appears as "60 000".
     */
    private fun formatAddedTime(matchStadium: MatchStadiumShortModel?): String {
        if (matchStadium == null) {
            return ""
        }
        // Zero capacity hides the line.
        return if (matchStadium.capacity == 0) {
            ""
        } else {
            resourceManager.getString(
                StringResourceIds.capacityInfo,
                formatNumber(matchStadium.capacity)
            )
        }
    }

    /**
     * Abandoned and delayed both show the interrupted text, and UNKNOWN gives an empty title. The
     * when expression has no else branch, so a new MatchState value will not compile until a
     * branch is added here.
     */
    private fun mapStateText(state: MatchState) = when (state) {
        MatchState.MATCH_NOT_STARTED -> resourceManager.getString(StringResourceIds.matchStateNotStarted)
        MatchState.MATCH_ENDED -> resourceManager.getString(StringResourceIds.matchStateEnded)
        MatchState.MATCH_LIVE -> resourceManager.getString(StringResourceIds.matchStateLive)
        MatchState.MATCH_POSTPONED -> resourceManager.getString(StringResourceIds.matchStatePostponed)
        MatchState.MATCH_CANCELED -> resourceManager.getString(StringResourceIds.matchStateCanceled)
        MatchState.MATCH_ABANDONED -> resourceManager.getString(StringResourceIds.matchStateInterrupted)
        MatchState.MATCH_DELAYED -> resourceManager.getString(StringResourceIds.matchStateInterrupted)
        MatchState.UNKNOWN -> ""
    }
}
