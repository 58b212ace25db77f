/*
 * Builds a diffing list adapter for the player recommendation row. It shows recommendation items,
 * which report clicks by player id, and horizontal space items.
 */
package com.valvorix.feature_tags_main_feed.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.feature_tags_main_feed.presentation.adapter.delegates.PlayersRecommendationDelegate

class PlayersRecommendationAdapter(onPlayerClick: (id: String) -> Unit) :
    AsyncListDifferDelegationAdapter<ListItem>(
        ItemDiffCallback(),
        AdapterDelegatesManager<List<ListItem>>().apply {
            /**
             * The manager numbers view types in the order delegates are added. For each item it
             * uses the first delegate that accepts it.
             */
            addDelegate(PlayersRecommendationDelegate.playerRecommendationItem(onPlayerClick))
            /**
             * Generic types are erased, so this unchecked cast of the horizontal space delegate
             * never fails at runtime. The suppression only silences that warning.
             */
            @Suppress("UNCHECKED_CAST")
            addDelegate(CommonDelegates.horizontalSpace() as AdapterDelegate<List<ListItem>>)
        }
    )
