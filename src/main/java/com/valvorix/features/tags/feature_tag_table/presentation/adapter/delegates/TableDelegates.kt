package com.valvorix.features.tags.feature_tag_table.presentation.adapter.delegates

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.Item
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.features.tags.feature_tag_table.FeatureTagTableIds

/**
 * Delegates for the empty and loading states; both match by item type alone and bind nothing.
 */
internal object TableDelegates {

    // Static layout, nothing to bind.
    private fun AdapterDelegateViewHolder<EmptyItem>.bindEmpty() {
    }

    // Static layout, nothing to bind.
    private fun AdapterDelegateViewHolder<LoaderItem>.bindLoader() {
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself; attaching at
     * inflation would fail.
     */
    fun emptyDelegate(): AdapterDelegate<List<Item>> {
        return DslListAdapterDelegate<EmptyItem, Item>(
            FeatureTagTableIds.tableLayoutId,
            { item, _, _ -> item is EmptyItem },
            { bindEmpty() },
            { parent, layout ->
                LayoutInflater.from(parent.context).inflate(layout, parent, false)
            },
        )
    }

    /**
     * Any LoaderItem matches, whatever its contents.
     */
    fun loaderDelegate(): AdapterDelegate<List<Item>> {
        return DslListAdapterDelegate<LoaderItem, Item>(
            FeatureTagTableIds.tableTitleId,
            { item, _, _ -> item is LoaderItem },
            { bindLoader() },
            { parent, layout ->
                LayoutInflater.from(parent.context).inflate(layout, parent, false)
            },
        )
    }
}
