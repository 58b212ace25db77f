package com.valvorix.features.tags.feature_tag_transfers.presentation.filter.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterItemUIModel

class FilterItemDiffCallback : DiffUtil.ItemCallback<FilterItemUIModel>() {

    override fun areContentsTheSame(oldItem: FilterItemUIModel, newItem: FilterItemUIModel): Boolean =
        isSameItemClassAndValue(oldItem, newItem)

    override fun areItemsTheSame(oldItem: FilterItemUIModel, newItem: FilterItemUIModel): Boolean = haveSameId(oldItem, newItem)

    /**
     * canonicalName is null for local or anonymous classes, so two such items match here on
     * equality alone.
     */
    fun isSameItemClassAndValue(oldItem: FilterItemUIModel, newItem: FilterItemUIModel): Boolean =
        oldItem::class.java.canonicalName == newItem::class.java.canonicalName && oldItem == newItem

    /**
     * Only ids are compared, so items of different subclasses that share an id also match.
     */
    fun haveSameId(
        oldItem: FilterItemUIModel,
        newItem: FilterItemUIModel,
    ): Boolean = oldItem.id == newItem.id
}
