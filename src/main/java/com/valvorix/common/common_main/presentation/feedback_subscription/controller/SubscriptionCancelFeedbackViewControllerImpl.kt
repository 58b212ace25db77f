/*
 * Hosts a Compose cancel-feedback modal inside a caller-supplied FrameLayout. showFeedbackDialog
 * clears the container, makes it visible and adds a ComposeView whose content is built by
 * FeedbackContentComposable. On dismiss the container is emptied and hidden before onDismiss
 * receives the model. onSubmit goes straight to the modal's onContinue, so after a submit the
 * container stays visible and filled.
 */
package com.valvorix.common.common_main.presentation.feedback_subscription.controller

import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.valvorix.common.common_main.presentation.feedback_subscription.compose.SubscriptionCancelFeedbackModalView
import com.valvorix.common.common_main.presentation.feedback_subscription.model.SubscriptionCancelFeedbackUIModel
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState

internal class SubscriptionCancelFeedbackViewControllerImpl : SubscriptionCancelFeedbackView {
    override fun showFeedbackDialog(
        container: FrameLayout,
        onSubmit: (SubscriptionCancelFeedbackUIModel) -> Unit,
        onDismiss: (SubscriptionCancelFeedbackUIModel) -> Unit,
        feedbackModel: SubscriptionCancelFeedbackUIModel,
    ) {
        // Clearing first makes repeated calls replace the earlier modal instead of stacking views.
        container.removeAllViews()
        container.setVisibilityState(isVisible = true)
        ComposeView(container.context).apply {
            setContent {
                FeedbackContentComposable(
                    feedbackModel = feedbackModel,
                    container = container,
                    onDismiss = onDismiss,
                    onSubmit = onSubmit,
                ).Content()
            }
        }.run(container::addView)
    }

    private class FeedbackContentComposable(
        private val feedbackModel: SubscriptionCancelFeedbackUIModel,
        private val container: FrameLayout,
        private val onDismiss: (SubscriptionCancelFeedbackUIModel) -> Unit,
        private val onSubmit: (SubscriptionCancelFeedbackUIModel) -> Unit,
    ) {
        @Composable
        fun Content() {
            SubscriptionCancelFeedbackModalView(
                feedbackModel = feedbackModel,
                onDismiss = { container.hideAndSubmit(onDismiss, feedbackModel) },
                onContinue = onSubmit,
            )
        }

        /**
         * Views are removed and the container hidden before the callback runs, and the callback
         * receives the model originally passed in.
         */
        private fun FrameLayout.hideAndSubmit(
            onDismiss: (SubscriptionCancelFeedbackUIModel) -> Unit,
            feedbackModel: SubscriptionCancelFeedbackUIModel,
        ) {
            removeAllViews()
            setVisibilityState(isVisible = false)
            onDismiss(feedbackModel)
        }
    }
}
