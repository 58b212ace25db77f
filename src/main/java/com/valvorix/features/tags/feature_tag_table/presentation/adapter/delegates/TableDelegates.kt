/*
 * Supplies tag-table delegates for the empty state, the loader and a row of filters. The first two
 * inflate a fixed layout and bind nothing. The filters delegate builds a horizontal RecyclerView
 * in code and nests a second adapter inside it. TagTableAdapter registers all three alongside the
 * shared delegates.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTableFiltersDelegate
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFilterOption
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersUIData
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.features.tags.feature_tag_table.FeatureTagTableIds

internal object TableDelegates {

    // Static layout, nothing to bind.
    private fun AdapterDelegateViewHolder<EmptyItem>.bindEmpty() {
    }

    // Static layout, nothing to bind.
    private fun AdapterDelegateViewHolder<LoaderItem>.bindLoader() {
    }

    fun emptyDelegate(): AdapterDelegate<List<Any>> {
        return adapterDelegate<EmptyItem, Any>(FeatureTagTableIds.tableLayoutId) { bindEmpty() }
    }

    fun loaderDelegate(): AdapterDelegate<List<Any>> {
        return adapterDelegate<LoaderItem, Any>(FeatureTagTableIds.tableTitleId) { bindLoader() }
    }

    /** The filter selectors of a TableFiltersUIData, side by side in one row. */
    fun filtersDelegate(itemSelected: (TableFilterOption) -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<TableFiltersUIData, Any, ViewBinding>({ _, root -> RecyclerView(root.context).let { view -> ViewBinding { view } } }) {
            // Created once per view holder and reused on every bind. Each option in it goes
            // through the same filterSelectorDelegate and itemSelected callback that the outer
            // adapter also registers.
            val filters = ListDelegationAdapter(CommonTableFiltersDelegate.filterSelectorDelegate(itemSelected))
            (binding.root as RecyclerView).apply {
                // Horizontal and not reversed, so the options appear in list order in one
                // scrollable row.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = filters
            }
            bind {
                // ListDelegationAdapter neither diffs nor notifies when its items are replaced, so
                // the full refresh on the next line is needed for a rebound holder to show the new
                // options.
                filters.items = item.items
                filters.notifyDataSetChanged()
            }
        }
}
