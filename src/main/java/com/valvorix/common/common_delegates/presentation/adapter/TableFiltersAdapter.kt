/*
 * Adapter whose one delegate draws the table filter selector and receives itemSelected with a
 * TableFilterOption; lists are diffed asynchronously with ItemDiffCallback.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTableFiltersDelegate
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFilterOption

class TableFiltersAdapter(
    itemSelected: (TableFilterOption) -> Unit,
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager(
        CommonTableFiltersDelegate.filterSelectorDelegate(itemSelected),
    )
)
