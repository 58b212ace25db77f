/*
 * Groups a titled list of past meetings between two teams into one list row. The row also carries
 * a background type and a preventImageCapturing flag, which is only stored, compared and printed
 * here.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

class MatchMeetingsHistoryMatchesUiModel(
    override val id: String,
    val lastGamesTitle: String,
    val matches: List<MatchMeetingsMatchUiModel>,
    val backgroundMainType: BackgroundMainType,
    val preventImageCapturing: Boolean,
) : ListItem(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchMeetingsHistoryMatchesUiModel) return false
        if (this.id != other.id) return false
        if (this.lastGamesTitle != other.lastGamesTitle) return false
        // List equality checks the size and then each element in order through
        // MatchMeetingsMatchUiModel.equals, so the same games in another order make the rows
        // unequal.
        if (this.matches != other.matches) return false
        if (this.backgroundMainType != other.backgroundMainType) return false
        if (this.preventImageCapturing != other.preventImageCapturing) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + lastGamesTitle.hashCode()
        // The list's hash is built from each element's hashCode in order, which keeps it
        // consistent with the element-wise equals above.
        result = 31 * result + matches.hashCode()
        result = 31 * result + backgroundMainType.hashCode()
        result = 31 * result + preventImageCapturing.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchMeetingsHistoryMatchesUIModel(id=$id, lastGamesTitle=$lastGamesTitle, matches=$matches, " +
            "backgroundMainType=$backgroundMainType, preventImageCapturing=$preventImageCapturing)"
    }
}
