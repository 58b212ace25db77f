/*
 * Tells a DiffUtil-backed list whether two FilterItem entries are the same row (equal id) and
 * whether their contents match (same concrete class and equal values), so only changed rows are
 * rebound.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.filter.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterItem

class FilterItemDiffCallback : DiffUtil.ItemCallback<FilterItem>() {

    override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean =
        isSameItemClassAndValue(oldItem, newItem)

    override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean = haveSameId(oldItem, newItem)

    /**
     * The class name check runs first, so equals is only consulted for items of the same concrete
     * type.
     */
    fun isSameItemClassAndValue(oldItem: FilterItem, newItem: FilterItem): Boolean =
        oldItem::class.java.canonicalName == newItem::class.java.canonicalName && oldItem == newItem

    fun haveSameId(
        oldItem: FilterItem,
        newItem: FilterItem,
    ): Boolean = oldItem.id == newItem.id
}
