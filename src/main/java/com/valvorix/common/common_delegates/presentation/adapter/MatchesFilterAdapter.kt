/*
 * Adapter for the matches filter panel: its one delegate receives onFilterSelected, typed to
 * MatchesFilterItem, and item lists are diffed asynchronously through ItemDiffCallback.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchesFilterSelectorsDelegates
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterItem

class MatchesFilterAdapter(
    onFilterSelected: (MatchesFilterItem) -> Unit
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager(
        CommonMatchesFilterSelectorsDelegates.createFilterPanelDelegate(onFilterSelected)
    )
)
