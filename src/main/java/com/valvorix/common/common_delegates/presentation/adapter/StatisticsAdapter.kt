/*
 * Adapter with a single top-three-players stats delegate that gets the player click callback;
 * setData hands the list to the async differ.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.StatisticsDelegates
import com.valvorix.common.common_ui.presentation.ItemDiffCallback

class StatisticsAdapter(
    onPlayerClickListener: (String) -> Unit,
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager(
        StatisticsDelegates.createTopThreePlayersStatsDelegate(onPlayerClickListener)
    )
) {
    /**
     * Assigning items submits the list to the differ, so the view updates after the background
     * diff, not immediately.
     */
    fun setData(data: List<Any>) {
        this.items = data
    }
}
