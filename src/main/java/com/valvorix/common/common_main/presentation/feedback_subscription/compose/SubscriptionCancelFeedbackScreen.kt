package com.valvorix.common.common_main.presentation.feedback_subscription.compose

/** The two pages of the subscription-cancel feedback sheet: the form, then the thanks. */
enum class SubscriptionCancelFeedbackScreen {
    FEEDBACK,
    THANK_YOU,
}
