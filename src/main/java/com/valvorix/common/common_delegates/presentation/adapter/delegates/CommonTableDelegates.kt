/*
 * Builds AdapterDelegates4 delegates, each matching one table UI model type and rendering it into
 * a ComposeBinding's ComposeView with setContent on every bind. Rows given a CheckableBitmapLoader
 * register for bitmap capture unless their model sets preventCapture. Header and position rows get
 * their horizontal ScrollState from rememberSyncedScrollState, which publishes user scrolls to a
 * ScrollChangeMediator and applies other rows' offsets. tableRowsDelegate keeps one flag per
 * delegate instance to report the first row with a clickable value.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.ComposeBinding
import com.valvorix.common.common_ui.presentation.ScrollChangeMediator
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.common.table.TableIndicatorHeaderView
import com.valvorix.common.common_ui.presentation.compose.common.table.TableIndicatorsDescriptionItemView
import com.valvorix.common.common_ui.presentation.compose.common.table.TableLegendsItemView
import com.valvorix.common.common_ui.presentation.compose.common.table.TablePositionItemView
import com.valvorix.common.common_ui.presentation.compose.common.table.TableTitleView
import com.valvorix.common.common_ui.presentation.ui_model.table.TableBlockTitleItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableCellUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableClickableValueModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableHeaderIndicatorsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableIndicatorsDescriptionItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableLegendsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TablePositionItemUIModel
import com.valvorix.common_tool.share.bitmap_capture.android_view.attachBitmapCapture
import kotlinx.coroutines.launch

/**
 * The standings table as list rows (title, scrollable header, position rows, legends, indicator
 * descriptions), drawn by the table compose views. The header and the rows that share one
 * [ScrollChangeMediator] scroll their stat columns together. The table filters row is
 * [CommonTableFiltersDelegate.filterSelectorDelegate].
 */
object CommonTableDelegates {

    /**
     * The type arguments pick TableBlockTitleItemUIModel items out of a List<Any>; the binding is
     * inflated unattached because the RecyclerView attaches item views itself.
     */
    fun tableTitleDelegate(bitmapLoader: CheckableBitmapLoader?): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<TableBlockTitleItemUIModel, Any, ComposeBinding>(
            { inflater, root -> ComposeBinding.inflate(inflater, root, false) }
        ) {
            bind {
                attachTableCapture(bitmapLoader, item.preventCapture, item.id)
                binding.composeView.setContent { TableTitleView(model = item) }
            }
        }

    fun scrollableTableHeaderDelegate(
        syncScrolling: ScrollChangeMediator?,
        bitmapLoader: CheckableBitmapLoader?,
    ): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<TableHeaderIndicatorsItemUIModel, Any, ComposeBinding>(
            { inflater, root -> ComposeBinding.inflate(inflater, root, false) }
        ) {
            bind {
                attachTableCapture(bitmapLoader, item.preventCapture, item.id)
                // Copied to a local so the composition keeps this bind's model instead of reading
                // the holder's item property, which changes when the holder is rebound.
                val model = item
                binding.composeView.setContent {
                    // Keyed by model.id, so the header joins scroll sync like any position row and
                    // skips offsets it published itself.
                    TableIndicatorHeaderView(
                        model = model,
                        syncScrollState = rememberSyncedScrollState(syncScrolling, model.id),
                    )
                }
            }
        }

    /**
     * Legend and footer rows take no loader or mediator, so they are not registered for capture
     * and do not scroll with the table.
     */
    fun tableLegendDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<TableLegendsItemUIModel, Any, ComposeBinding>(
            { inflater, root -> ComposeBinding.inflate(inflater, root, false) }
        ) {
            bind { binding.composeView.setContent { TableLegendsItemView(model = item) } }
        }

    fun tableFooterDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<TableIndicatorsDescriptionItemUIModel, Any, ComposeBinding>(
            { inflater, root -> ComposeBinding.inflate(inflater, root, false) }
        ) {
            bind { binding.composeView.setContent { TableIndicatorsDescriptionItemView(model = item) } }
        }

