/*
 * Builds the adapter delegates for a tournaments list held as a List<Any>. Each factory handles
 * one UI model type and binds it into its own view binding or a fixed layout. An adapter combining
 * them picks the delegate by the item's runtime type. Callbacks passed to the factories are
 * captured by the delegate and called from click listeners that are set again on every bind, so a
 * recycled row reports the item it currently shows.
 */
package com.valvorix.features.feature_tournaments.presentation.adapter.delegate

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.ComposeBinding
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.common.match_center.SearchButtonMatchCenterView
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setMainBackground
import com.valvorix.common.common_ui.presentation.extensions.setPaddings
import com.valvorix.features.feature_tournaments.TournamentLayoutIds
import com.valvorix.features.feature_tournaments.databinding.TournamentFooterBinding
import com.valvorix.features.feature_tournaments.databinding.TournamentHeaderBinding
import com.valvorix.features.feature_tournaments.databinding.TournamentItemBinding
import com.valvorix.features.feature_tournaments.presentation.model.EmptySearchResultItem
import com.valvorix.features.feature_tournaments.presentation.model.EmptyTournamentListItem
import com.valvorix.features.feature_tournaments.presentation.model.LoaderItem
import com.valvorix.features.feature_tournaments.presentation.model.TournamentGroupUIModel
import com.valvorix.features.feature_tournaments.presentation.model.TournamentSearchUIModel
import com.valvorix.features.feature_tournaments.presentation.model.TournamentUIModel
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsTitleUIModel

/**
 * Holds no state. Each call builds a new delegate that keeps the callbacks it was given.
 */
object TournamentsDelegate {

    /**
     * Shows a TournamentUIModel through TournamentHeaderBinding: the icon falls back to the
     * tournament placeholder drawable, and the name goes in the label. A click reports only the
     * model's tournamentTagId, not the whole model.
     */
    fun tournamentItem(
        onItemClick: (String) -> Unit,
    ): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<TournamentUIModel, Any, TournamentHeaderBinding>(
        { inf, root -> TournamentHeaderBinding.inflate(inf, root, false) }
    ) {
        bind {
            binding.apply {
                icon.loadImage(item.icon, DrawableIds.img_placeholder_tournament)
                label.text = item.name
                // Replaced on each bind, so a reused view never reports the tag of an item it
                // showed earlier.
                root.setOnClickListener { onItemClick(item.tournamentTagId) }
                root.setMainBackground(item.renderType)
            }
        }
    }

    fun tournamentSearch(
        onTournamentSearchClick: () -> Unit,
    ): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<TournamentSearchUIModel, Any, ComposeBinding>(
        { inf, root -> ComposeBinding.inflate(inf, root, false) }
    ) {

        bind {
            binding.composeView.apply {
                // setContent runs on every bind, but the content never reads item, so every search
                // row looks the same and only forwards onTournamentSearchClick.
                setContent {
                    SearchButtonMatchCenterView(
                        modifier = Modifier.padding(top = 16.dp),
                        onButtonClick = onTournamentSearchClick,
                    )
                }
            }
        }
    }

    /**
     * Binds TournamentsTitleUIModel into TournamentFooterBinding. It takes its horizontal padding,
     * title text and optional background from the item.
     */
    fun tournamentTitle(): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<TournamentsTitleUIModel, Any, TournamentFooterBinding>(
            { inf, root -> TournamentFooterBinding.inflate(inf, root, false) }
        ) {

            bind {
                binding.apply {
                    // Only the horizontal paddings are set, top and bottom keep their defaults
                    root.setPaddings(
                        start = item.horizontalPadding,
                        end = item.horizontalPadding,
                    )
                    footerText.text = item.title
                    // When renderType is null, the container's background is cleared so a recycled
                    // view does not keep one from an earlier bind.
                    item.renderType?.let {
                        footerContainer.setMainBackground(it)
                    } ?: run { footerContainer.background = null }
                }
            }
        }

    /**
     * This and the next two factories have empty blocks. They only inflate a layout id and never
     * read the item, so every instance of the marker type looks the same.
     */
    fun emptySearchResult(): AdapterDelegate<List<Any>> =
        adapterDelegate<EmptySearchResultItem, Any>(TournamentLayoutIds.emptyLayout) {}

    fun emptyTournamentList(): AdapterDelegate<List<Any>> =
        adapterDelegate<EmptyTournamentListItem, Any>(TournamentLayoutIds.fragmentContainerLayout) {}

    fun loader(): AdapterDelegate<List<Any>> =
        adapterDelegate<LoaderItem, Any>(TournamentLayoutIds.loadingLayout) {}

    /**
     * onGroupClick may be null. The container listener is still attached in that case, but a click
     * then does nothing. Unlike the tournament row, it passes the whole model and listens on
     * itemContainer rather than root.
     */
    fun tournamentGroup(
        onGroupClick: ((TournamentGroupUIModel) -> Unit)?,
    ): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<TournamentGroupUIModel, Any, TournamentItemBinding>(
        { inf, root -> TournamentItemBinding.inflate(inf, root, false) }
    ) {

        bind {
            binding.apply {
                itemTitle.text = item.name
                root.setMainBackground(item.renderType)
                itemContainer.setOnClickListener { onGroupClick?.invoke(item) }
            }
        }
    }
}
