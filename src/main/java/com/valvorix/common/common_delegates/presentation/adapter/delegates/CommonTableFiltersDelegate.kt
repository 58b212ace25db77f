/*
 * Provides an adapter delegate that shows a table filter as one text view holding the current
 * selection, and opens a dropdown of all option names on tap. Control runs from bind to the click
 * listener, then to DropdownPopup, then to onFilterItemSelected. That last step maps the clicked
 * position back to a TableFilterOption and passes it to itemSelected only when it differs from the
 * current selection. The shown text never changes here; it updates only when the item is bound
 * again.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.TextViewBinding
import com.valvorix.common.common_ui.presentation.dropdown.DropdownPopup
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFilterOption
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersUIModel

object CommonTableFiltersDelegate {
    fun filterSelectorDelegate(itemSelected: (TableFilterOption) -> Unit) =
        adapterDelegateViewBinding<TableFiltersUIModel, Any, TextViewBinding>(viewBinding = { inflater, root -> TextViewBinding.inflate(inflater, root, false) }) {
            bind { payloads ->
                onFilterSelectorBind(
                    itemSelected = itemSelected,
                    payloads = payloads
                )
            }
        }
}

private fun AdapterDelegateViewBindingViewHolder<TableFiltersUIModel, TextViewBinding>.onFilterSelectorBind(
    itemSelected: (TableFilterOption) -> Unit,
    payloads: List<Any>
) {
    with(binding.root) {
        text = item.selectedItem
        // The listener is replaced on every bind, so a tap always acts on the model bound last.
        setOnClickListener {
            onFilterClick(itemSelected = itemSelected, selectorItem = item, view = it)
        }
    }
}

private fun AdapterDelegateViewBindingViewHolder<TableFiltersUIModel, TextViewBinding>.onFilterClick(
    itemSelected: (TableFilterOption) -> Unit,
    selectorItem: TableFiltersUIModel,
    view: View
) {
    // A new popup is created on each tap, anchored to the tapped view, at least 120dp wide.
    val popup = DropdownPopup()
    popup.show(
        anchorView = view,
        minWidthDp = 120,
        items = selectorItem.itemNames,
        onPositionClick = { onFilterItemSelected(itemSelected = itemSelected, index = it) }
    )
}

private fun AdapterDelegateViewBindingViewHolder<TableFiltersUIModel, TextViewBinding>.onFilterItemSelected(
    itemSelected: (TableFilterOption) -> Unit,
    index: Int
) {
    // The popup position indexes items directly, so itemNames and items must have the same order
    // and length.
    val selectedItem = item.items[index]
    // Picking the option already shown as selected, compared by name, does not fire the callback.
    if (selectedItem.name != item.selectedItem) {
        itemSelected(selectedItem)
    }
}
