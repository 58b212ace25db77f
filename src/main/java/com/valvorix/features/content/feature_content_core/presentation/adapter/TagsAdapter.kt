/*
 * Shows tags through a TagsDelegates delegate that forwards clicks to the listener; setTags swaps
 * the list and dispatches a DiffUtil diff against a copy of the previous one.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.DiffCallback
import com.valvorix.features.content.feature_content_core.presentation.adapter.delegate.TagsDelegates

class TagsAdapter(
    tagClickListener: (id: Any?) -> Unit,
) : ListDelegationAdapter<List<Any>>(
    AdapterDelegatesManager(
        TagsDelegates.createTagDelegate(tagClickListener),
    ),
) {
    /**
     * Move detection is off, so a reordered tag shows up as a removal plus an insertion.
     */
    private fun applyDiff(oldList: List<Any>) {
        @Suppress("UNCHECKED_CAST") // the tags are TagModel list items
        DiffUtil.calculateDiff(DiffCallback((items ?: emptyList()) as List<ListItem>, oldList as List<ListItem>), false)
            .dispatchUpdatesTo(this)
    }

    fun setTags(tags: List<Any>) {
        // Copied before items is replaced so the diff still sees the old tags; a null list on the
        // first call becomes empty.
        val oldList = items?.toMutableList()
        items = tags
        applyDiff(oldList ?: emptyList())
    }
}
