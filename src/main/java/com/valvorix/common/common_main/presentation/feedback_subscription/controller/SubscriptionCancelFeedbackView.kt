/*
 * Contract for showing subscription-cancel feedback inside a container: the model supplies the
 * content, and separate callbacks receive the submitted and the dismissed feedback.
 */
package com.valvorix.common.common_main.presentation.feedback_subscription.controller

import android.widget.FrameLayout
import com.valvorix.common.common_main.presentation.feedback_subscription.model.SubscriptionCancelFeedbackUIModel

interface SubscriptionCancelFeedbackView {
    fun showFeedbackDialog(
        container: FrameLayout,
        onSubmit: (SubscriptionCancelFeedbackUIModel) -> Unit,
        onDismiss: (SubscriptionCancelFeedbackUIModel) -> Unit,
        feedbackModel: SubscriptionCancelFeedbackUIModel,
    )
}
