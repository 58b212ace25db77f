/*
 * Carries the data for choosing between the home and the away team of a match: each side's logo,
 * name and id, the id currently selected, and a background type. Equality, hashing and text output
 * cover all nine constructor values. A change in any of them, including the selection, therefore
 * yields an unequal instance.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

class MatchLastFiveTeamsChooserUiModel(
    override val id: String,
    val homeTeamLogo: String,
    val homeTeamName: String,
    val homeTeamId: String,
    val awayTeamLogo: String,
    val awayTeamName: String,
    val awayTeamId: String,
    val selectedTeamId: String,
    private val backgroundMainType: BackgroundMainType,
) : ListItem(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchLastFiveTeamsChooserUiModel) return false
        if (this.id != other.id) return false
        if (this.homeTeamLogo != other.homeTeamLogo) return false
        if (this.homeTeamName != other.homeTeamName) return false
        if (this.homeTeamId != other.homeTeamId) return false
        if (this.awayTeamLogo != other.awayTeamLogo) return false
        if (this.awayTeamName != other.awayTeamName) return false
        if (this.awayTeamId != other.awayTeamId) return false
        // Picking the other team changes only this field, and that alone is enough to make two
        // otherwise identical choosers unequal.
        if (this.selectedTeamId != other.selectedTeamId) return false
        // The background type is private, yet it is still compared here, hashed and printed, so
        // choosers that differ only in background are not equal.
        if (this.backgroundMainType != other.backgroundMainType) return false
        return true
    }

    /**
     * Hashes the same nine fields in the order equals checks them, so equal instances always
     * produce the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + homeTeamLogo.hashCode()
        result = 31 * result + homeTeamName.hashCode()
        result = 31 * result + homeTeamId.hashCode()
        result = 31 * result + awayTeamLogo.hashCode()
        result = 31 * result + awayTeamName.hashCode()
        result = 31 * result + awayTeamId.hashCode()
        result = 31 * result + selectedTeamId.hashCode()
        result = 31 * result + backgroundMainType.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchLastFiveTeamsChooserUIModel(id=$id, homeTeamLogo=$homeTeamLogo, homeTeamName=$homeTeamName, " +
            "homeTeamId=$homeTeamId, awayTeamLogo=$awayTeamLogo, awayTeamName=$awayTeamName, awayTeamId=$awayTeamId, " +
            "selectedTeamId=$selectedTeamId, backgroundMainType=$backgroundMainType)"
    }
}
