package com.valvorix.common.common_ui.presentation

import androidx.recyclerview.widget.DiffUtil
import com.valvorix.common.common_models.domain.ListItem

class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // This compares simple class names, so same-named classes from different packages or outer
        // classes count as the same kind.
        return (!oldItem.isSelectable && !newItem.isSelectable &&
            oldItem.javaClass.simpleName == newItem.javaClass.simpleName) ||
            oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return if (oldItem.hasItemId && newItem.hasItemId && oldItem::class == newItem::class) oldItem.itemId == newItem.itemId
        else oldItem == newItem
    }
}
