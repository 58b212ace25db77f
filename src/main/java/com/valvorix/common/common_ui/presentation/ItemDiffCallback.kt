/*
 * A generic DiffUtil item callback that applies the ListItem matching rules when both values are
 * ListItem, and falls back to equals for any other type.
 */
package com.valvorix.common.common_ui.presentation

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.valvorix.common.common_models.domain.ListItem

class ItemDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(old: T, new: T): Boolean {
        // Non-selectable items count as the same item when their simple class names match;
        // otherwise equals decides.
        val oldItem = old as? ListItem ?: return old == new
        val newItem = new as? ListItem ?: return old == new
        return (!oldItem.isSelectable && !newItem.isSelectable &&
            oldItem.javaClass.simpleName == newItem.javaClass.simpleName) ||
            oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(old: T, new: T): Boolean {
        val oldItem = old as? ListItem ?: return old == new
        val newItem = new as? ListItem ?: return old == new
        return if (oldItem.hasItemId && newItem.hasItemId && oldItem::class == newItem::class) oldItem.itemId == newItem.itemId
        else oldItem == newItem
    }
}
