/*
 * Wraps a SquadPlayer as one loaned player row, built by createPlayerItems. Its list id comes from
 * the wrapped player.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadPlayer

class LoanedPlayersTableItemUIModel(
    val tableUIModel: SquadPlayer,
) : ListItem(id = tableUIModel.id) {
    /**
     * Equality and hash depend only on the wrapped player, so wrappers of equal players are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoanedPlayersTableItemUIModel) return false

        if (tableUIModel != other.tableUIModel) return false

        return true
    }

    override fun hashCode(): Int {
        return tableUIModel.hashCode()
    }

    override fun toString(): String {
        return "LoanedPlayersTableItemUIModel(tableUIModel=$tableUIModel)"
    }
}
