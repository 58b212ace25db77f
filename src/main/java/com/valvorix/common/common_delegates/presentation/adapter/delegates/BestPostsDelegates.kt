/*
 * Builds three view-binding adapter delegates for a best-posts list: a post card, a header and a
 * footer button. The adapter holds items as Any, and each delegate handles only its own item
 * class. Clicks and the header's shown event go to lambdas passed in by the caller and are not
 * handled here.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.ButtonFrameBinding
import com.valvorix.common.common_delegates.databinding.ExtendedCardBinding
import com.valvorix.common.common_delegates.databinding.TextFrameBinding
import com.valvorix.common.common_delegates.presentation.adapter.CommonContentBindingFunctions
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setMainBackground
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsFooterItem
import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsHeaderItem
import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsItemUIRelationType

object BestPostsDelegates {

    /**
     * Fills an extended card from one post. The listeners are set inside bind, so each click reads
     * the item currently bound to the reused holder.
     */
    fun itemDelegate(
        onPostClick: (String) -> Unit,
        onPostRelationClick: (String, BestPostsItemUIRelationType) -> Unit,
    ) = adapterDelegateViewBinding<BestPostsItemUIModel, Any, ExtendedCardBinding>(
        { inflater, root -> ExtendedCardBinding.inflate(inflater, root, false) },
    ) {
        bind {
            binding.titleText.text = item.date
            binding.detailText.text = item.linkedTextType
            binding.subtitleText.text = item.linkedText
            binding.actionText.text = item.title
            binding.root.setMainBackground(item.backgroundMainType)
            binding.subtitleText.setOnClickListener {
                // The relation type picks the id: BLOG sends blogId and AUTHOR sends authorId. The
                // type is passed along with the id so the callback can tell which kind of id it
                // got.
                val relatedId = when (item.type) {
                    BestPostsItemUIRelationType.BLOG -> item.blogId
                    BestPostsItemUIRelationType.AUTHOR -> item.authorId
                }
                onPostRelationClick(relatedId, item.type)
            }
            binding.root.setOnClickListener {
                onPostClick(item.postId)
            }
            CommonContentBindingFunctions.bindCommentsCounter(binding.header, item.commentCount)

            CommonContentBindingFunctions.bindVoting(binding.footer, item.voteModel)


            // Each image's visibility follows its own flag, and the image is loaded even when that
            // flag hides the view.
            binding.leftImage.apply {
                setVisibilityState(item.showMainTagLogo)
                loadImage(item.mainTagLogo)
            }
            binding.rightImage.apply {
                setVisibilityState(item.showRelatedTagLogo)
                loadImage(item.relatedTagLogo)
            }
        }
    }

    fun headerDelegate(
        onBestsPostWidgetShown: () -> Unit,
        headerClick: () -> Unit = {},
    ) = adapterDelegateViewBinding<BestPostsHeaderItem, Any, TextFrameBinding>(
        { inflater, root -> TextFrameBinding.inflate(inflater, root, false) },
    ) {
        // Set once when the holder is created, not on each bind, because the header click needs no
        // item data.
        binding.root.setOnClickListener {
            headerClick()
        }
        // Runs on every bind, so the shown callback fires again each time the header is rebound,
        // not just the first time.
        bind {
            onBestsPostWidgetShown()
        }
    }

    fun footerDelegate(
        openMorePostsClick: () -> Unit,
    ) = adapterDelegateViewBinding<BestPostsFooterItem, Any, ButtonFrameBinding>(
        { inflater, root -> ButtonFrameBinding.inflate(inflater, root, false) },
    ) {
        bind {
            // The footer item itself is never read; the button only forwards the more-posts click
            // to the caller.
            binding.button.setOnClickListener {
                openMorePostsClick()
            }
        }
    }
}