    /**
     * Position rows. A tap on the team opens its tag, on a last-results icon its match, on a
     * clickable value the value's list (only values that carry a click config). The first row bound
     * with a clickable value is reported once per delegate (the screen anchors its hint to it).
     */
    fun tableRowsDelegate(
        teamClickListener: (String) -> Unit = {},
        matchClickListener: (String) -> Unit,
        syncScrolling: ScrollChangeMediator? = null,
        onClickableValueClick: (TableClickableValueModel) -> Unit = {},
        onFirstClickableValueViewShown: (View) -> Unit = {},
        bitmapLoader: CheckableBitmapLoader? = null,
    ): AdapterDelegate<List<Any>> {
        // Shared by every holder this delegate creates and never reset, so the callback fires once
        // per tableRowsDelegate call. E.g. rows 1–3 have no clickable cell and row 4 has one:
        // binding row 4 reports its root, later binds of row 4 or row 7 report nothing.
        var clickableValueShown = false
        return adapterDelegateViewBinding<TablePositionItemUIModel, Any, ComposeBinding>(
            { inflater, root -> ComposeBinding.inflate(inflater, root, false) }
        ) {
            bind {
                attachTableCapture(bitmapLoader, item.preventCapture, item.id)
                val model = item
                binding.composeView.setContent {
                    // The loader is passed only when it is a StatefulBitmapLoader; any other
                    // loader, or none, gives null here while capture above still uses it.
                    TablePositionItemView(
                        bitmapLoader = bitmapLoader as? StatefulBitmapLoader,
                        model = model,
                        syncScrollState = rememberSyncedScrollState(syncScrolling, model.id),
                        onTagClick = { tagId -> tagId?.let(teamClickListener) },
                        onTableValueClick = { value ->
                            value.clickConfig?.let {
                                // Only values with a clickConfig react; a missing relatedTagId is
                                // sent as an empty string.
                                onClickableValueClick(TableClickableValueModel(value.relatedTagId.orEmpty(), it))
                            }
                        },
                        onMatchClick = matchClickListener,
                    )
                }
                // Any TextValue cell with clickable set counts; the check runs after setContent on
                // each bind, but only the first match gets past the flag below.
                val hasClickableValue = model.positionTableStat.items
                    .any { it is TableCellUIModel.TextValue && it.clickable }
                if (hasClickableValue && !clickableValueShown) {
                    clickableValueShown = true
                    onFirstClickableValueViewShown(binding.root)
                }
            }
        }
    }
}

/** Registers the row for the table's share image unless it is kept out of the capture. */
private fun AdapterDelegateViewBindingViewHolder<*, ComposeBinding>.attachTableCapture(
    bitmapLoader: CheckableBitmapLoader?,
    preventCapture: Boolean,
    itemId: String,
) {
    // Without a loader nothing is registered; the "table" key, item id and current layout position
    // identify the row for the capture.
    if (bitmapLoader != null && !preventCapture) {
        binding.root.attachBitmapCapture(bitmapLoader, "table", itemId, layoutPosition)
    }
}

/**
 * A horizontal scroll state kept in step with the other rows of the mediator: the user's scroll of
 * this row is published under its id, the others' scrolls are applied to it.
 */
@Composable
private fun rememberSyncedScrollState(mediator: ScrollChangeMediator?, rowId: String): ScrollState {
    val state = rememberScrollState()
    // Without a mediator the row gets a plain remembered state that scrolls on its own.
    if (mediator != null) {
        val scope = rememberCoroutineScope()
        DisposableEffect(mediator, rowId) {
            // Offsets published under another id are applied with scrollTo in the composition's
            // scope; skipping the row's own id keeps it from applying its own publication, and
            // skipping an equal x avoids a needless scroll.
            val job = mediator.collect { shared ->
                if (shared.id != rowId && shared.x != state.value) scope.launch { state.scrollTo(shared.x) }
            }
            // Cancels the collector when the composition leaves or the mediator or row id changes,
            // so a recycled row stops following its old subscription.
            onDispose { job.cancel() }
        }
        LaunchedEffect(mediator, rowId) {
            // Publishes offsets only while a scroll is in progress on this state, so value changes
            // outside a scroll are not sent to the other rows.
            snapshotFlow { state.value }.collect { x ->
                if (state.isScrollInProgress) mediator.scrollChanged(rowId, x, 0)
            }
        }
    }
    return state
}
