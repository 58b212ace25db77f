/*
 * Adapts the sports list to a RecyclerView with two delegates keyed on selectedSportId. The
 * matching sport gets the highlighted, non-clickable row, and every other sport gets a clickable
 * row that reports the pick.
 */
package com.valvorix.features.feed.feature_feed_core.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.valvorix.common.common_models.domain.Category
import com.valvorix.features.feed.feature_feed_core.presentation.adapter.delegates.SportDelegates

class SportAdapter(
    selectedSportId: String,
    changeSelectedSport: (Category) -> Unit,
    sports: List<Category>,
) : ListDelegationAdapter<List<Category>>(
    AdapterDelegatesManager(
        SportDelegates.selectedSportDelegate(selectedSportId),
        SportDelegates.sportDelegate(selectedSportId, changeSelectedSport),
    )
) {
    /**
     * Items are assigned once at construction, before the adapter is attached to any list.
     */
    init {
        items = sports
    }
}
