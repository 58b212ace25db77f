/*
 * Builds the delegates for the news feed's own header row and loader row. Each public factory
 * pairs an inflated layout or view binding with a check on the item's type and a private configure
 * step.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.TitledItem
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.features.feed.feature_feed_news.FeedNewsIds
import com.valvorix.features.feed.feature_feed_posts.databinding.FeedHeaderBinding

internal object NewsFeedDelegates {

    private fun configureFeedHeader(adapterDelegateViewBindingViewHolder: AdapterDelegateViewBindingViewHolder<TitledItem, FeedHeaderBinding>) {
        // Read once when the holder is created and reused for every item that holder later binds.
        val defaultTitle = adapterDelegateViewBindingViewHolder.getString(StringResourceIds.defaultFeedTitle)
        // This block runs each time a holder receives an item, so recycled holders always show the
        // current item's title.
        adapterDelegateViewBindingViewHolder.bind {
            // An empty item title falls back to the default title
            adapterDelegateViewBindingViewHolder.binding.textView.text =
                adapterDelegateViewBindingViewHolder.item.title.ifEmpty { defaultTitle }
        }
    }

    private fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FeedHeaderBinding {
        // Not attached to the parent, because the list attaches the view itself; passing the
        // parent still gives the view correct layout params.
        return FeedHeaderBinding.inflate(inflater, parent, false)
    }

    /**
     * Accepts any TitledItem wherever it appears in the list.
     */
    fun feedHeader(): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<TitledItem, Any, FeedHeaderBinding>(
        { inflater, parent ->
            createBinding(inflater = inflater, parent = parent)
        },
        { item, _, _ -> item is TitledItem },
    ) { configureFeedHeader(this) }

    // The loader shows a static layout and binds nothing
    private fun configureNewsLoader(adapterDelegateLayoutContainerViewHolder: AdapterDelegateViewHolder<LoaderItem>) = Unit

    /**
     * Matches LoaderItem entries and inflates the loader layout from FeedNewsIds.
     */
    fun newsLoader(): AdapterDelegate<List<Any>> =
        adapterDelegate<LoaderItem, Any>(
            FeedNewsIds.loaderLayoutId,
            { item, _, _ -> item is LoaderItem },
        ) {
            configureNewsLoader(this)
        }
}
