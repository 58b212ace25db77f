/*
 * Pairs a button type with its display name as a small value whose equality and hash use both
 * fields. It is not a list item and has no id.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

class MatchSummaryStatsButtonUIModel(
    val type: MatchSummaryStatsButtonType,
    val name: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchSummaryStatsButtonUIModel) return false
        return type == other.type && name == other.name
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String =
        "MatchSummaryStatsButtonUIModel(type=$type, name=$name)"
}
