/*
 * Builds the short team-information widget, whose rows compare home and away values for average
 * age, number of players, legionnaires and national team players. buildInfoItems decides which
 * rows exist, and buildShortInfoItems wraps the remaining rows in one
 * MatchTeamsShortInfoWidgetUIModel together with both teams' logos and ids. A null model, or a
 * model that produces no rows, yields an empty list, so the screen mapper skips the block.
 */
package com.valvorix.features.match.feature_match_squad.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.extensions.formatValue
import com.valvorix.common.common_models.domain.match_new.MatchTeamsShortInformationModel
import com.valvorix.common.common_models.domain.team.TeamPlayersInfo
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsShortInfoItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsShortInfoWidgetUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

internal class MatchSquadTeamsShortInfoUIMapper(
    private val resourceManager: ResourceManager
) {

    /**
     * A null receiver gives no rows; otherwise rows are added in a fixed order, and each row
     * appears only when at least one side has data.
     */
    private fun MatchTeamsShortInformationModel?.buildInfoItems(): List<MatchTeamsShortInfoItemUIModel> {
        if (this == null) return emptyList()
        return buildList {
            val homeInfo = this@buildInfoItems.homeTeamInformation
            val awayInfo = this@buildInfoItems.awayTeamInformation

            val homeStats = homeInfo.playersAverageAge
            val awayStats = awayInfo.playersAverageAge
            // The age value joins minAge and maxAge with a dot, for example minAge 24 and maxAge 5
            // gives "24.5"; a side where both are 0 counts as missing.
            val homeValue = if (homeStats.isZeroStat) "" else "${homeStats.minAge}.${homeStats.maxAge}"
            val awayValue = if (awayStats.isZeroStat) "" else "${awayStats.minAge}.${awayStats.maxAge}"
            // The row is kept if either side has a value, and the missing side is shown as "-"; if
            // both sides are zero stats, the row is dropped.
            if (homeValue.isNotEmpty() || awayValue.isNotEmpty()) {
                MatchTeamsShortInfoItemUIModel(
                    title = resourceManager.getString(StringResourceIds.averageAge),
                    homeTeamValue = homeValue.ifEmpty { "-" },
                    awayTeamValue = awayValue.ifEmpty { "-" }
                ).run(::add)
            }

            // A zero on one side still goes through formatValue instead of being replaced with "-"
            // as in the age row.
            val homeGoals = homeInfo.numberOfPlayers
            val awayGoals = awayInfo.numberOfPlayers
            // The players, legionnaires and national team rows are each dropped when both teams have zero.
            if(homeGoals != 0 || awayGoals != 0) {
                MatchTeamsShortInfoItemUIModel(
                    title = resourceManager.getString(StringResourceIds.team_players_info),
                    homeTeamValue = homeGoals.formatValue(),
                    awayTeamValue = awayGoals.formatValue()
                ).run(::add)
            }

            val homeYellowCards = homeInfo.numberOfLegionnaires
            val awayYellowCards = awayInfo.numberOfLegionnaires
            if(homeYellowCards != 0 || awayYellowCards != 0) {
                MatchTeamsShortInfoItemUIModel(
                    title = resourceManager.getString(StringResourceIds.legionnaires),
                    homeTeamValue = homeYellowCards.formatValue(),
                    awayTeamValue = awayYellowCards.formatValue()
                ).run(::add)
            }

            val homeRedCards = homeInfo.numberOfNationalTeamPlayers
            val awayRedCards = awayInfo.numberOfNationalTeamPlayers
            if(homeRedCards != 0 || awayRedCards != 0) {
                MatchTeamsShortInfoItemUIModel(
                    title = resourceManager.getString(StringResourceIds.nationalTeamSectionTitle),
                    homeTeamValue = homeRedCards.formatValue(),
                    awayTeamValue = awayRedCards.formatValue()
                ).run(::add)
            }
        }
    }

    /**
     * True only when both bounds are 0; a single nonzero bound is enough to show the value, so 0
     * and 5 gives "0.5".
     */
    private val TeamPlayersInfo.isZeroStat: Boolean
        get() = minAge == 0 && maxAge == 0

    fun buildShortInfoItems(
        matchClock: MatchTeamsShortInformationModel?,
    ): List<ListItem> = matchClock?.let { clock ->
        val homeInfo = clock.homeTeamInformation
        val awayInfo = clock.awayTeamInformation
        // takeIf turns an empty row list into null, so the elvis returns an empty list from
        // buildShortInfoItems; this non-local return works because let is inline.
        val infoItems = clock.buildInfoItems().takeIf { it.isNotEmpty() } ?: return emptyList()

        // Every row except the last gets showSeparator = true; with three rows, indexes 0 and 1
        // get separators and index 2 does not.
        listOf(
            MatchTeamsShortInfoWidgetUIModel(
                id = "match_squad_teams_short_info_item_id",
                homeTeamLogo = homeInfo.logo,
                homeTeamId = homeInfo.id,
                awayTeamLogo = awayInfo.logo,
                awayTeamId = awayInfo.id,
                info = infoItems.mapIndexed { index, it ->
                    it.copy(showSeparator = index != infoItems.lastIndex)
                }
            )
        )
    } ?: emptyList()
}
