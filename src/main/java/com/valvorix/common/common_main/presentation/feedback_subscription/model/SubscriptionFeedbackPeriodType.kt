/*
 * Billing periods the cancel feedback model can tell apart.
 */
package com.valvorix.common.common_main.presentation.feedback_subscription.model

enum class SubscriptionFeedbackPeriodType {
    YEAR,
    MONTH,
}
