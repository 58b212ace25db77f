/*
 * A list item for a row of switch buttons, defaulting to a fully rounded background. All instances
 * share its fixed id. Equality compares the background and then the buttons list element by
 * element, so the same buttons in a different order count as different.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.squad.ButtonSwitcherUIModel

class SquadButtonSwitcherUIModel(
    val backgroundMainType: BackgroundMainType = BackgroundMainType.ROUNDED,
    val buttons: List<ButtonSwitcherUIModel>,
) : ListItem(id = "line_up_filters_item_id") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SquadButtonSwitcherUIModel) return false

        if (backgroundMainType != other.backgroundMainType) return false
        if (buttons != other.buttons) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal switchers always hash alike.
     */
    override fun hashCode(): Int {
        var result = backgroundMainType.hashCode()
        result = 31 * result + buttons.hashCode()
        return result
    }


    override fun toString(): String {
        return "SquadButtonSwitcherUIModel(backgroundMainType=$backgroundMainType, buttons=$buttons)"
    }
}
