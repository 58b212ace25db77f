/*
 * Adapter for table rows with a match click callback; it extends ListDelegationAdapter, so
 * replacing items does not notify the view by itself.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTableDelegates

class TableAdapter(
    matchClickListener: ((String) -> Unit)
) : ListDelegationAdapter<List<Any>>(
    AdapterDelegatesManager(CommonTableDelegates.tableRowsDelegate(matchClickListener = matchClickListener))
)
