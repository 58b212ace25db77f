/*
 * Compares two ListItem lists by position for DiffUtil. Non-selectable items of the same class
 * count as one item, and items with ids are judged on the id alone when checking contents.
 */
package com.valvorix.common.common_ui.presentation

import androidx.recyclerview.widget.DiffUtil
import com.valvorix.common.common_models.domain.ListItem

/**
 * The constructor takes the new list first and the old list second, so callers must pass them in
 * that order.
 */
class DiffCallback(
    private val newData: List<ListItem>,
    private val oldData: List<ListItem>,
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldData[oldItemPosition]
        val newItem = newData[newItemPosition]
        return (!oldItem.isSelectable && !newItem.isSelectable &&
            oldItem::class.java.name == newItem::class.java.name) ||
            oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldData[oldItemPosition]
        val newItem = newData[newItemPosition]
        // When both items expose ids and share a class, only the ids are compared, so changes to
        // other fields do not mark the contents as different.
        return if (oldItem.hasItemId && newItem.hasItemId && oldItem::class == newItem::class) oldItem.itemId == newItem.itemId
        else oldItem == newItem
    }

    override fun getNewListSize() = newData.size
    override fun getOldListSize() = oldData.size
}
