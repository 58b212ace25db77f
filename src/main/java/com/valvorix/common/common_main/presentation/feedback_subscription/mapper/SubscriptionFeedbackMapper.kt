/*
 * Builds the cancel-feedback UI model from a subscription product. A null product gives null.
 * Otherwise the reason list is rebuilt with freshly resolved localized titles on each call, the
 * start time is copied as is, and the period type is narrowed to the feedback enum.
 */
package com.valvorix.common.common_main.presentation.feedback_subscription.mapper

import com.valvorix.common.common_main.presentation.feedback_subscription.model.FeedbackReasonUIModel
import com.valvorix.common.common_main.presentation.feedback_subscription.model.SubscriptionCancelFeedbackUIModel
import com.valvorix.common.common_main.presentation.feedback_subscription.model.SubscriptionFeedbackPeriodType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProductModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class SubscriptionFeedbackMapper(
    private val resourceManager: ResourceManager,
) {
    fun toUiModel(data: SubscriptionProductModel?): SubscriptionCancelFeedbackUIModel? {
        if (data == null) return null
        return SubscriptionCancelFeedbackUIModel(
            reasons = buildReasons(),
            subscriptionStartDate = data.subscriptionStartDataMs,
            subscriptionPeriod = mapPeriodType(data.subscriptionPeriodType),
        )
    }

    /**
     * Five reasons in fixed order, none selected. The first four carry an analytic key; the last
     * uses the default empty key and is flagged as the custom reason.
     */
    private fun buildReasons() = listOf(
        FeedbackReasonUIModel(
            title = resourceManager.getString(StringResourceIds.feedbackReasonLowPremiumUsage),
            analyticKey = "low_premium_usage",
        ),
        FeedbackReasonUIModel(
            title = resourceManager.getString(StringResourceIds.feedbackReasonMissingFeatures),
            analyticKey = "missing_important_features",
        ),
        FeedbackReasonUIModel(
            title = resourceManager.getString(StringResourceIds.feedbackReasonNotMetExpectations),
            analyticKey = "subscription_did_not_meet_expectations",
        ),
        FeedbackReasonUIModel(
            title = resourceManager.getString(StringResourceIds.feedbackReasonPriceTooHigh),
            analyticKey = "price_too_high",
        ),
        FeedbackReasonUIModel(
            title = resourceManager.getString(StringResourceIds.feedbackReasonOther),
            isCustomReason = true,
        ),
    )

    /**
     * Only MONTH and YEAR map across; null and any other value give null.
     */
    private fun mapPeriodType(type: SubscriptionPeriodType?): SubscriptionFeedbackPeriodType? =
        when (type) {
            SubscriptionPeriodType.MONTH -> SubscriptionFeedbackPeriodType.MONTH
            SubscriptionPeriodType.YEAR -> SubscriptionFeedbackPeriodType.YEAR
            else -> null
        }
}
