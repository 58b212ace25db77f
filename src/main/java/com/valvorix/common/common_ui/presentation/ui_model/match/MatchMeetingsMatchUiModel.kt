/*
 * Holds one past game between two teams: its date, each side's score model and a penalty score,
 * all compared field by field. Unlike the row models it is not a ListItem, and it is held inside
 * MatchMeetingsHistoryMatchesUiModel.matches.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

class MatchMeetingsMatchUiModel(
    val id: String,
    val date: String,
    val homeTeam: MatchScoreModel,
    val awayTeam: MatchScoreModel,
    val penaltyScore: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchMeetingsMatchUiModel) return false
        if (this.id != other.id) return false
        if (this.date != other.date) return false
        // Sides are compared in place, so swapping homeTeam and awayTeam yields an unequal game.
        // How each side compares is decided by MatchScoreModel's own equals.
        if (this.homeTeam != other.homeTeam) return false
        if (this.awayTeam != other.awayTeam) return false
        if (this.penaltyScore != other.penaltyScore) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + homeTeam.hashCode()
        result = 31 * result + awayTeam.hashCode()
        result = 31 * result + penaltyScore.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchMeetingsMatchUIModel(id=$id, date=$date, homeTeam=$homeTeam, awayTeam=$awayTeam, penaltyScore=$penaltyScore)"
    }
}
