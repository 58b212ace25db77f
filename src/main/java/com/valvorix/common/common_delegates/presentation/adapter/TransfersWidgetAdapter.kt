/*
 * Adapter with two delegates, transfer items that get onTransferClick and horizontal spacer items,
 * so one list can interleave both; lists are diffed asynchronously with ItemDiffCallback.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.TransfersWidgetDelegate
import com.valvorix.common.common_ui.presentation.ItemDiffCallback

class TransfersWidgetAdapter(
    onTransferClick: (String) -> Unit
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager(
        TransfersWidgetDelegate.createTransferItemDelegate(onTransferClick),
        CommonDelegates.horizontalSpace()
    )
)
