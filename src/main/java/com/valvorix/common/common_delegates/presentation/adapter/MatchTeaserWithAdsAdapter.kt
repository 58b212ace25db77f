/*
 * Adapter that registers a short match item delegate and an ad delegate, so one list can hold both
 * kinds of item; only the match delegate gets onMatchClick. Lists are diffed asynchronously with
 * ItemDiffCallback.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchTeaserDelegates
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.adapter.delegate.AdsDelegates

class MatchTeaserWithAdsAdapter(
    onMatchClick: (String) -> Unit
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager(
        CommonMatchTeaserDelegates.createShortItemDelegate(onMatchClick),
        AdsDelegates.createAdsDelegate()
    )
)
