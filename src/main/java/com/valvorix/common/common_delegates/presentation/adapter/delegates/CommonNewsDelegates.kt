/*
 * Builds RecyclerView adapter delegates for a news feed: one view-binding delegate renders
 * NewsItem rows, and two plain-layout delegates show EmptyItem and LoaderItem placeholders. When a
 * news view holder is created, the delegate wires two click targets: the header include opens
 * comments and the whole row opens the article. On every bind it calls onNewsBind, which takes the
 * title style, background, top margin, image and labels from the item and the delegate's flags.
 * The click listeners read the holder's current item at click time, so they stay correct after
 * rebinding without being set again.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.R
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
import com.valvorix.common.common_ui.presentation.extensions.setMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

object CommonNewsDelegates {
    /**
     * When isFlat and isHighlighted are both true, isFlat wins, because onNewsBind checks it first
     * in both the bold choice and the background.
     */
    fun newsDelegate(
        openNewsListener: (id: String, link: String) -> Unit,
        isHighlighted: Boolean = false,
        isFlat: Boolean = false,
        commentsClickListener: (id: String) -> Unit,
        showImage: Boolean = true,
    ) =
        adapterDelegateViewBinding<NewsItem, Any, HeaderIncludeBinding>(viewBinding = { inflater, root -> HeaderIncludeBinding.inflate(inflater, root, false) }) {
            // The header include's own listener handles taps on it, so those taps open comments
            // with item.id instead of the row's news callback.
            binding.headerInclude.root.setOnClickListener {
                commentsClickListener(item.id)
            }
            binding.root.setOnClickListener {
                onNewsClick(
                    openNewsListener = openNewsListener
                )
            }
            bind { payloads ->
                onNewsBind(
                    payloads = payloads,
                    isFlat = isFlat,
                    isHighlighted = isHighlighted,
                    showImage = showImage
                )
            }
        }

    /**
     * EmptyItem and LoaderItem delegates have empty setup blocks. They only inflate fixed layouts
     * and bind no data.
     */
    fun emptyDelegate() =
        adapterDelegate<EmptyItem, Any>(layout = R.layout.empty_layout) {}

    fun loaderDelegate() =
        adapterDelegate<LoaderItem, Any>(layout = R.layout.loader_layout) {}
}

private fun AdapterDelegateViewBindingViewHolder<NewsItem, HeaderIncludeBinding>.onNewsClick(
    openNewsListener: (id: String, link: String) -> Unit
) {
    // Passes the bound item's id and link to the caller's listener.
    with(item) { openNewsListener(id, link) }
}

private fun AdapterDelegateViewBindingViewHolder<NewsItem, HeaderIncludeBinding>.onNewsBind(
    payloads: List<Any>,
    isFlat: Boolean,
    isHighlighted: Boolean,
    showImage: Boolean
) {
    // NewsItem names pinned as isMain and special as isFeatured; it carries no read flag.
    val isPinned = item.isMain
    val isSpecial = item.isFeatured
    val isRead = false
    val pinnedAndSpecial = isPinned && isSpecial
    val pinnedAndNotRead = isPinned && !isRead

    // With isRead fixed at false, the cases reduce as follows. Flat rows are bold only when both
    // pinned and special. Highlighted rows are bold whenever pinned. Other rows are bold only when
    // pinned and special, because the pinned-and-not-read branch gives false and isRead adds
    // nothing. Example: a pinned, not special item in default mode gets regular text.
    val setBold = when {
        isFlat -> isSpecial &&
            (isRead || isPinned)

        isHighlighted -> isPinned

        else -> pinnedAndSpecial || if (pinnedAndNotRead) {
            false
        } else {
            isRead
        }
    }

    with(binding) {
        // Only isFlat chooses the background; isHighlighted affects the title weight alone.
        root.setMainBackground(
            type = if (isFlat) {
                BackgroundMainType.FLAT
            } else {
                BackgroundMainType.ROUNDED
            }
        )
        // Replaces the params with null when they are not RecyclerView.LayoutParams
        root.layoutParams = (root.layoutParams as? RecyclerView.LayoutParams)?.apply {
            // Flat rows sit flush with no top margin. Rounded cards are spaced by 8dp.
            topMargin = if (isFlat) context.dpToPx(0) else context.dpToPx(8)
        }

        textOne.text = item.title
        // The appearance is set on every bind so a reused holder cannot keep bold text from a
        // previous item.
        textOne.setTextAppearance(if (setBold) StyleIds.HighlightedText else StyleIds.RegularText)
        textTwo.text = DateFormatter.formatRelativeTimeLocalized(context, item.date)
        // Visibility is reset on every bind, so a reused holder hides the image when showImage is
        // off or the item has an empty image. The image is loaded only when it is shown.
        imageView.isVisible = showImage && item.image.isNotEmpty()
        if (showImage && item.image.isNotEmpty()) {
            imageView.loadImage(item.image, DrawableIds.placeholder)
        }

        with(CommonContentBindingFunctions) {
            bindText(textView = textThree, title = item.sportName)
            bindText(textView = textFour, title = item.specialLabel)
            bindCommentsCounter(view = headerInclude, comments = item.commentsCount)
        }
    }
}
