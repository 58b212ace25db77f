/*
 * Holds everything a bottom-sheet header shows for one match in a person's stats: status, date,
 * team names and icons, total and penalty scores as text, visibility flags, theme values and an
 * optional central icon. It is an immutable list item. equals and hashCode both walk all
 * twenty-two properties in the same order, so any single change makes a different item. toString
 * prints every field.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import compose.ThemeDimens

class PersonMatchStatsBottomSheetHeaderUIModel(
    override val id: String,
    val matchId: String,
    val statusType: StatusType,
    val showDate: Boolean,
    val showPenaltyScore: Boolean,
    val showStatusDivider: Boolean,
    val date: String,
    val statusText: String,
    val homeTeamName: String,
    val awayTeamName: String,
    val homeTeamIcon: String,
    val awayTeamIcon: String,
    val homeTotalScore: String,
    val awayTotalScore: String,
    val homePenaltyScore: String,
    val awayPenaltyScore: String,
    val timeMs: Long,
    val scoreContainerColor: ThemeDimens,
    val penaltyScoreContainerColor: ThemeDimens,
    val showScore: Boolean,
    val scoreCentralIconResId: Int?,
    val statusTextColor: ThemeDimens,
) : ListItem(id) {

    /**
     * Enum hashes come from object identity on the JVM, so the hash of a model holding one stays
     * consistent within a process but is not stable across runs.
     */
    enum class StatusType { LIVE, FINISHED, FUTURE, POSTPONED, CANCELED, ABANDONED }

    /**
     * The checks run in declared order and stop at the first mismatch, so differing ids settle an
     * unequal comparison before the long field list is reached.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonMatchStatsBottomSheetHeaderUIModel) return false
        return id == other.id &&
            matchId == other.matchId &&
            statusType == other.statusType &&
            showDate == other.showDate &&
            showPenaltyScore == other.showPenaltyScore &&
            showStatusDivider == other.showStatusDivider &&
            date == other.date &&
            statusText == other.statusText &&
            homeTeamName == other.homeTeamName &&
            awayTeamName == other.awayTeamName &&
            homeTeamIcon == other.homeTeamIcon &&
            awayTeamIcon == other.awayTeamIcon &&
            homeTotalScore == other.homeTotalScore &&
            awayTotalScore == other.awayTotalScore &&
            homePenaltyScore == other.homePenaltyScore &&
            awayPenaltyScore == other.awayPenaltyScore &&
            timeMs == other.timeMs &&
            scoreContainerColor == other.scoreContainerColor &&
            penaltyScoreContainerColor == other.penaltyScoreContainerColor &&
            showScore == other.showScore &&
            scoreCentralIconResId == other.scoreCentralIconResId &&
            statusTextColor == other.statusTextColor
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + matchId.hashCode()
        result = 31 * result + statusType.hashCode()
        result = 31 * result + showDate.hashCode()
        result = 31 * result + showPenaltyScore.hashCode()
        result = 31 * result + showStatusDivider.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + statusText.hashCode()
        result = 31 * result + homeTeamName.hashCode()
        result = 31 * result + awayTeamName.hashCode()
        result = 31 * result + homeTeamIcon.hashCode()
        result = 31 * result + awayTeamIcon.hashCode()
        result = 31 * result + homeTotalScore.hashCode()
        result = 31 * result + awayTotalScore.hashCode()
        result = 31 * result + homePenaltyScore.hashCode()
        result = 31 * result + awayPenaltyScore.hashCode()
        // Long.hashCode XORs the high and low 32-bit halves: timeMs 1000 hashes to 1000, and
        // 4294967296 (2^32) hashes to 1.
        result = 31 * result + timeMs.hashCode()
        result = 31 * result + scoreContainerColor.hashCode()
        result = 31 * result + penaltyScoreContainerColor.hashCode()
        result = 31 * result + showScore.hashCode()
        // A null icon adds 0, the same as an icon id of 0. Those two cases hash alike, while
        // equals still tells them apart.
        result = 31 * result + (scoreCentralIconResId?.hashCode() ?: 0)
        result = 31 * result + statusTextColor.hashCode()
        return result
    }

    override fun toString(): String =
        "PersonMatchStatsBottomSheetHeaderUIModel(id=$id, matchId=$matchId, statusType=$statusType, " +
            "showDate=$showDate, showPenaltyScore=$showPenaltyScore, showStatusDivider=$showStatusDivider, " +
            "date=$date, statusText=$statusText, homeTeamName=$homeTeamName, awayTeamName=$awayTeamName, " +
            "homeTeamIcon=$homeTeamIcon, awayTeamIcon=$awayTeamIcon, homeTotalScore=$homeTotalScore, " +
            "awayTotalScore=$awayTotalScore, homePenaltyScore=$homePenaltyScore, " +
            "awayPenaltyScore=$awayPenaltyScore, timeMs=$timeMs, scoreContainerColor=$scoreContainerColor, " +
            "penaltyScoreContainerColor=$penaltyScoreContainerColor, showScore=$showScore, " +
            "scoreCentralIconResId=$scoreCentralIconResId, statusTextColor=$statusTextColor)"
}
