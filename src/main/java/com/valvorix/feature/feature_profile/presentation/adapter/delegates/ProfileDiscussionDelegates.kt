/*
 * Builds adapter delegates for the discussion list: a spinner row that reports sort choices and a
 * header row that opens its parent content. The spinner delegate keeps the selected index and a
 * first-callback flag in the view holder's scope. The listener and each bind share them, so user
 * picks reach commentsSortChanged while selections set in code do not.
 */
package com.valvorix.feature.feature_profile.presentation.adapter.delegates

import android.widget.ArrayAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.SpinnerBinding
import com.valvorix.common.common_ui.presentation.listeners.ItemSelectedListener
import com.valvorix.feature.feature_profile.databinding.ProfileStatsBinding
import com.valvorix.feature.feature_profile.presentation.screen.discussion.model.ContentHeader
import com.valvorix.feature.feature_profile.presentation.screen.discussion.model.SortSection

object ProfileDiscussionDelegates {

    //Discussion
    fun commentsSortSelectorDelegate(commentsSortChanged: (String) -> Unit) =
        adapterDelegateViewBinding<SortSection, Any, SpinnerBinding>(
            { inflater, root -> SpinnerBinding.inflate(inflater, root, false) },
            { item, _, _ -> item is SortSection }
        ) {
            var selectedIndex = 0
            var isInitialSelection = false
            val adapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            // The first selection callback comes from the spinner itself and is ignored
            val onItemSelectedListener = ItemSelectedListener { index ->
                if (!isInitialSelection) {
                    isInitialSelection = true
                    return@ItemSelectedListener
                }
                selectedIndex = index
                // Passes the chosen option's enum constant name, so the caller gets a String
                // rather than the option object.
                commentsSortChanged(item.sortOptions[selectedIndex].type.name)
            }

            binding.spinnerView.adapter = adapter
            binding.spinnerView.onItemSelectedListener = onItemSelectedListener

            bind {
                // indexOf returns the first equal option, so with equal options at 0 and 2 and
                // selectedIndex 2 this yields 0.
                selectedIndex = item.sortOptions.indexOf(item.sortOptions[item.selectedIndex])
                adapter.clear()
                adapter.addAll(item.sortOptions.map { it.label })
                // Removing the listener around setSelection keeps a synchronous callback from this
                // selection set in code out of commentsSortChanged.
                binding.spinnerView.onItemSelectedListener = null
                binding.spinnerView.setSelection(selectedIndex)
                binding.spinnerView.onItemSelectedListener = onItemSelectedListener
            }
        }

    fun parentContentDelegate(openContent: (String, String) -> Unit) =
        adapterDelegateViewBinding<ContentHeader, Any, ProfileStatsBinding>(
            { inflater, root -> ProfileStatsBinding.inflate(inflater, root, false) },
            { item, _, _ -> item is ContentHeader }
        ) {
            // The listener is set once per view holder but reads item at click time, so it reports
            // whichever ContentHeader is bound then.
            binding.root.setOnClickListener {
                openContent(item.id, item.type.name)
            }

            bind {
                binding.firstLabel.text = item.time
                binding.secondLabel.text = item.text
            }
        }
}
