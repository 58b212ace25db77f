/*
 * Describes the header row of a person statistics table, holding the background and border style
 * plus a row of cells in itemTableStats. The allStatsAreEmpty flag is carried alongside the cells.
 * Equality and hashing cover every field, so any change in a cell or flag counts as a new header.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

public class TablePersonStatHeaderUIModel(override val id: String,
                                          public val backgroundMainType: BackgroundMainType,
                                          public val borderDrawItemType: BorderDrawItemType,
                                          public val itemTableStats: CellRows,
                                          public val allStatsAreEmpty: Boolean) : ListItem(id) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TablePersonStatHeaderUIModel) return false
        if (id != other.id) return false
        if (backgroundMainType != other.backgroundMainType) return false
        if (borderDrawItemType != other.borderDrawItemType) return false
        // Whether two headers match here depends on how CellRows defines its own equals.
        if (itemTableStats != other.itemTableStats) return false
        if (allStatsAreEmpty != other.allStatsAreEmpty) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + backgroundMainType.hashCode()
        result = 31 * result + borderDrawItemType.hashCode()
        // Every field used in equals is also hashed. Any field added to equals must be added here
        // too, or equal headers could hash differently.
        result = 31 * result + itemTableStats.hashCode()
        result = 31 * result + allStatsAreEmpty.hashCode()
        return result
    }

    public override fun toString(): String =
            "TablePersonStatHeaderUIModel(id=$id, backgroundMainType=$backgroundMainType, borderDrawItemType=$borderDrawItemType, itemTableStats=$itemTableStats, allStatsAreEmpty=$allStatsAreEmpty)"
}
