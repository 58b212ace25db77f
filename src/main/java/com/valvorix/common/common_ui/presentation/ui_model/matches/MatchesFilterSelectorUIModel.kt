/*
 * Pairs a title with an untyped list of available filters, as a NonSelectableItem.
 */
package com.valvorix.common.common_ui.presentation.ui_model.matches

import com.valvorix.common.common_models.domain.NonSelectableItem

data class MatchesFilterSelectorUIModel(
    val title: String,
    val availableFilters: List<*>,
) : NonSelectableItem()
