/*
 * Wraps the list of player summary tiles under one id, so the tiles travel as a single list row
 * that is compared by value.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model

import com.valvorix.common.common_models.domain.ListItem

public class PlayerSummaryStatsUIModel(override val id: String,
                                       public val stats: List<PlayerSummaryStatItemUIModel>) :
        ListItem(id) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerSummaryStatsUIModel) return false
        if (id != other.id) return false
        // The stats lists match only if each tile matches its partner in the same position, using
        // that tile's own field-by-field equals.
        if (stats != other.stats) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + stats.hashCode()
        return result
    }

    public override fun toString(): String =
            "PlayerSummaryStatsUIModel(id=$id, stats=$stats)"
}
