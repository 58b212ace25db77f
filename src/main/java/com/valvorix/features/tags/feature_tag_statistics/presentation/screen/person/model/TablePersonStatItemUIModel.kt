/*
 * Describes one match row in a person statistics table. It carries the row's cells, the match id,
 * team logos, score, date and team text, plus flags for a hint, bench, squad and stats display.
 * Display values arrive as ready-made strings, so this class does no formatting. Equality and
 * hashing cover all fifteen fields, so a change in any one of them counts as a different row.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

public class TablePersonStatItemUIModel(override val id: String,
                                        public val backgroundMainType: BackgroundMainType,
                                        public val borderDrawItemType: BorderDrawItemType,
                                        public val itemTableStats: CellRows, public val matchId: String,
                                        public val homeTeamLogo: String, public val awayTeamLogo: String,
                                        public val score: String, public val date: String,
                                        public val teams: String, public val allStatsAreEmpty: Boolean,
                                        public val showHint: Boolean, public val isOnTheBench: Boolean,
                                        public val isNotInSquad: Boolean,
                                        public val showStats: Boolean) : ListItem(id) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TablePersonStatItemUIModel) return false
        if (id != other.id) return false
        if (backgroundMainType != other.backgroundMainType) return false
        if (borderDrawItemType != other.borderDrawItemType) return false
        // Cell equality follows CellRows' own equals, so whether two rows with equal-looking cells
        // match depends on that type.
        if (itemTableStats != other.itemTableStats) return false
        if (matchId != other.matchId) return false
        if (homeTeamLogo != other.homeTeamLogo) return false
        if (awayTeamLogo != other.awayTeamLogo) return false
        if (score != other.score) return false
        if (date != other.date) return false
        if (teams != other.teams) return false
        if (allStatsAreEmpty != other.allStatsAreEmpty) return false
        if (showHint != other.showHint) return false
        if (isOnTheBench != other.isOnTheBench) return false
        if (isNotInSquad != other.isNotInSquad) return false
        if (showStats != other.showStats) return false
        return true
    }

    /**
     * The fields are folded in the same order as equals checks them, each step multiplying by 31.
     * Int overflow wraps silently, which is harmless for a hash.
     */
    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + backgroundMainType.hashCode()
        result = 31 * result + borderDrawItemType.hashCode()
        result = 31 * result + itemTableStats.hashCode()
        result = 31 * result + matchId.hashCode()
        result = 31 * result + homeTeamLogo.hashCode()
        result = 31 * result + awayTeamLogo.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + teams.hashCode()
        result = 31 * result + allStatsAreEmpty.hashCode()
        result = 31 * result + showHint.hashCode()
        result = 31 * result + isOnTheBench.hashCode()
        result = 31 * result + isNotInSquad.hashCode()
        result = 31 * result + showStats.hashCode()
        return result
    }

    /**
     * The string form lists all fields in declaration order, which helps when comparing two rows
     * in logs.
     */
    public override fun toString(): String =
            "TablePersonStatItemUIModel(id=$id, backgroundMainType=$backgroundMainType, borderDrawItemType=$borderDrawItemType, itemTableStats=$itemTableStats, matchId=$matchId, homeTeamLogo=$homeTeamLogo, awayTeamLogo=$awayTeamLogo, score=$score, date=$date, teams=$teams, allStatsAreEmpty=$allStatsAreEmpty, showHint=$showHint, isOnTheBench=$isOnTheBench, isNotInSquad=$isNotInSquad, showStats=$showStats)"
}
