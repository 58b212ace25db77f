/*
 * Wraps the players/teams switcher buttons and their background style as one list item under a
 * fixed id. equals and hashCode compare the buttons list element by element in order, plus
 * backgroundMainType. A change in which button is selected counts only as far as
 * ButtonSwitcherUIModel's equality reflects that flag.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.squad.ButtonSwitcherUIModel

class TournamentButtonsSwitcherUIModel(
    val buttons: List<ButtonSwitcherUIModel>,
    val backgroundMainType: BackgroundMainType
) : ListItem(id = "tournament_stats_filters_item_id") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TournamentButtonsSwitcherUIModel) return false

        if (buttons != other.buttons) return false
        if (backgroundMainType != other.backgroundMainType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = buttons.hashCode()
        result = 31 * result + backgroundMainType.hashCode()
        return result
    }

    override fun toString(): String {
        return "TournamentButtonsSwitcherUIModel(buttons=$buttons, backgroundMainType=$backgroundMainType)"
    }
}
