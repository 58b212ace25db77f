/*
 * Formats a player's season key statistics into a StatUIModel with three value and label pairs:
 * matches played, then a position-dependent first and second stat. Goalkeepers get goals conceded
 * and clean sheets, while defenders, midfielders and forwards get goals and assists. Any other or
 * null position gets empty strings for both label and value.
 */
package com.valvorix.feature_tags_main_feed.presentation.mapper

import com.valvorix.common.common_models.domain.extensions.formatStat
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.player.PlayerKeyStatisticModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.stat.StatUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class PlayerStatsMapper(
    private val resourceManager: ResourceManager,
) {

    private fun getPositionLabel() = resourceManager.getString(StringResourceIds.statMatches)

    /**
     * Labels follow the same position cases as formatFirstStat and formatSecondStat, so each value
     * lines up with its caption.
     */
    private fun getPrimaryLabel(position: PlayersPosition?) = when (position) {
        PlayersPosition.GOALKEEPER -> resourceManager.getString(StringResourceIds.statGoalsConceded)
        PlayersPosition.DEFENDER,
        PlayersPosition.MIDFIELDER,
        PlayersPosition.FORWARD -> resourceManager.getString(StringResourceIds.statGoals)

        else -> ""
    }

    private fun getSecondaryLabel(position: PlayersPosition?) = when (position) {
        PlayersPosition.GOALKEEPER -> resourceManager.getString(StringResourceIds.statCleanSheets)
        PlayersPosition.DEFENDER,
        PlayersPosition.MIDFIELDER,
        PlayersPosition.FORWARD -> resourceManager.getString(StringResourceIds.statAssists)

        else -> ""
    }

    /**
     * Matches played is formatted for every position, unlike the other two stats.
     */
    private fun formatTotalStat(model: PlayerKeyStatisticModel) = model.matchesPlayed.formatStat()

    private fun formatFirstStat(model: PlayerKeyStatisticModel) = when (model.playersPosition) {
        PlayersPosition.GOALKEEPER -> model.goalsConceded.formatStat()
        PlayersPosition.DEFENDER,
        PlayersPosition.MIDFIELDER,
        PlayersPosition.FORWARD -> model.goalsScored.formatStat()

        else -> ""
    }

    private fun formatSecondStat(model: PlayerKeyStatisticModel) = when (model.playersPosition) {
        PlayersPosition.GOALKEEPER -> model.cleanSheet.formatStat()
        PlayersPosition.DEFENDER,
        PlayersPosition.MIDFIELDER,
        PlayersPosition.FORWARD -> model.assists.formatStat()

        else -> ""
    }

    /**
     * The title joins the season label and seasonName with a space. showDivider is true only when
     * all three formatted values are non-empty, so a null position, which blanks first and last,
     * hides the divider.
     */
    fun toUiModel(model: PlayerKeyStatisticModel): StatUIModel {
        val total = formatTotalStat(model)
        val first = formatFirstStat(model)
        val last = formatSecondStat(model)
        return StatUIModel(
            title = "${resourceManager.getString(StringResourceIds.statSeason)} ${model.seasonName}",
            total = total,
            first = first,
            last = last,
            initLabel = getPositionLabel(),
            primaryLabel = getPrimaryLabel(model.playersPosition),
            secondaryLabel = getSecondaryLabel(model.playersPosition),
            showDivider = total.isNotEmpty() && first.isNotEmpty() && last.isNotEmpty()
        )
    }
}
