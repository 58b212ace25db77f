/*
 * Wraps a shared squad table header as a ListItem for the goalkeepers table, and takes its list id
 * from the wrapped header.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadTableHeaderUIModel

class GoalkeepersTableHeaderUIModel(
    val tableHeaderUIModel: SquadTableHeaderUIModel,
) : ListItem(id = tableHeaderUIModel.id) {
    /**
     * Equality and hash depend only on the wrapped header, so two wrappers around equal headers
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoalkeepersTableHeaderUIModel) return false

        if (tableHeaderUIModel != other.tableHeaderUIModel) return false

        return true
    }

    override fun hashCode(): Int {
        return tableHeaderUIModel.hashCode()
    }

    override fun toString(): String {
        return "GoalkeepersTableHeaderUIModel(tableHeaderUIModel=$tableHeaderUIModel)"
    }
}
