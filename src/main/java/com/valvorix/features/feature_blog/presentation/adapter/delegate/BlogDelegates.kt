/*
 * Builds the two blog-specific delegates that BlogAdapter registers. One is a view-binding header
 * for BlogInfoModel, whose setup code runs once per view holder while bindBlogInfo runs on every
 * bind. The other is a static placeholder for EmptyItem.
 */
package com.valvorix.features.feature_blog.presentation.adapter.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.content_subscriptions.BlogInfoModel
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.features.blogs.feature_blogs_impl.BlogsResources
import com.valvorix.features.blogs.feature_blogs_impl.databinding.ItemBlogInfoBinding

object BlogDelegates {
    fun createBlogInfoDelegate(userClickListener: () -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<BlogInfoModel, Any, ItemBlogInfoBinding>(
            { inflater, root ->
                ItemBlogInfoBinding.inflate(inflater, root, false)
            },
        ) {
            // Both strings are resolved once per created holder and then reused by every later
            // bind of that holder.
            val founderString = getString(StringResourceIds.blogFounder)
            val authorString = getString(StringResourceIds.blogAuthorFormat)
            // The listener is set once per holder and passes no blog data, so a click does not
            // depend on which BlogInfoModel is currently bound.
            binding.authorText.setOnClickListener { userClickListener() }
            // The list argument is not read; the texts come from item, the BlogInfoModel currently
            // bound to this holder.
            fun bindBlogInfo(items: List<Any>) {
                binding.titleText.text = item.name
                binding.avatarImage.loadImage(item.logo, DrawableIds.avatarPlaceholder)
                // authorString is the pattern, founderString and the founder's name fill it
                binding.authorText.text = String.format(authorString, founderString, item.founderName)
                binding.dateText.text = item.description
                // The description shares dateText and its visibility follows the description: an
                // empty description "" passes false.
                binding.dateText.setVisibilityState(item.description.isNotEmpty())
            }
            bind(::bindBlogInfo)
        }

    /**
     * The lambda binds nothing, so every EmptyItem shows the same BlogsResources.emptyLayout view
     * unchanged.
     */
    fun createEmptyDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegate<EmptyItem, Any>(BlogsResources.emptyLayout) { }
}
