/*
 * Provides the two row delegates for the sport picker. Their type checks are exact opposites on
 * sport id, so each Category matches exactly one delegate. Several sports sharing the selected id
 * would all render as selected. Both rows show the sport name.
 */
package com.valvorix.features.feed.feature_feed_core.presentation.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.features.feed.feature_feed_core.databinding.ItemSelectedSportBinding
import com.valvorix.features.feed.feature_feed_core.databinding.ItemSportBinding

object SportDelegates {

    fun selectedSportDelegate(selectedSportId: String) =
        adapterDelegateViewBinding<Category, Category, ItemSelectedSportBinding>(
            { inflater, root -> ItemSelectedSportBinding.inflate(inflater, root, false) },
            { sport, _, _ -> sport.id == selectedSportId },
        ) {
            val stringAllTournaments =
                getString(StringResourceIds.allTournaments)

            bind {
                binding.apply {
                    // An empty name is shown as the all-tournaments text; for example, a Category
                    // named "" reads as allTournaments.
                    textView.text = item.name.ifEmpty { stringAllTournaments }
                }
            }
        }

    fun sportDelegate(selectedSportId: String, changeSelectedSport: (sport: Category) -> Unit) =
        adapterDelegateViewBinding<Category, Category, ItemSportBinding>(
            { inflater, root -> ItemSportBinding.inflate(inflater, root, false) },
            { sport, _, _ -> sport.id != selectedSportId },
        ) {
            val stringAllTournaments = getString(StringResourceIds.allTournaments)

            // The listener is set once per view holder and reads item at click time, so it reports
            // whichever sport the holder is bound to at that moment.
            binding.root.setOnClickListener {
                changeSelectedSport(item)
            }
            bind {
                binding.apply {
                    textView.text = item.name.ifEmpty { stringAllTournaments }
                }
            }
        }
}
