/*
 * Wraps a shared squad table header as a ListItem for the loaned players table.
 * createPositionHeader builds one per position group, and its id comes from the wrapped header.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadTableHeaderUIModel

class LoanedPlayersTableHeaderUIModel(
    val tableHeaderUIModel: SquadTableHeaderUIModel,
) : ListItem(id = tableHeaderUIModel.id) {
    /**
     * Equality and hash depend only on the wrapped header, so wrappers of equal headers are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoanedPlayersTableHeaderUIModel) return false

        if (tableHeaderUIModel != other.tableHeaderUIModel) return false

        return true
    }

    override fun hashCode(): Int {
        return tableHeaderUIModel.hashCode()
    }

    override fun toString(): String {
        return "LoanedPlayersTableHeaderUIModel(tableHeaderUIModel=$tableHeaderUIModel)"
    }
}
