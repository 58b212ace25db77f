/*
 * Holds the values for a full match teaser row, including the tournament name and betting odds,
 * and passes its id on to ListItem. equals, hashCode and toString are written by hand over all
 * fourteen constructor properties in one fixed order. isAnyTeamFlagged combines the two team
 * models' own isFlagged results.
 */
package com.valvorix.common.common_models.domain.match

import com.valvorix.common.common_models.domain.ListItem

public class TeaserMatchModel(
    public override val id: String,
    public val matchState: MatchState,
    public val matchStage: MatchStage,
    public val tournamentName: String,
    public val startTime: Long,
    public val currentMinute: String,
    public val onlyDate: Boolean,
    public val homeTeamModel: TeamInfo,
    public val awayTeamModel: TeamInfo,
    public val roundName: String,
    public val withUnderline: Boolean = false,
    public val userSubscribed: Boolean,
    public val bettingOdds: List<TeaserBettingOdds>,
    public var tableItem: TableItem = TableItem.ITEM,
) : ListItem(id = id) {

    /**
     * Asks the home team first and stops if it is flagged, so the away team's isFlagged is only
     * called when the home team returns false.
     */
    public fun isAnyTeamFlagged(): Boolean = homeTeamModel.isFlagged() || awayTeamModel.isFlagged()

    /**
     * The class is final, so the is-check keeps the comparison symmetric, and the first differing
     * field returns false. bettingOdds is compared as a list, element by element in order, using
     * each odds item's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeaserMatchModel) return false

        if (id != other.id) return false
        if (matchState != other.matchState) return false
        if (matchStage != other.matchStage) return false
        if (tournamentName != other.tournamentName) return false
        if (startTime != other.startTime) return false
        if (currentMinute != other.currentMinute) return false
        if (onlyDate != other.onlyDate) return false
        if (homeTeamModel != other.homeTeamModel) return false
        if (awayTeamModel != other.awayTeamModel) return false
        if (roundName != other.roundName) return false
        if (withUnderline != other.withUnderline) return false
        if (userSubscribed != other.userSubscribed) return false
        if (bettingOdds != other.bettingOdds) return false
        if (tableItem != other.tableItem) return false

        return true
    }

    /**
     * Folds the same fourteen fields as equals, in the same order, multiplying by 31 at each step,
     * so equal teasers hash alike. Because tableItem is a var, reassigning it changes the hash of
     * an instance already stored in a hashed collection.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + matchState.hashCode()
        result = 31 * result + matchStage.hashCode()
        result = 31 * result + tournamentName.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + currentMinute.hashCode()
        result = 31 * result + onlyDate.hashCode()
        result = 31 * result + homeTeamModel.hashCode()
        result = 31 * result + awayTeamModel.hashCode()
        result = 31 * result + roundName.hashCode()
        result = 31 * result + withUnderline.hashCode()
        result = 31 * result + userSubscribed.hashCode()
        result = 31 * result + bettingOdds.hashCode()
        result = 31 * result + tableItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "TeaserMatchModel(" +
                "id=$id, " +
                "matchState=$matchState, " +
                "matchStage=$matchStage, " +
                "tournamentName=$tournamentName, " +
                "startTime=$startTime, " +
                "currentMinute=$currentMinute, " +
                "onlyDate=$onlyDate, " +
                "homeTeamModel=$homeTeamModel, " +
                "awayTeamModel=$awayTeamModel, " +
                "roundName=$roundName, " +
                "withUnderline=$withUnderline, " +
                "userSubscribed=$userSubscribed, " +
                "bettingOdds=$bettingOdds, " +
                "tableItem=$tableItem)"
    }
}
