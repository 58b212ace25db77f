package com.valvorix.common.common_delegates.presentation.adapter.delegates

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.LayoutIds
import com.valvorix.common.common_delegates.databinding.HeaderIncludeBinding
import com.valvorix.common.common_delegates.presentation.adapter.CommonContentBindingFunctions
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_resources.StyleIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.extensions.context
import com.valvorix.common.common_ui.presentation.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundType
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

object CommonNewsDelegates {
    fun newsDelegate(
        openNewsListener: (id: String, link: String) -> Unit,
        isHighlighted: Boolean = false,
        isFlat: Boolean = false,
        commentsClickListener: (id: String) -> Unit,
        showImage: Boolean = true,
    ) =
        adapterDelegateViewBinding<NewsItem, Any, HeaderIncludeBinding>(viewBinding = { inflater, root -> HeaderIncludeBinding.inflate(inflater, root, false) }) {
            // Click listeners are set once per view holder and read item when clicked, so they act
            // on the news currently bound, not the one bound first.
            binding.comments.root.setOnClickListener {
                commentsClickListener(item.id)
            }
            binding.root.setOnClickListener {
                onNewsClick(
                    openNewsListener = openNewsListener
                )
            }
            onBind {
                onNewsBind(
                    payloads = it,
                    isFlat = isFlat,
                    isHighlighted = isHighlighted,
                    showImage = showImage
                )
            }
        }

    fun emptyDelegate() =
        adapterDelegate<EmptyItem, Any>(layout = LayoutIds.EMPTY) {}

    fun loaderDelegate() =
        adapterDelegate<LoaderItem, Any>(layout = LayoutIds.LOADER) {}
}

private fun AdapterDelegateViewBindingViewHolder<NewsItem, HeaderIncludeBinding>.onNewsClick(
    openNewsListener: (id: String, link: String) -> Unit
) {
    with(item) { openNewsListener(id, link) }
}

private fun AdapterDelegateViewBindingViewHolder<NewsItem, HeaderIncludeBinding>.onNewsBind(
    payloads: List<Any>,
    isFlat: Boolean,
    isHighlighted: Boolean,
    showImage: Boolean
) {
    val pinnedAndSpecial = item.isPinned && item.isSpecial
    val pinnedAndNotRead = item.isPinned && !item.isRead

    // Bold rules differ by mode. Flat: special items that are read or pinned. Highlighted: pinned
    // items only. Otherwise pinned and special is always bold, pinned and unread is never bold,
    // and the rest are bold once read; e.g. pinned, unread, not special gives regular text.
    val setBold = when {
        isFlat -> item.isSpecial &&
            (item.isRead || item.isPinned)

        isHighlighted -> item.isPinned

        else -> pinnedAndSpecial || if (pinnedAndNotRead) {
            false
        } else {
            item.isRead
        }
    }

    with(binding) {
        root.setBackgroundType(
            backgroundType = if (isFlat) {
                BackgroundMainType.FLAT
            } else {
                BackgroundMainType.ROUNDED
            }
        )
        // Replaces the params with null when they are not RecyclerView.LayoutParams
        root.layoutParams = (root.layoutParams as? RecyclerView.LayoutParams)?.apply {
            // Flat rows sit flush with the previous one; other rows get an 8 dp gap above.
            topMargin = if (isFlat) context.dpToPx(0) else context.dpToPx(8)
        }

        tvTitle.text = item.title
        // The style is set on every bind, in both branches, so a recycled view never keeps the
        // previous item's weight.
        tvTitle.setTextAppearance(if (setBold) StyleIds.HighlightedText else StyleIds.RegularText)
        tvDate.text = DateFormatter.formatRelativeTimeLocalized(context, item.date)
        // An empty URL hides the image, and the image is loaded only when it will be shown.
        image.isVisible = showImage && item.imageUrl.isNotEmpty()
        if (showImage && item.imageUrl.isNotEmpty()) {
            image.loadImage(item.imageUrl, DrawableIds.placeholder)
        }

        with(CommonContentBindingFunctions) {
            tvSportTitle.bindText(data = item.sportTitle)
            tvSpecialLabel.bindText(data = item.specialLabel)
            comments.bindCommentsCounter(data = item.commentsCount)
        }
    }
}
