/*
 * Carries the reasons, subscription start in milliseconds and an optional period.
 */
package com.valvorix.common.common_main.presentation.feedback_subscription.model

data class SubscriptionCancelFeedbackUIModel(
    val reasons: List<FeedbackReasonUIModel>,
    val subscriptionStartDate: Long,
    val subscriptionPeriod: SubscriptionFeedbackPeriodType?,
)
