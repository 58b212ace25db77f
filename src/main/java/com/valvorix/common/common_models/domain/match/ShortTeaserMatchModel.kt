/*
 * Holds the values needed to show one match as a compact list row, and passes its id on to
 * ListItem. Equality and hashing are written out by hand over all fourteen constructor properties.
 * As a result, two instances built from the same values compare equal and hash alike. toString
 * prints every property in declaration order.
 */
package com.valvorix.common.common_models.domain.match

import com.valvorix.common.common_models.domain.ListItem

/**
 * withUnderline defaults to false and tableItem defaults to TableItem.ITEM, so callers may leave
 * both out. tableItem is the only var, and assigning it changes what equals and hashCode return
 * for that instance.
 */
public class ShortTeaserMatchModel(
    public override val id: String,
    public val matchState: MatchState,
    public val matchStage: MatchStage,
    public val startTime: Long,
    public val currentMinute: String,
    public val homeTeamModel: TeamInfo,
    public val awayTeamModel: TeamInfo,
    public val hadPenalties: Boolean,
    public val roundName: String,
    public val duelWinnerTeamId: String,
    public val withUnderline: Boolean = false,
    public val isUserSubscribed: Boolean,
    public var tableItem: TableItem = TableItem.ITEM,
    public val onlyDate: Boolean,
) : ListItem(id = id) {
    /**
     * Because the class is final, the is-check is enough to keep the comparison symmetric. Each
     * field is compared with its own equals, and the first mismatch returns false without checking
     * the rest.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortTeaserMatchModel) return false

        if (id != other.id) return false
        if (matchState != other.matchState) return false
        if (matchStage != other.matchStage) return false
        if (startTime != other.startTime) return false
        if (currentMinute != other.currentMinute) return false
        if (homeTeamModel != other.homeTeamModel) return false
        if (awayTeamModel != other.awayTeamModel) return false
        if (hadPenalties != other.hadPenalties) return false
        if (roundName != other.roundName) return false
        if (duelWinnerTeamId != other.duelWinnerTeamId) return false
        if (withUnderline != other.withUnderline) return false
        if (isUserSubscribed != other.isUserSubscribed) return false
        if (tableItem != other.tableItem) return false
        if (onlyDate != other.onlyDate) return false

        return true
    }

    /**
     * Covers the same fields as equals, so equal objects give equal hashes. Each step multiplies
     * the running value by 31 and adds the next field's hash: for example, an id hash of 1 and a
     * matchState hash of 2 give 31*1+2 = 33 before matchStage is folded in. Any overflow wraps
     * silently in Int.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + matchState.hashCode()
        result = 31 * result + matchStage.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + currentMinute.hashCode()
        result = 31 * result + homeTeamModel.hashCode()
        result = 31 * result + awayTeamModel.hashCode()
        result = 31 * result + hadPenalties.hashCode()
        result = 31 * result + roundName.hashCode()
        result = 31 * result + duelWinnerTeamId.hashCode()
        result = 31 * result + withUnderline.hashCode()
        result = 31 * result + isUserSubscribed.hashCode()
        result = 31 * result + tableItem.hashCode()
        result = 31 * result + onlyDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShortTeaserMatchModel(" +
                "id=$id, " +
                "matchState=$matchState, " +
                "matchStage=$matchStage, " +
                "startTime=$startTime, " +
                "currentMinute=$currentMinute, " +
                "homeTeamModel=$homeTeamModel, " +
                "awayTeamModel=$awayTeamModel, " +
                "hadPenalties=$hadPenalties, " +
                "roundName=$roundName, " +
                "duelWinnerTeamId=$duelWinnerTeamId, " +
                "withUnderline=$withUnderline, " +
                "isUserSubscribed=$isUserSubscribed, " +
                "tableItem=$tableItem, " +
                "onlyDate=$onlyDate)"
    }
}
