/*
 * Builds a goals-per-quarter widget for one of the two teams in a match: a spacer, a title naming
 * the team's season, a team switcher and a chart item with a scored series and a conceded series.
 * mapTeamsGoalsPerQuarter picks the selected team's stats. mapQuarterGoalsSecondSide turns them
 * into the scored series and mapQuarterGoalsFirstSide into the conceded one, and
 * quarterMinutesRange gives each quarter its minute range. toQuarterGoalsChart then pairs each
 * series with its largest value so bars can be scaled against it.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match_new.MatchTeamGoalsPerQuarterItemModel
import com.valvorix.common.common_models.domain.match_new.MatchTeamGoalsPerQuarterType
import com.valvorix.common.common_models.domain.match_new.MatchTeamsGoalsPerQuarterModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsGoalsPerQuarterItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsGoalsPerQuarterTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsGoalsPerQuarterUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsGoalsPerQuarterWidgetUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetTitleUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchTeamGoalsPerQuarterUIMapper(
    private val resourceManager: ResourceManager
) {

    fun mapTeamsGoalsPerQuarter(
        data: MatchTeamsGoalsPerQuarterModel?,
        teamName: String
    ): List<ListItem> {
        // Null data yields no items, hiding the whole widget.
        val teams = data ?: return emptyList()
        val selectedTeamId = teamName

        val consignList = mutableListOf<ListItem>()

        consignList.add(
            VerticalSpaceUIModel(
                id = "match_teams_goals_per_quarter_teams_top_space_id",
                sizeDp = TOP_SPACE
            )
        )

        consignList.add(
            MatchWidgetTitleUIModel(
                title = resourceManager.getString(
                    StringResourceIds.matchGoalsPerQuarterTitle,
                    teams.teamSeasonName
                )
            )
        )

        // Item ids here and below carry the selected id, so each selection gives differently
        // identified items. When no team id is given, the switcher marks the home team as
        // selected, which agrees with the home stats chosen below.
        consignList.add(
            MatchTeamsGoalsPerQuarterTeamsUIModel(
                id = "match_teams_goals_per_quarter_teams $selectedTeamId",
                title = "${teams.homeTeamInfo.name} vs ${teams.awayTeamInfo.name}",
                homeTeamId = teams.homeTeamInfo.id,
                homeTeamLogo = teams.homeTeamInfo.logo,
                homeTeamName = teams.homeTeamInfo.name,
                awayTeamId = teams.awayTeamInfo.id,
                awayTeamLogo = teams.awayTeamInfo.logo,
                awayTeamName = teams.awayTeamInfo.name,
                selectedTeamId = selectedTeamId.ifEmpty { teams.homeTeamInfo.id },
                backgroundMainType = BackgroundMainType.FLAT
            )
        )

        // Only an exact match with the away id selects away stats; any other id, known or not,
        // falls back to home stats.
        val goalsPerQuarterList =
            if (selectedTeamId == teams.awayTeamInfo.id) teams.awayStats else teams.homeStats
        // firstStatList holds scored goals and secondStatList conceded goals, matching the
        // scoredGoals and concededGoals slots of the widget.
        val firstStatList = mapQuarterGoalsSecondSide(goalsPerQuarterList)
        val secondStatList = mapQuarterGoalsFirstSide(goalsPerQuarterList)

        consignList.add(
            MatchTeamsGoalsPerQuarterWidgetUIModel(
                id = "match_teams_goals_per_quarter_widget ${selectedTeamId}",
                scoredGoals = toQuarterGoalsChart(firstStatList),
                concededGoals = toQuarterGoalsChart(secondStatList)
            )
        )

        return consignList
    }

    // The chart is scaled to its largest value, or 1 when there are no quarters.
    private fun toQuarterGoalsChart(values: List<MatchTeamsGoalsPerQuarterUIModel>): MatchTeamsGoalsPerQuarterItemUIModel {
        return MatchTeamsGoalsPerQuarterItemUIModel(
            maxValue = values.maxOfOrNull { it.value } ?: 1,
            quarters = values
        )
    }

    /**
     * Maps each quarter to its conceded count. A quarter is filled only when it has at least one
     * conceded goal, and only the final element gets lastQuarter. An empty list gives an empty chart.
     */
    private fun mapQuarterGoalsFirstSide(quarters: List<MatchTeamGoalsPerQuarterItemModel>): List<MatchTeamsGoalsPerQuarterUIModel> {
        return quarters.mapIndexed { index, quarter ->
            val (fromMinute, toMinute) = quarterMinutesRange(quarter.quarter)

            MatchTeamsGoalsPerQuarterUIModel(
                id = quarter.quarter.name,
                quarterStart = fromMinute,
                quarterEnd = toMinute,
                value = quarter.conceded,
                showBar = quarter.conceded > 0,
                lastQuarter = index == quarters.lastIndex
            )
        }
    }

    /**
     * Mirror of mapQuarterGoalsFirstSide that reads scored instead of conceded, with the same
     * rules for the bar and for lastQuarter.
     */
    private fun mapQuarterGoalsSecondSide(quarters: List<MatchTeamGoalsPerQuarterItemModel>): List<MatchTeamsGoalsPerQuarterUIModel> {
        return quarters.mapIndexed { index, quarter ->
            val (fromMinute, toMinute) = quarterMinutesRange(quarter.quarter)

            MatchTeamsGoalsPerQuarterUIModel(
                id = quarter.quarter.name,
                quarterStart = fromMinute,
                quarterEnd = toMinute,
                value = quarter.scored,
                showBar = quarter.scored > 0,
                lastQuarter = index == quarters.lastIndex
            )
        }
    }

    /**
     * Minute bounds are strings because the last range ends in "90+". Adjacent ranges share a
     * boundary, so THIRD_QUARTER gives 30 to 45 and FOURTH_QUARTER gives 45 to 60. The when is
     * exhaustive, so any new enum value needs its own branch here.
     */
    private fun quarterMinutesRange(type: MatchTeamGoalsPerQuarterType): Pair<String, String> {
        return when (type) {
            MatchTeamGoalsPerQuarterType.FIRST_QUARTER -> "0" to "15"
            MatchTeamGoalsPerQuarterType.SECOND_QUARTER -> "15" to "30"
            MatchTeamGoalsPerQuarterType.THIRD_QUARTER -> "30" to "45"
            MatchTeamGoalsPerQuarterType.FOURTH_QUARTER -> "45" to "60"
            MatchTeamGoalsPerQuarterType.FIFTH_QUARTER -> "60" to "75"
            MatchTeamGoalsPerQuarterType.SIXTH_QUARTER -> "75" to "90"
            MatchTeamGoalsPerQuarterType.REMAINING_QUARTERS -> "90" to "90+"
        }
    }


    companion object {
        /**
         * Height in dp of the spacer above the widget.
         */
        private const val TOP_SPACE = 8
    }
}
