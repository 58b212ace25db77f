/*
 * Holds a row of three summary-stat buttons and the index of the selected one, as an immutable
 * list item. equals and hashCode delegate to each button's own methods, so buttons match by type
 * and name rather than by reference.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

class MatchSummaryStatsThreeButtonsUIModel(
    override val id: String,
    val selectedButtonIndex: Int,
    val firstButton: MatchSummaryStatsButtonUIModel,
    val secondButton: MatchSummaryStatsButtonUIModel,
    val thirdButton: MatchSummaryStatsButtonUIModel,
) : ListItem(id) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchSummaryStatsThreeButtonsUIModel) return false
        return id == other.id &&
            selectedButtonIndex == other.selectedButtonIndex &&
            firstButton == other.firstButton &&
            secondButton == other.secondButton &&
            thirdButton == other.thirdButton
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Swapping firstButton and thirdButton changes the hash, because each slot is weighted by
        // a different power of 31.
        result = 31 * result + selectedButtonIndex
        result = 31 * result + firstButton.hashCode()
        result = 31 * result + secondButton.hashCode()
        result = 31 * result + thirdButton.hashCode()
        return result
    }

    override fun toString(): String =
        "MatchSummaryStatsThreeButtonsUIModel(id=$id, selectedButtonIndex=$selectedButtonIndex, " +
            "firstButton=$firstButton, secondButton=$secondButton, thirdButton=$thirdButton)"
}
