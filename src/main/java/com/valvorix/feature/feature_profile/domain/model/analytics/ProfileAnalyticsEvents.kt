/*
 * Declares the profile screen's analytics events as subclasses of AnalyticsEvent that take no
 * arguments, so a caller only creates an instance and hands it on. Each event fixes the profile
 * category and an action. The two tooltip events also pass the view constant as a third argument;
 * the others pass only two.
 */
package com.valvorix.feature.feature_profile.domain.model.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.ANALYTICS_CONSTANTS_PROFILE
import com.valvorix.core.analytics.core_analytics_api.domain.model.ANALYTICS_CONSTANTS_RATE_APP
import com.valvorix.core.analytics.core_analytics_api.domain.model.ANALYTICS_CONSTANTS_VIEW
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/** The profile's own events: each is one fixed action under the profile category. */
internal class PlaceTooltipShownAnalyticsEvent : AnalyticsEvent(ANALYTICS_CONSTANTS_PROFILE, "place_tooltip", ANALYTICS_CONSTANTS_VIEW)

internal class RatingTooltipShownAnalyticsEvent : AnalyticsEvent(ANALYTICS_CONSTANTS_PROFILE, "rating_tooltip", ANALYTICS_CONSTANTS_VIEW)

/**
 * This is the only event here whose action comes from a shared constant rather than a string
 * literal.
 */
internal class RateAppAnalyticsEvent : AnalyticsEvent(ANALYTICS_CONSTANTS_PROFILE, ANALYTICS_CONSTANTS_RATE_APP)

internal class StartPickImageAnalyticsEvent : AnalyticsEvent(ANALYTICS_CONSTANTS_PROFILE, "pick_image")

internal class ProfileImageSuccessLoadedAnalyticsEvent : AnalyticsEvent(ANALYTICS_CONSTANTS_PROFILE, "image_loaded")

internal class DeleteProfileImageAnalyticsEvent : AnalyticsEvent(ANALYTICS_CONSTANTS_PROFILE, "delete_image")

internal class SaveProfileChangesAnalyticsEvent : AnalyticsEvent(ANALYTICS_CONSTANTS_PROFILE, "save_changes")

internal class ShowRulesAndTermsAnalyticsEvent : AnalyticsEvent(ANALYTICS_CONSTANTS_PROFILE, "rules_and_terms")
