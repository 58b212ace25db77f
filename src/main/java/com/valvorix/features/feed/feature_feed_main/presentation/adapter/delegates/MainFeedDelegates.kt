package com.valvorix.features.feed.feature_feed_main.presentation.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.presentation.adapter.CommonContentBindingFunctions
import com.valvorix.common.common_models.domain.FeedFooterItem
import com.valvorix.common.common_models.domain.ListItem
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
    fun loaderItemDelegate() = adapterDelegate<LoaderItem, ListItem>(
        LayoutIds.feedExtraLayout,
        on = { item, _, _ ->
            item is LoaderItem
        }
    ) {}

    fun showAllNewsDelegate(
        showAllListener: () -> Unit,
    ) = adapterDelegateViewBinding<FeedFooterItem, ListItem, FeedButtonBinding>(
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

    fun feedHeaderDelegate(
        feedHeaderClick: () -> Unit
    ) = adapterDelegateViewBinding<TitledItem, ListItem, FeedTextBinding>(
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
     * Only highlighted posts match here, so a PostItem with isHighlighted false is left for some
     * other delegate to handle.
     */
    fun mainPostDelegate(
        openPostListener: (id: String) -> Unit,
        commentsClickListener: (id: String) -> Unit
    ) = adapterDelegateViewBinding<PostItem, ListItem, FeedItemBinding>(
        viewBinding = { inflater, root ->
            FeedItemBinding.inflate(inflater, root, false)
        },
        on = { item, _, _ ->
            item is PostItem && item.isHighlighted
        },
        block = {
            val mostReadHeaderColor = getColor(ColorIds.mostReadHeaderColor)
            binding.comments.root.setOnClickListener {
                // The listener is set once per view holder, but it reads item when clicked, so it
                // always uses the post currently bound to the recycled view.
                commentsClickListener(item.id)
            }
            binding.root.setOnClickListener {
                // Like the comments listener, this reads item at click time, not at creation.
                openPostListener(item.id)
            }
            bind {
                // A timestamp of 0 means there is no time to show.
                val hasTime = item.timestamp != 0L
                val hasLabel = item.label.isNotEmpty()
                // The row is hidden only when there is neither a time nor a label.
                binding.tvTimeAndLabel.setVisibilityState(hasTime || hasLabel)
                binding.tvTimeAndLabel.text = buildString {
                    if (hasTime) {
                        append(DateFormatter.formatFeedTime(context, item.timestamp))
                    }
                    // The separator goes in only when both parts are present, giving "<time> •
                    // <label>". With only one part present, that part is shown alone.
                    if (hasTime && hasLabel) {
                        append(" \u2022 ")
                    }
                    if (hasLabel) {
                        append(item.label)
                    }
                }
                CommonContentBindingFunctions.bindImage(binding.ivImage, item.image)
                CommonContentBindingFunctions.bindSubtitle(binding.tvSubtitle, item.subtitle)
                CommonContentBindingFunctions.bindTitle(binding.tvTitle, item.title)
                CommonContentBindingFunctions.bindComments(binding.comments, item.commentsCount, item.status)
                // This runs after bindComments, so it replaces any color bindComments gives the
                // label. The color is resolved once per view holder, not on each bind.
                binding.comments.label.setTextColor(mostReadHeaderColor)
            }
        }
    )
}
