/*
 * Describes the summary row of a person statistics table. It has the same fields as the header
 * row: background and border style, a row of cells and an allStatsAreEmpty flag. It compares and
 * hashes as a value.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

public class TablePersonStatSummaryUIModel(override val id: String,
                                           public val backgroundMainType: BackgroundMainType,
                                           public val borderDrawItemType: BorderDrawItemType,
                                           public val itemTableStats: CellRows,
                                           public val allStatsAreEmpty: Boolean) : ListItem(id) {
    /**
     * Summary and header rows share their fields, but a summary never equals a header, because the
     * type check comes first.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TablePersonStatSummaryUIModel) return false
        if (id != other.id) return false
        if (backgroundMainType != other.backgroundMainType) return false
        if (borderDrawItemType != other.borderDrawItemType) return false
        if (itemTableStats != other.itemTableStats) return false
        if (allStatsAreEmpty != other.allStatsAreEmpty) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + backgroundMainType.hashCode()
        result = 31 * result + borderDrawItemType.hashCode()
        result = 31 * result + itemTableStats.hashCode()
        // The flag is hashed last. As with the header, any field added to equals must also be
        // folded in here.
        result = 31 * result + allStatsAreEmpty.hashCode()
        return result
    }

    public override fun toString(): String =
            "TablePersonStatSummaryUIModel(id=$id, backgroundMainType=$backgroundMainType, borderDrawItemType=$borderDrawItemType, itemTableStats=$itemTableStats, allStatsAreEmpty=$allStatsAreEmpty)"
}
