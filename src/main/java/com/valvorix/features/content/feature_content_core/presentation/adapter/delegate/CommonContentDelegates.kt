/*
 * Builds two adapter delegates: one shows ContentUnavailableUIModel rows by filling a
 * ComposeBinding's ComposeView with a shared Compose lambda, the other shows a FeedFooterItem as
 * an action button that calls the given listener.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.ComposeBinding
import com.valvorix.common.common_models.domain.FeedFooterItem
import com.valvorix.common.common_ui.presentation.ui_model.content.ContentUnavailableUIModel
import com.valvorix.features.content.feature_content_core.databinding.ActionButtonBinding

object CommonContentDelegates {

    fun contentUnavailable() =
        adapterDelegateViewBinding<ContentUnavailableUIModel, Any, ComposeBinding>(
            { inflater, root -> ComposeBinding.inflate(inflater, root, false) },
        ) {
            // Runs on every bind and resets the Compose content; the bound item is not passed into
            // the composable.
            fun bindCommonContent(items: List<Any?>) {
                binding.composeView.apply {
                    setContent {
                        CommonContentDelegateLambdas.contentLambda()
                    }
                }
            }

            bind(::bindCommonContent)
        }

    fun showAllComments(showAllCommentsListener: () -> Unit) =
        adapterDelegateViewBinding<FeedFooterItem, Any, ActionButtonBinding>(
            { inflater, root -> ActionButtonBinding.inflate(inflater, root, false) },
        ) {
            fun onShowAllClick(view: View) {
                showAllCommentsListener()
            }

            // Set once when the view holder is created rather than on each bind, so every footer
            // row calls the same listener.
            binding.button.setOnClickListener(::onShowAllClick)
        }
}
