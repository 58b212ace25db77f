/*
 * Describes the team row for summary stats as an immutable list item: both team ids and logos plus
 * a background type. Unlike the statistics team row, it holds no card counts and no capture key.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

class MatchSummaryStatsTeamsUIModel(
    override val id: String,
    val homeTeamId: String,
    val homeTeamLogo: String,
    val awayTeamId: String,
    val awayTeamLogo: String,
    val backgroundMainType: BackgroundMainType,
) : ListItem(id) {

    /**
     * Every property must match, id included, so two rows with the same teams but different ids
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchSummaryStatsTeamsUIModel) return false
        return id == other.id &&
            homeTeamId == other.homeTeamId &&
            homeTeamLogo == other.homeTeamLogo &&
            awayTeamId == other.awayTeamId &&
            awayTeamLogo == other.awayTeamLogo &&
            backgroundMainType == other.backgroundMainType
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + homeTeamId.hashCode()
        result = 31 * result + homeTeamLogo.hashCode()
        result = 31 * result + awayTeamId.hashCode()
        result = 31 * result + awayTeamLogo.hashCode()
        // backgroundMainType is folded in last, so its hash counts once while the hash of id is
        // scaled by 31 to the fifth power.
        result = 31 * result + backgroundMainType.hashCode()
        return result
    }

    override fun toString(): String =
        "MatchSummaryStatsTeamsUIModel(id=$id, homeTeamId=$homeTeamId, homeTeamLogo=$homeTeamLogo, " +
            "awayTeamId=$awayTeamId, awayTeamLogo=$awayTeamLogo, backgroundMainType=$backgroundMainType)"
}
