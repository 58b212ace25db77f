/*
 * Builds an adapter delegate that shows a MatchesFilterSelectorUIModel as a single text view with
 * its title and, when tapped, opens a DropdownPopup listing the text of each available filter. The
 * chosen entry goes back to the caller through onFilterSelected. The factory pairs a non-attaching
 * TextViewBinding inflater with a setup step, and that setup registers a bind block that redraws
 * the title and reattaches the click handler for every item bound to the holder.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.TextViewBinding
import com.valvorix.common.common_ui.presentation.dropdown.DropdownPopup
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterSelectorUIModel

object CommonMatchesFilterSelectorsDelegates {

    fun createFilterPanelDelegate(
        onFilterSelected: (MatchesFilterItem) -> Unit
    ) = adapterDelegateViewBinding<MatchesFilterSelectorUIModel, Any, TextViewBinding>(
        { inflater, root -> inflateFilterPanelBinding(inflater, root) }
    ) {
        setupFilterPanel(onFilterSelected)
    }

    private fun inflateFilterPanelBinding(inflater: LayoutInflater, root: ViewGroup) =
        TextViewBinding.inflate(inflater, root, false)

    private fun AdapterDelegateViewBindingViewHolder<MatchesFilterSelectorUIModel, TextViewBinding>.setupFilterPanel(
        onFilterSelected: (MatchesFilterItem) -> Unit,
    ) {
        bind { bindFilterPanel(onFilterSelected) }
    }

    private fun AdapterDelegateViewBindingViewHolder<MatchesFilterSelectorUIModel, TextViewBinding>.bindFilterPanel(
        onFilterSelected: (MatchesFilterItem) -> Unit
    ) {
        binding.root.text = item.title
        // Inside the listener, item is the holder property, read at click time, so the popup
        // reflects whichever model was bound most recently.
        binding.root.setOnClickListener { view ->
            val popupItemsString =
                item.availableFilters.map { filterItem -> (filterItem as MatchesFilterItem).text }
            // The popup labels are built from availableFilters in the same order, so the returned
            // index points back to the same element, which is cast to MatchesFilterItem again
            // before being passed on.
            DropdownPopup().show(view, 120, popupItemsString) { index ->
                onFilterSelected(item.availableFilters[index] as MatchesFilterItem)
            }
        }
    }
}
