/*
 * Defines the feed header delegate, which shows a TitledItem's title in a FeedHeaderBinding view.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_models.domain.TitledItem
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.features.feed.feature_feed_posts.databinding.FeedHeaderBinding

object PostsFeedDelegates {
    fun feedHeader() =
        adapterDelegateViewBinding<TitledItem, Any, FeedHeaderBinding>(
            { layoutInflater, root -> FeedHeaderBinding.inflate(layoutInflater, root, false) }
        ) {
            // This is read once per created view holder and reused by every bind, so an item with
            // title "" shows this default string.
            val defaultText = getString(StringResourceIds.feedHeaderDefaultTitle)
            bind {
                binding.textView.text = item.title.ifEmpty { defaultText }
            }
        }
}
