/*
 * Adapter whose only delegate is the short match card from CommonMatchTeaserDelegates, which
 * receives onMatchClick; new lists are diffed asynchronously with ItemDiffCallback.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchTeaserDelegates
import com.valvorix.common.common_ui.presentation.ItemDiffCallback

class MatchTeaserAdapter(
    onMatchClick: (String) -> Unit
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager(
        CommonMatchTeaserDelegates.createShortCardDelegate(onMatchClick)
    )
)
