/*
 * Holds the state of a match squad widget header as an immutable list item. Its equality and hash
 * cover all four properties, so two headers built from the same values count as the same item.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

class MatchSquadWidgetHeaderUIModel(
    override val id: String,
    val selectedType: MatchSquadViewType,
    val title: String,
    val showViewTypeSwitcher: Boolean,
) : ListItem(id) {

    /**
     * Kotlin classes are final by default, so the is check admits only this exact type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchSquadWidgetHeaderUIModel) return false
        return id == other.id &&
            selectedType == other.selectedType &&
            title == other.title &&
            showViewTypeSwitcher == other.showViewTypeSwitcher
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + selectedType.hashCode()
        result = 31 * result + title.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false, so flipping showViewTypeSwitcher
        // alone shifts the result by exactly 6.
        result = 31 * result + showViewTypeSwitcher.hashCode()
        return result
    }

    override fun toString(): String =
        "MatchSquadWidgetHeaderUIModel(id=$id, selectedType=$selectedType, title=$title, " +
            "showViewTypeSwitcher=$showViewTypeSwitcher)"
}
