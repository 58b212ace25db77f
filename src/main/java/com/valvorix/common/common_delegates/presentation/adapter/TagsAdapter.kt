package com.valvorix.common.common_delegates.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTagsDelegates
import com.valvorix.common.common_ui.presentation.DiffCallback

class TagsAdapter(
    buttonChecked: ((String?) -> Unit),
    shareClickListener: (() -> Unit)
) : ListDelegationAdapter<List<Any>>(
    AdapterDelegatesManager(
        CommonTagsDelegates.tableButton(buttonChecked),
        CommonDelegates.createShareButtonDelegate(shareClickListener)
    )
) {

    fun setTags(tags: List<Any>) {
        // The old list is copied before items is replaced, because the diff needs both lists. A
        // null current list diffs as empty.
        val oldList = items?.toList() ?: emptyList()
        val newList = tags

        items = newList

        applyDiff(oldList)
    }

    private fun applyDiff(oldList: List<Any>) {
        val newList = items ?: emptyList()
        val diff = DiffCallback(newList, oldList)
        // With detectMoves set to false, a reorder is dispatched as removals and insertions, not
        // moves.
        val result = DiffUtil.calculateDiff(diff, false)
        result.dispatchUpdatesTo(this)
    }
}
