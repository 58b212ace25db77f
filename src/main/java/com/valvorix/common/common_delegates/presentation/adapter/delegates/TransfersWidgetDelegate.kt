/*
 * Builds AdapterDelegates view-binding delegates that draw transfer widget models in a list whose
 * item type is Any. The header, item and footer delegates host Compose content in a ComposeBinding
 * and set that content again on each bind. The widget delegate hosts a nested RecyclerView fed by
 * TransfersWidgetAdapter, and passes its scroll state out to the caller when the view is recycled.
 * The transfer item delegate fills a view-based row with text, joined icons and up to two team tag
 * rows. Click callbacks come from the caller and receive ids taken from the bound item.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.os.Parcelable
import android.view.LayoutInflater
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.ComposeBinding
import com.valvorix.common.common_delegates.databinding.JoinedCircleIconsBinding
import com.valvorix.common.common_delegates.databinding.SectionRecyclerBinding
import com.valvorix.common.common_delegates.presentation.adapter.TransfersWidgetAdapter
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.databinding.ThreeImageTextBinding
import com.valvorix.common.common_ui.presentation.compose.common.transfer.TournamentsTabsWidgetHeader
import com.valvorix.common.common_ui.presentation.compose.common.transfer.TransfersByTournamentWidgetFooter
import com.valvorix.common.common_ui.presentation.compose.common.transfer.TransfersByTournamentWidgetItem
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.ui_model.TransferWidgetContainerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.TransferWidgetItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.transfers.TournamentsTabsWidgetHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.transfers.TransfersByTournamentsWidgetFooterUIModel
import com.valvorix.common.common_ui.presentation.view.JoinedCircleIconsView

object TransfersWidgetDelegate {
    fun createHeaderDelegate(onTournamentClick: (String) -> Unit) =
        adapterDelegateViewBinding<TournamentsTabsWidgetHeaderUIModel, Any, ComposeBinding>({ layoutInflater, root ->
            ComposeBinding.inflate(layoutInflater, root, false)
        }) {
            bind {
                // setContent replaces the composition on every bind, so a recycled holder shows
                // the model now bound and not the one it held before.
                binding.root.setContent {
                    TournamentsTabsWidgetHeader(
                        modifier = Modifier.padding(horizontal = 32.dp),
                        model = item,
                        onTournamentClick = { id ->
                            onTournamentClick(id)
                        },
                    )
                }
            }
        }

    fun createItemDelegate(onItemClick: (String) -> Unit) =
        adapterDelegateViewBinding<TransferWidgetItemUIModel, Any, ComposeBinding>(
            { layoutInflater, root ->
                ComposeBinding.inflate(layoutInflater, root, false)
            },
        ) {
            bind {
                binding.root.setContent {
                    // The id passed to onItemClick is the one the composable reports for the row
                    // that was clicked.
                    TransfersByTournamentWidgetItem(
                        model = item,
                        onItemClick = { playerId -> onItemClick(playerId) },
                    )
                }
            }
        }

    fun createWidgetDelegate(
        onAllTransfersClick: () -> Unit,
        onTransferClick: (String) -> Unit,
        onSaveWidgetState: (Parcelable) -> Unit,
    ) = adapterDelegateViewBinding<TransferWidgetContainerUIModel, Any, SectionRecyclerBinding>(
        { layoutInflater, root ->
            SectionRecyclerBinding.inflate(layoutInflater, root, false)
        },
    ) {
        bind {
            // The listener is set again on each bind and replaces the previous one, so no
            // listeners pile up on a reused holder.
            binding.headerText.setOnClickListener {
                onAllTransfersClick.invoke()
            }
            // layoutState is a Parcelable scroll state carried by the model. When it is null, the
            // restore step below is skipped.
            val itemsListState = item.layoutState
            binding.itemsList.let {
                // The inner adapter is created only when this view holder first binds. Later binds
                // reuse that adapter and give it the items of the model currently bound.
                if (it.adapter == null) {
                    val adapter = TransfersWidgetAdapter(onTransferClick = onTransferClick)
                    // The bound model's items are set before the adapter is attached to the list.
                    adapter.items = item.items
                    it.adapter = adapter
                } else {
                    (it.adapter as? TransfersWidgetAdapter)?.items = item.items
                }
                // Restores the scroll position saved when the view was recycled
                itemsListState?.let { state ->
                    it.layoutManager?.onRestoreInstanceState(state)
                }
            }
        }
        // The layout manager state is saved only when the holder is recycled. onSaveWidgetState
        // receives it, and the caller decides where it is kept. Nothing is reported when there is
        // no layout manager or it returns null.
        onViewRecycled {
            val state = binding.itemsList.layoutManager?.onSaveInstanceState()
            state?.let { savedState ->
                onSaveWidgetState(savedState)
            }
        }
    }

    fun createTransferItemDelegate(onTransferClick: (String) -> Unit) =
        adapterDelegateViewBinding<TransferWidgetItemUIModel, Any, JoinedCircleIconsBinding>(
            { layoutInflater, root ->
                JoinedCircleIconsBinding.inflate(layoutInflater, root, false)
            },
        ) {
            // Both tag rows are inflated once per view holder, with no parent, and reused across
            // binds. container2 holds the outgoing team and container1 the incoming team.
            val container1 =
                ThreeImageTextBinding.inflate(
                    LayoutInflater.from(
                        context,
                    ),
                )
            val container2 =
                ThreeImageTextBinding.inflate(
                    LayoutInflater.from(
                        context,
                    ),
                )
            bind {
                binding.container.setOnClickListener {
                    // item is read when the click happens, so the id comes from whatever item is
                    // bound at that moment.
                    onTransferClick.invoke(item.playerId)
                }

                item.let { item ->
                    binding.descriptionText.text = item.title
                    binding.countText.text = item.subtitle
                    binding.subtitleText.text = item.price
                    // The price line is hidden when the price string is empty.
                    binding.subtitleText.setVisibilityState(item.price.isNotEmpty())
                    binding.footerText.text = item.type
                    // The placeholder drawables are passed as fallback images for the two icon
                    // URLs.
                    binding.joinedCircleIcons.setImages(
                        JoinedCircleIconsView.ImagesData(
                            firstImageUrl = item.mainIcon,
                            secondImageUrl = item.relatedIcon,
                            firstFallbackDrawableRes = DrawableIds.mainIconPlaceholder,
                            secondFallbackDrawableRes = DrawableIds.relatedIconPlaceholder,
                        ),
                    )
                    // The reused tag rows must be detached before they are added again. Adding a
                    // view that still has a parent throws IllegalStateException, and a stale tag
                    // would stay visible.
                    binding.tagsLayout.removeAllViews()

                    // The incoming row's firstIcon shows only when there is no outgoing team, and
                    // the outgoing row's thirdIcon shows only when there is one. For example, with
                    // teamOutName "" and teamInName "A", only container1 is added and its
                    // firstIcon is visible.
                    container1.firstIcon.setVisibilityState(item.teamOutName.isEmpty())
                    container2.thirdIcon.setVisibilityState(item.teamOutName.isNotEmpty())
                    // The outgoing row is added before the incoming row, so it appears first in
                    // tagsLayout. A row whose team name is empty is left out.
                    if (item.teamOutName.isNotEmpty()) {
                        container2.text.text = item.teamOutName
                        container2.secondIcon.loadImage(item.teamOutIcon)
                        binding.tagsLayout.addView(container2.root)
                    }

                    if (item.teamInName.isNotEmpty()) {
                        container1.text.text = item.teamInName
                        container1.secondIcon.loadImage(item.teamInIcon)
                        binding.tagsLayout.addView(container1.root)
                    }
                }
            }
        }

    fun createFooterDelegate(onAllTransfersClick: () -> Unit) =
        adapterDelegateViewBinding<TransfersByTournamentsWidgetFooterUIModel, Any, ComposeBinding>(
            { layoutInflater, root ->
                ComposeBinding.inflate(layoutInflater, root, false)
            },
        ) {
            bind {
                binding.root.setContent {
                    // The footer takes no data from the item and only forwards the click.
                    TransfersByTournamentWidgetFooter(
                        onAllTransfersClick = onAllTransfersClick,
                    )
                }
            }
        }
}
