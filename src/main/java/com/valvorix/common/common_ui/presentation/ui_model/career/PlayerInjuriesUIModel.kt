/*
 * Wraps an injury list and its table columns as one list item whose equality depends only on these
 * two lists.
 */
package com.valvorix.common.common_ui.presentation.ui_model.career

import com.valvorix.common.common_models.domain.ListItem

class PlayerInjuriesUIModel(
    val injuries: List<PlayerInjuryUIModel>,
    val tableColumnItems: List<TableColumnItemUIModel>
): ListItem("player_injuries_item_id") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerInjuriesUIModel) return false

        // List equality is element-wise and ordered, so the same injuries in a different order
        // make two models unequal.
        if (injuries != other.injuries) return false
        if (tableColumnItems != other.tableColumnItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = injuries.hashCode()
        result = 31 * result + tableColumnItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayerInjuriesUIModel(injuries=$injuries, tableColumnItems=$tableColumnItems)"
    }
}
