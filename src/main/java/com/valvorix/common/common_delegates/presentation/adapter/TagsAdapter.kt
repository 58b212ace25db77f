/*
 * Adapter for tag buttons plus a share button, where setTags swaps the list and computes the
 * change set synchronously with DiffUtil. The share delegate is cast to the tag list's item type
 * so both delegates fit one manager.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTagsDelegates
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.tags.ButtonModel
import com.valvorix.common.common_ui.presentation.DiffCallback

class TagsAdapter(
    buttonListener: ((ButtonModel) -> Unit),
    shareClickListener: (() -> Unit)
) : ListDelegationAdapter<List<ListItem>>(
    AdapterDelegatesManager(
        CommonTagsDelegates.tableButton(buttonListener),
        @Suppress("UNCHECKED_CAST")
        (CommonDelegates.shareButton(shareClickListener) as AdapterDelegate<List<ListItem>>)
    )
) {

    fun setTags(tags: List<ListItem>) {
        // Copy the old list before replacing it; a null list counts as empty, so the first call
        // reports every tag as inserted.
        val oldList = items?.toList() ?: emptyList()
        val newList = tags

        items = newList

        applyDiff(oldList)
    }

    private fun applyDiff(oldList: List<ListItem>) {
        val newList = items ?: emptyList()
        val diff = DiffCallback(newList, oldList)
        // Move detection is off, and the diff runs on the calling thread before the changes are
        // dispatched to this adapter.
        val result = DiffUtil.calculateDiff(diff, false)
        result.dispatchUpdatesTo(this)
    }
}
