/*
 * Supplies three adapter delegates for a matches list. The first is a group header whose
 * background follows the item's BackgroundMainType and which can be registered for bitmap capture.
 * The second is a load-more button, and the third is a filter row that hosts a nested RecyclerView
 * driven by MatchesFilterAdapter. Each factory pairs a ViewBinding inflater with a setup block.
 * One-time view configuration runs when the holder is created, while per-item work goes inside
 * bind. Passing an image loader to the header factory turns on both the offset removal and the
 * capture registration.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.ButtonBinding
import com.valvorix.common.common_delegates.databinding.CompatRecyclerBinding
import com.valvorix.common.common_delegates.databinding.FrameTextBinding
import com.valvorix.common.common_delegates.presentation.adapter.MatchesFilterAdapter
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchScreenLoadMoreItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesSelectorUIModel
import com.valvorix.common.common_ui.presentation.extensions.setMargins
import com.valvorix.common.common_ui.presentation.extensions.setPaddings
import com.valvorix.common_tool.share.bitmap_capture.android_view.attachBitmapCapture

object CommonMatchesItemsDelegates {

    fun createGroupHeaderDelegate(
        imageLoader: CheckableBitmapLoader? = null
    ) = adapterDelegateViewBinding<MatchesHeaderUIModel, Any, FrameTextBinding>(
        { inflater, root -> inflateGroupHeaderBinding(inflater, root) }
    ) {
        setupGroupHeaderDelegate(imageLoader)
    }

    private fun inflateGroupHeaderBinding(inflater: LayoutInflater, root: ViewGroup) =
        FrameTextBinding.inflate(inflater, root, false)

    private fun AdapterDelegateViewBindingViewHolder<MatchesHeaderUIModel, FrameTextBinding>.setupGroupHeaderDelegate(
        screenshotLoader: CheckableBitmapLoader?
    ) {
        // Horizontal offsets are cleared when the header is captured as a bitmap
        if (screenshotLoader != null) {
            binding.root.apply {
                setMargins(start = 0, end = 0)
            }
            binding.frameView.apply {
                setPaddings(start = 0, end = 0)
            }
        }
        bind {
            bindGroupHeader(screenshotLoader)
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<MatchesHeaderUIModel, FrameTextBinding>.bindGroupHeader(
        screenshotLoader: CheckableBitmapLoader?
    ) {
        // Registration is repeated on each bind because a recycled holder moves between items and
        // positions; item.id, item.itemId and the current layoutPosition identify what is
        // captured.
        if (screenshotLoader != null) {
            binding.root.attachBitmapCapture(
                bitmapCapture = screenshotLoader,
                widgetKey = item.id,
                itemKey = item.itemId,
                position = layoutPosition
            )
        }
        binding.textView.text = item.title
        // FLAT, ROUNDED and BOTTOM_ROUNDED all share the flat drawable, and only TOP_ROUNDED gets
        // a distinct top-rounded background.
        when (item.backgroundMainType) {
            BackgroundMainType.FLAT,
            BackgroundMainType.ROUNDED,
            BackgroundMainType.BOTTOM_ROUNDED -> {
                binding.frameView.setBackgroundResource(DrawableIds.mainFlatBackground)
            }

            BackgroundMainType.TOP_ROUNDED -> {
                binding.frameView.setBackgroundResource(DrawableIds.mainTopRoundedBackground)
            }
        }
    }

    fun createLoadMoreDelegate(
        clickListener: () -> Unit
    ) =
        adapterDelegateViewBinding<MatchScreenLoadMoreItem, Any, ButtonBinding>(
            { inflater, root -> inflateLoadMoreBinding(inflater, root) }
        ) {
            // The click listener does not depend on the item, so it is attached once at holder
            // creation and no bind block is registered; nothing from MatchScreenLoadMoreItem is
            // rendered.
            bindLoadMore(clickListener)
        }

    private fun inflateLoadMoreBinding(inflater: LayoutInflater, root: ViewGroup) =
        ButtonBinding.inflate(inflater, root, false)

    private fun AdapterDelegateViewBindingViewHolder<MatchScreenLoadMoreItem, ButtonBinding>.bindLoadMore(
        loadMoreListener: () -> Unit
    ) {
        binding.button.setOnClickListener {
            loadMoreListener()
        }
    }

    /**
     * Unlike the popup-based factory of the same name, this one targets MatchesSelectorUIModel and
     * lays its filter items out in a nested list.
     */
    fun createFilterPanelDelegate(
        clickListener: (MatchesFilterItem) -> Unit
    ) = adapterDelegateViewBinding<MatchesSelectorUIModel, Any, CompatRecyclerBinding>(
        { inflater, root -> inflateItemsBinding(inflater, root) }
    ) {
        bindItemsRecycler(clickListener)
    }

    private fun inflateItemsBinding(inflater: LayoutInflater, root: ViewGroup) =
        CompatRecyclerBinding.inflate(inflater, root, false)

    private fun AdapterDelegateViewBindingViewHolder<MatchesSelectorUIModel, CompatRecyclerBinding>.bindItemsRecycler(
        onFilterSelected: (MatchesFilterItem) -> Unit
    ) {
        // A new nested adapter is created per holder, not per bind, so the same onFilterSelected
        // callback serves every item this holder shows. Clearing the item animator means content
        // swaps from setItems are not animated.
        binding.recyclerView.adapter = MatchesFilterAdapter(onFilterSelected)
        binding.recyclerView.itemAnimator = null
        this.bind {
            updateItemsAdapter()
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<MatchesSelectorUIModel, CompatRecyclerBinding>.updateItemsAdapter() {
        // The as? cast yields null if the recycler's adapter is not a MatchesFilterAdapter, and in
        // that case the update is skipped without error.
        val adapter = binding.recyclerView.adapter as? MatchesFilterAdapter
        adapter?.setItems(item.selectorItems)
    }
}
