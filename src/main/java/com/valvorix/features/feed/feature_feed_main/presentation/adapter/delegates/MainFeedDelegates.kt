/*
 * Builds the adapter delegates for the main feed list, where items are typed as Any and each
 * delegate's on predicate decides which items it renders. The caller passes in click callbacks,
 * and each delegate attaches them once per view holder in its block. The bind lambdas refill the
 * views every time an item is bound. The post delegate builds its footer from the publication time
 * and the tag, and hands the image, description, title and comment counter to
 * CommonContentBindingFunctions.
 */
package com.valvorix.features.feed.feature_feed_main.presentation.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.presentation.adapter.CommonContentBindingFunctions
import com.valvorix.common.common_models.domain.FeedFooterItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.TitledItem
import com.valvorix.common.common_models.domain.posts.PostItem
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.features.feed.feature_feed_main.LayoutIds
import com.valvorix.features.feed.feature_feed_main.databinding.FeedButtonBinding
import com.valvorix.features.feed.feature_feed_main.databinding.FeedItemBinding
import com.valvorix.features.feed.feature_feed_main.databinding.FeedTextBinding

internal object MainFeedDelegates {
    /**
     * Only inflates the extra layout: the empty block attaches no listeners and binds nothing, so
     * every loader row looks the same.
     */
    fun loaderItemDelegate() = adapterDelegate<LoaderItem, Any>(
        LayoutIds.feedExtraLayout,
        on = { item, _, _ ->
            item is LoaderItem
        }
    ) {}

    /**
     * The footer button binds no item data, and each click simply invokes showAllListener.
     */
    fun showAllNewsDelegate(
        showAllListener: () -> Unit,
    ) = adapterDelegateViewBinding<FeedFooterItem, Any, FeedButtonBinding>(
        viewBinding = { inflater, root ->
            FeedButtonBinding.inflate(inflater, root, false)
        },
        on = { item, _, _ ->
            item is FeedFooterItem
        },
        block = {
            binding.button.setOnClickListener {
                showAllListener()
            }
        }
    )

    /**
     * The default title string is resolved once when the view holder is created and reused on
     * every bind.
     */
    fun feedHeaderDelegate(
        feedHeaderClick: () -> Unit
    ) = adapterDelegateViewBinding<TitledItem, Any, FeedTextBinding>(
        viewBinding = { inflater, root ->
            FeedTextBinding.inflate(inflater, root, false)
        },
        on = { item, _, _ ->
            item is TitledItem
        },
        block = {
            val defaultText = getString(StringResourceIds.feedHeaderTitle)
            binding.root.setOnClickListener {
                feedHeaderClick()
            }
            bind {
                // An empty title falls back to the default header text
                binding.textView.text = item.title.ifEmpty { defaultText }
            }
        }
    )

    /**
     * Claims a PostItem only when isHighlighted is true, so a PostItem with isHighlighted false is
     * not matched by this delegate.
     */
    fun mainPostDelegate(
        openPostListener: (id: String) -> Unit,
        commentsClickListener: (id: String) -> Unit
    ) = adapterDelegateViewBinding<PostItem, Any, FeedItemBinding>(
        viewBinding = { inflater, root ->
            FeedItemBinding.inflate(inflater, root, false)
        },
        on = { item, _, _ ->
            item is PostItem && item.isHighlighted
        },
        block = {
            val mostReadHeaderColor = getColor(ColorIds.mostReadHeaderColor)
            binding.includedHeader.root.setOnClickListener {
                // Both listeners read item when the click happens, so after recycling they pass
                // the id of whichever post is currently bound.
                commentsClickListener(item.id)
            }
            binding.root.setOnClickListener {
                openPostListener(item.id)
            }
            bind {
                // A publication time of 0 counts as no time, and an empty tag counts as no label.
                val hasTime = item.post.timeOfPublication != 0L
                val hasLabel = item.post.tag.isNotEmpty()
                // The footer is hidden only when the post has neither a time nor a label.
                binding.footerView.setVisibilityState(hasTime || hasLabel)
                binding.footerView.text = buildString {
                    if (hasTime) {
                        append(DateFormatter.formatRelativeTimeLocalized(context, item.post.timeOfPublication))
                    }
                    // The separator appears only between two parts: a time and the tag "Sport"
                    // give "<relative time> • Sport", while a time of 0 gives just "Sport".
                    if (hasTime && hasLabel) {
                        append(" \u2022 ")
                    }
                    if (hasLabel) {
                        append(item.post.tag)
                    }
                }
                CommonContentBindingFunctions.bindImage(binding.imageView, item.post.image)
                CommonContentBindingFunctions.bindStructuredDescription(binding.subtitleView, item.post.body)
                CommonContentBindingFunctions.bindText(binding.titleView, item.post.title)
                CommonContentBindingFunctions.bindCommentsCounter(binding.includedHeader, item.post.commentsCount, item.post.status)
                // This runs after bindCommentsCounter, so it replaces any color bindCommentsCounter gives the
                // label. The color is resolved once per view holder, not on each bind.
                binding.includedHeader.label.setTextColor(mostReadHeaderColor)
            }
        }
    )
}
