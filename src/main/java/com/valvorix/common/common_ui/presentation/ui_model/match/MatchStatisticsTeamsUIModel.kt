/*
 * Describes the team row of match statistics as an immutable list item. It holds both team ids and
 * logos, red and yellow card counts for each side, a background type and a capture key. equals
 * checks every property, and hashCode folds the same eleven values in the same order, so equal
 * items always share a hash. toString prints all eleven values.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

class MatchStatisticsTeamsUIModel(
    override val id: String,
    val homeTeamId: String,
    val homeTeamLogo: String,
    val awayTeamId: String,
    val awayTeamLogo: String,
    val homeRedCardsNumber: Int,
    val homeYellowCardsNumber: Int,
    val awayRedCardsNumber: Int,
    val awayYellowCardsNumber: Int,
    val backgroundMainType: BackgroundMainType,
    val captureWidgetKey: String,
) : ListItem(id) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchStatisticsTeamsUIModel) return false
        return id == other.id &&
            homeTeamId == other.homeTeamId &&
            homeTeamLogo == other.homeTeamLogo &&
            awayTeamId == other.awayTeamId &&
            awayTeamLogo == other.awayTeamLogo &&
            homeRedCardsNumber == other.homeRedCardsNumber &&
            homeYellowCardsNumber == other.homeYellowCardsNumber &&
            awayRedCardsNumber == other.awayRedCardsNumber &&
            awayYellowCardsNumber == other.awayYellowCardsNumber &&
            backgroundMainType == other.backgroundMainType &&
            captureWidgetKey == other.captureWidgetKey
    }

    /**
     * Each step multiplies by 31 and adds the next hash, and overflow simply wraps, so the order
     * of values matters. With a prior result r, home red 1 then home yellow 2 gives 961r + 33,
     * while red 2 then yellow 1 gives 961r + 63.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + homeTeamId.hashCode()
        result = 31 * result + homeTeamLogo.hashCode()
        result = 31 * result + awayTeamId.hashCode()
        result = 31 * result + awayTeamLogo.hashCode()
        // An Int is its own hash, so the card counts are added directly without calling hashCode.
        result = 31 * result + homeRedCardsNumber
        result = 31 * result + homeYellowCardsNumber
        result = 31 * result + awayRedCardsNumber
        result = 31 * result + awayYellowCardsNumber
        result = 31 * result + backgroundMainType.hashCode()
        result = 31 * result + captureWidgetKey.hashCode()
        return result
    }

    override fun toString(): String =
        "MatchStatisticsTeamsUIModel(id=$id, homeTeamId=$homeTeamId, homeTeamLogo=$homeTeamLogo, " +
            "awayTeamId=$awayTeamId, awayTeamLogo=$awayTeamLogo, homeRedCardsNumber=$homeRedCardsNumber, " +
            "homeYellowCardsNumber=$homeYellowCardsNumber, awayRedCardsNumber=$awayRedCardsNumber, " +
            "awayYellowCardsNumber=$awayYellowCardsNumber, backgroundMainType=$backgroundMainType, " +
            "captureWidgetKey=$captureWidgetKey)"
}
