/*
 * Builds the RecyclerView adapter for the filter list. Submitted FilterItem lists are diffed in
 * the background through FilterItemDiffCallback, and each item goes to the delegate that accepts
 * its subtype. The four callbacks pass straight through to those delegates.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.filter.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_models.domain.transfers.TransfersDirection
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterItem

/**
 * A list item whose subtype no delegate here accepts makes the delegates manager throw.
 */
class FilterAdapter(
    onTeamSelectionChanges: (String, Boolean) -> Unit,
    onALlSelectionChanges: (Boolean) -> Unit,
    onDirectionChanges: (TransfersDirection) -> Unit,
    onPeriodChanges: (FilterItem.PeriodItem) -> Unit
) : AsyncListDifferDelegationAdapter<FilterItem>(
    FilterItemDiffCallback(),
    AdapterDelegatesManager(
        FilterDelegate.selectTeamItem(onTeamSelectionChanges),
        FilterDelegate.selectAllResetTeamItem(onALlSelectionChanges),
        FilterDelegate.selectDirection(onDirectionChanges),
        FilterDelegate.selectPeriod(onPeriodChanges),
        FilterDelegate.separator()
    )
)
