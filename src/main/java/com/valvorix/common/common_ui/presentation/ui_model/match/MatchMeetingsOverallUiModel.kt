/*
 * Summarises the overall record between two teams as one list row. It holds each team's id and
 * logo, the counts of home wins, away wins and draws, a background type and the
 * preventImageCapturing flag. All ten constructor values take part in equals, hashCode and
 * toString. Any change to one of them, including the flag, therefore makes a new, unequal row.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

class MatchMeetingsOverallUiModel(
    override val id: String,
    val homeTeamId: String,
    val homeTeamLogo: String,
    val awayTeamId: String,
    val awayTeamLogo: String,
    val homeTeamWin: String,
    val awayTeamWin: String,
    val draw: String,
    val backgroundMainType: BackgroundMainType,
    val preventImageCapturing: Boolean,
) : ListItem(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchMeetingsOverallUiModel) return false
        if (this.id != other.id) return false
        if (this.homeTeamId != other.homeTeamId) return false
        if (this.homeTeamLogo != other.homeTeamLogo) return false
        if (this.awayTeamId != other.awayTeamId) return false
        if (this.awayTeamLogo != other.awayTeamLogo) return false
        // Win and draw totals are stored as strings and compared as text, so 3 and 03 count as
        // different values.
        if (this.homeTeamWin != other.homeTeamWin) return false
        if (this.awayTeamWin != other.awayTeamWin) return false
        if (this.draw != other.draw) return false
        if (this.backgroundMainType != other.backgroundMainType) return false
        if (this.preventImageCapturing != other.preventImageCapturing) return false
        return true
    }

    /**
     * Hashes the ten fields in the same order equals checks them. Each step is 31 times the
     * running total plus the next field's hash, and Int arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + homeTeamId.hashCode()
        result = 31 * result + homeTeamLogo.hashCode()
        result = 31 * result + awayTeamId.hashCode()
        result = 31 * result + awayTeamLogo.hashCode()
        result = 31 * result + homeTeamWin.hashCode()
        result = 31 * result + awayTeamWin.hashCode()
        result = 31 * result + draw.hashCode()
        result = 31 * result + backgroundMainType.hashCode()
        result = 31 * result + preventImageCapturing.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchMeetingsOverallUIModel(id=$id, homeTeamId=$homeTeamId, homeTeamLogo=$homeTeamLogo, awayTeamId=$awayTeamId, " +
            "awayTeamLogo=$awayTeamLogo, homeTeamWin=$homeTeamWin, awayTeamWin=$awayTeamWin, draw=$draw, " +
            "backgroundMainType=$backgroundMainType, preventImageCapturing=$preventImageCapturing)"
    }
}
