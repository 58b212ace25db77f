/*
 * Builds the RecyclerView adapter delegates for a tag transfers screen. The delegates cover a sort
 * and filter top bar, transfer rows, shimmer loaders, a show-more button and an empty state. Each
 * public factory pairs a ViewBinding inflater with a bind block, and the adapter picks a delegate
 * by the runtime type of each element in a shared List<Any>. Click handling stays outside: callers
 * pass lambdas, and the bind blocks call them with the current item's data, such as a player alias
 * or a chosen sort option.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.databinding.ThreeImageTextBinding
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.common.common_ui.presentation.dropdown.DropdownPopup
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.view.JoinedCircleIconsView
import com.valvorix.common_tool.share.bitmap_capture.android_view.attachBitmapCapture
import com.valvorix.features.tags.feature_tag_transfers.R
import com.valvorix.features.tags.feature_tag_transfers.databinding.TagTransfersLoaderBinding
import com.valvorix.features.tags.feature_tag_transfers.databinding.TagTransfersShowMoreBinding
import com.valvorix.features.tags.feature_tag_transfers.databinding.TagTransfersTopBarBinding
import com.valvorix.features.tags.feature_tag_transfers.databinding.TransferItemBinding
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.SortOption
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.ShimmerItem
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TagTransfersEmptyItem
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TagTransfersShowMoreItem
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TournamentTransferItem
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TransferItemInfo
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TransfersHeader

object TagTransfersDelegate {

    /**
     * When bitmapLoader is null, rows are bound without a bitmap capture hook; otherwise every
     * bind attaches one.
     */
    fun transferItem(
        onTransferClick: (String) -> Unit,
        bitmapLoader: CheckableBitmapLoader?,
    ): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<TournamentTransferItem, Any, TransferItemBinding>(
        ::inflateTransferItem,
        block = bindTransferItem(bitmapLoader = bitmapLoader, onTransferClick = onTransferClick),
    )

    fun loader(): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<ShimmerItem, Any, TagTransfersLoaderBinding>(
        ::inflateLoader,
        block = bindLoader(),
    )

    /**
     * This delegate inflates a plain layout resource rather than a ViewBinding, and its bind block
     * does nothing, so the empty state is entirely static.
     */
    fun empty(): AdapterDelegate<List<Any>> = adapterDelegate<TagTransfersEmptyItem, Any>(
        R.layout.tag_transfers_empty,
        block = bindEmpty(),
    )

    /**
     * Sort and window taps open a dropdown and report the chosen option object, while a filter tap
     * carries no data.
     */
    fun topBar(
        onSortClick: (SortOption) -> Unit,
        onWindowClick: (TransferItemInfo) -> Unit,
        onFilterClick: () -> Unit,
    ): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<TransfersHeader, Any, TagTransfersTopBarBinding>(
        ::inflateTopBar,
        block = bindTopBar(onSortClick, onWindowClick, onFilterClick),
    )

    fun showMore(
        onShowMoreClick: () -> Unit,
    ): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<TagTransfersShowMoreItem, Any, TagTransfersShowMoreBinding>(
            ::inflateShowMore,
            block = bindShowMore(onShowMoreClick),
        )

    /**
     * attachToRoot is false because the RecyclerView adds the item view to the parent itself.
     */
    private fun inflateTransferItem(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): TransferItemBinding = TransferItemBinding.inflate(inflater, parent, false)

    private fun inflateLoader(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): TagTransfersLoaderBinding = TagTransfersLoaderBinding.inflate(inflater, parent, false)

    private fun inflateTopBar(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): TagTransfersTopBarBinding = TagTransfersTopBarBinding.inflate(inflater, parent, false)

    private fun inflateShowMore(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): TagTransfersShowMoreBinding = TagTransfersShowMoreBinding.inflate(inflater, parent, false)

    /**
     * The two ThreeImageTextBinding views are inflated once per view holder, without a parent, and
     * are reused on every later bind of that holder.
     */
    private fun bindTransferItem(
        bitmapLoader: CheckableBitmapLoader?,
        onTransferClick: (String) -> Unit,
    ): (AdapterDelegateViewBindingViewHolder<TournamentTransferItem, TransferItemBinding>.() -> Unit) = {
        val leftTextVBinding =
            ThreeImageTextBinding.inflate(LayoutInflater.from(context))
        val rightTextVBinding =
            ThreeImageTextBinding.inflate(LayoutInflater.from(context))

        bind { payloads ->
            binding.apply {
                // Capture registration uses the item id and the holder's layoutPosition at bind
                // time, under the fixed ZONE_KEY.
                bitmapLoader?.let {
                    root.attachBitmapCapture(
                        bitmapCapture = it,
                        widgetKey = ZONE_KEY,
                        itemKey = item.id,
                        position = layoutPosition,
                    )
                }
                root.setVisibilityState(isVisible = item.isVisible)

                // The listener is reset on every bind so the alias passed out belongs to the item
                // currently shown, not one from an earlier bind.
                root.setOnClickListener {
                    onTransferClick(item.playerAlias)
                }

                title.text = item.transferType
                playerName.text = item.playerName
                price.text = item.feeText
                // An empty feeText hides the price view entirely rather than leaving a blank
                // label.
                price.setVisibilityState(
                    isVisible = item.feeText.isNotEmpty()
                )
                date.text = item.transferDate
                teamName.text = item.additionalInfoText
                joinedIcons.setImages(
                    data = JoinedCircleIconsView.ImagesData(
                        firstImageUrl = item.imageUrl,
                        secondImageUrl = item.clubToLogoUrl,
                        firstFallbackDrawableRes = DrawableIds.firstIconPlaceholder,
                        secondFallbackDrawableRes = DrawableIds.secondIconPlaceholder
                    )
                )

                // Both reused views are still attached from the previous bind, and calling addView
                // on a view that already has a parent throws IllegalStateException, so the
                // container must be cleared first.
                container.removeAllViews()

                // The start arrow shows only when there is no right-hand text
                leftTextVBinding.firstIcon.setVisibilityState(
                    isVisible = item.clubToName.isEmpty()
                )
                // The right view's third icon follows the opposite rule to the left view's first
                // icon, so exactly one of the two is marked visible per bind.
                rightTextVBinding.thirdIcon.setVisibilityState(
                    isVisible = item.clubToName.isNotEmpty()
                )
                // The right view is added before the left one, so with clubToName "A" and
                // clubFromName "B" the container holds [A, B]. With both names empty, the
                // container stays empty.
                if (item.clubToName.isNotEmpty()) {
                    rightTextVBinding.apply {
                        text.text = item.clubToName
                        secondIcon.loadImage(item.clubToLogoUrl)
                    }
                    container.addView(rightTextVBinding.root)
                }
                if (item.clubFromName.isNotEmpty()) {
                    leftTextVBinding.apply {
                        text.text = item.clubFromName
                        secondIcon.loadImage(item.clubFromLogoUrl)
                    }
                    container.addView(leftTextVBinding.root)
                }
            }
        }
    }

    /**
     * Only the window view's visibility depends on the item, and the rest of the shimmer layout is
     * static.
     */
    private fun bindLoader(): (AdapterDelegateViewBindingViewHolder<ShimmerItem, TagTransfersLoaderBinding>.() -> Unit) = {
        bind { payloads ->
            binding.apply {
                window.setVisibilityState(
                    isVisible = item.isVisible
                )
            }
        }
    }

    /**
     * These listeners are set once when the holder is created, but they read item at click time,
     * so they act on whichever TransfersHeader is bound when the tap happens.
     */
    private fun bindTopBar(
        onSortClick: (SortOption) -> Unit,
        onWindowClick: (TransferItemInfo) -> Unit,
        onFilterClick: () -> Unit,
    ): (AdapterDelegateViewBindingViewHolder<TransfersHeader, TagTransfersTopBarBinding>.() -> Unit) = {
        binding.apply {
            sortView.setOnClickListener {
                // Each tap creates a new popup. The position it reports indexes the same
                // sortOptions list that produced the titles, so the index maps straight back to
                // the matching SortOption.
                DropdownPopup().show(
                    anchorView = it,
                    items = item.sortOptions.map { it.title },
                    onPositionClick = { onSortClick(item.sortOptions[it]) }
                )
            }
            window.setOnClickListener {
                // This works the same way as the sort dropdown, with positions indexing
                // windowOptions.
                DropdownPopup().show(
                    anchorView = it,
                    items = item.windowOptions.map { it.title },
                    onPositionClick = { onWindowClick(item.windowOptions[it]) }
                )
            }
            filterView.setOnClickListener {
                onFilterClick()
            }
        }

        bind { payloads ->
            binding.apply {
                // The window control can be hidden per header while its click listener stays
                // installed.
                window.setVisibilityState(
                    isVisible = item.windowVisible
                )
                sortView.text = item.sortLabel
                window.text = item.windowLabel
            }
        }
    }

    private fun bindShowMore(
        onShowMoreClick: () -> Unit,
    ): (AdapterDelegateViewBindingViewHolder<TagTransfersShowMoreItem, TagTransfersShowMoreBinding>.() -> Unit) = {
        bind { payloads ->
            binding.apply {
                // Unlike the top bar, this listener is reassigned on every bind, though it only
                // calls the fixed callback.
                showMore.setOnClickListener {
                    onShowMoreClick()
                }
            }
        }
    }

    private fun bindEmpty(): (AdapterDelegateViewHolder<TagTransfersEmptyItem>.() -> Unit) = {}

    /**
     * This constant is passed as the widgetKey for every transfer row's bitmap capture.
     */
    private const val ZONE_KEY = "tag_transfers"
}
