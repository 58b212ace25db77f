/*
 * Tracks how the career screen is shown, apart from its content.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state

import com.valvorix.common.common_models.domain.ListItem

/**
 * copy() is shallow, so copies share one expandedItemIds set and a row expanded in one shows
 * expanded in all.
 */
data class CareerScreenUIState(
    val expandFirstItemInPlayHistory: Boolean = true,
    val renderItems: List<ListItem> = emptyList(),
    val expandedItemIds: MutableSet<String> = hashSetOf(),
    val loading: Boolean = false,
    val error: Boolean = false,
    val careerTrophiesFilterSelected: CareerTrophiesFilter = CareerTrophiesFilter.TEAM,
) {
    /** Data is on screen: not loading, not failed, with rows built. */
    val isLoaded: Boolean get() = !loading && !error && renderItems.isNotEmpty()
}
