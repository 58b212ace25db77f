/*
 * Turns a subscription cancel feedback UI model into a reactivation feedback event whose value is
 * a JSON string built with Gson.
 */
package com.valvorix.common.common_main.domain.analytics

import com.google.gson.Gson
import com.valvorix.common.common_main.presentation.feedback_subscription.model.SubscriptionCancelFeedbackUIModel
import com.valvorix.common.common_main.presentation.feedback_subscription.model.SubscriptionFeedbackPeriodType

internal object SubscriptionFeedbackAnalytics {

    fun toAnalyticsEvent(feedback: SubscriptionCancelFeedbackUIModel): ReactivationFeedbackEvent {
        // Only selected reasons with a non-empty analytic key are reported, and each is reported
        // by its key rather than by the reason itself.
        val reasons = feedback.reasons
            .filter { it.isSelected && it.analyticKey.isNotEmpty() }
            .map { it.analyticKey }
        // Takes the text of the first custom reason, whether selected or not, and gives an empty
        // string when there is no custom reason.
        val otherText = feedback.reasons
            .firstOrNull { it.isCustomReason }
            ?.customReasonText
            .orEmpty()
        val payload = mapOf(
            "subscriptionPeriod" to feedback.subscriptionPeriod.periodTypeName(),
            "subscriptionStartDate" to feedback.subscriptionStartDate.toString(),
            "reasons" to reasons,
            "otherText" to otherText,
        )
        return ReactivationFeedbackEvent(Gson().toJson(payload))
    }

    /**
     * A null or any other period type maps to an empty string.
     */
    private fun SubscriptionFeedbackPeriodType?.periodTypeName(): String = when (this) {
        SubscriptionFeedbackPeriodType.MONTH -> "monthly"
        SubscriptionFeedbackPeriodType.YEAR -> "yearly"
        else -> ""
    }
}
