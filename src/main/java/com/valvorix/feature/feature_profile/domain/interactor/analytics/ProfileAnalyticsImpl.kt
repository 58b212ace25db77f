/*
 * Forwards profile-feature tracking calls to one injected AnalyticsTracker. Each method makes
 * exactly one tracker call: trackScreen with a screen model, trackEvent with an event model, or,
 * in one case, the tracker's raw event call with plain strings. The class keeps no state beyond
 * the tracker, so the methods can be called in any order and any number of times. Boolean
 * arguments are turned into fixed strings before they are sent. Ids are passed through unchanged.
 */
package com.valvorix.feature.feature_profile.domain.interactor.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProfileCommentsNewsTitleEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProfileCommentsPostTitleEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProfileCommentsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProfileCommentsTabEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProfileEditScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProfileNotificationsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProfileOtherAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProfileOtherScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProfileSelfScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProfileSettingsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdClickAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdShownAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.RestartAppDialogClickEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ShowReportDialogEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ShowRestartAppDialogEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.SubscriptionBannerAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.SubscriptionMenuAnalyticsEvent
import com.valvorix.feature.feature_profile.domain.model.analytics.DeleteProfileImageAnalyticsEvent
import com.valvorix.feature.feature_profile.domain.model.analytics.PlaceTooltipShownAnalyticsEvent
import com.valvorix.feature.feature_profile.domain.model.analytics.ProfileImageSuccessLoadedAnalyticsEvent
import com.valvorix.feature.feature_profile.domain.model.analytics.PushMessagesStateEvent
import com.valvorix.feature.feature_profile.domain.model.analytics.RateAppAnalyticsEvent
import com.valvorix.feature.feature_profile.domain.model.analytics.RatingTooltipShownAnalyticsEvent
import com.valvorix.feature.feature_profile.domain.model.analytics.SaveProfileChangesAnalyticsEvent
import com.valvorix.feature.feature_profile.domain.model.analytics.ShowRulesAndTermsAnalyticsEvent
import com.valvorix.feature.feature_profile.domain.model.analytics.StartPickImageAnalyticsEvent

/**
 * Each override builds a new model object on every call, so no event or screen instance is shared
 * between calls. The body of each method, not its name, shows which model it reports.
 */
internal class ProfileAnalyticsImpl(
    private val analytics: AnalyticsTracker,
) : ProfileAnalyticsTracker {
    /**
     * Builds the programmatic ad click event from the given ad unit id and sends it as an event.
     */
    override fun trackScreenOpened(adUnitId: String) {
        analytics.trackEvent(
            ProgrammaticAdClickAnalyticsEvent(adUnitId),
        )
    }

    /**
     * Reports the ad-shown event for the same kind of ad unit id that trackScreenOpened takes.
     */
    override fun trackButtonClicked(adUnitId: String) {
        analytics.trackEvent(ProgrammaticAdShownAnalyticsEvent(adUnitId))
    }

    override fun trackBackClicked() {
        // Uses the tracker's raw event call instead of a model: category "promo_header", action
        // "click_premium", and null for both remaining arguments.
        analytics.event("promo_header", "click_premium", null, null)
    }

    /**
     * The report dialog event pairs the user id with the fixed type "user".
     */
    override fun trackItemClicked(userId: String) {
        analytics.trackEvent(
            ShowReportDialogEvent(userId, "user"),
        )
    }

    override fun trackEditClicked() {
        analytics.trackEvent(ShowRestartAppDialogEvent())
    }

    override fun trackShareClicked() {
        analytics.trackEvent(
            PlaceTooltipShownAnalyticsEvent(),
        )
    }

    /**
     * Sent as a screen through trackScreen, not as an event, using the settings screen model with
     * no parameters.
     */
    override fun trackSettingsOpened() {
        analytics.trackScreen(ProfileSettingsScreenAnalytics())
    }

    override fun trackPostOpened(userId: String) {
        analytics.trackEvent(
            SubscriptionMenuAnalyticsEvent(userId),
        )
    }

    override fun trackRefresh() {
        analytics.trackEvent(
            RateAppAnalyticsEvent(),
        )
    }

    override fun trackTabSelected(userId: String) {
        analytics.trackEvent(SubscriptionBannerAnalyticsEvent(userId))
    }

    override fun trackLogout() {
        analytics.trackEvent(
            StartPickImageAnalyticsEvent(),
        )
    }

    /**
     * Maps true to "yes" and false to "no", so the event carries one of only these two strings.
     */
    override fun restartAppDialogClickEvent(confirmed: Boolean) {
        analytics.trackEvent(
            RestartAppDialogClickEvent(if (confirmed) "yes" else "no"),
        )
    }

    override fun trackLoginClicked() {
        analytics.trackEvent(
            SaveProfileChangesAnalyticsEvent(),
        )
    }

    override fun trackSearch(userId: String) {
        // Wraps the user id in ProfileOtherAnalyticsParam before it builds the other-profile
        // screen model, so the id reaches the tracker nested one level down.
        analytics.trackScreen(ProfileOtherScreenAnalytics(ProfileOtherAnalyticsParam(userId)))
    }

    override fun trackSubscribeClicked() {
        analytics.trackEvent(ShowRulesAndTermsAnalyticsEvent())
    }

    override fun trackPullToRefresh() {
        analytics.trackScreen(ProfileEditScreenAnalytics())
    }

    override fun trackProfileViewed(userId: String) {
        analytics.trackEvent(ProfileCommentsTabEvent(userId))
    }

    override fun trackNotificationsOpened() {
        analytics.trackEvent(DeleteProfileImageAnalyticsEvent())
    }

    override fun trackSettingsSaved() {
        analytics.trackScreen(ProfileNotificationsScreenAnalytics())
    }

    override fun trackThemeToggled() {
        analytics.trackEvent(ProfileImageSuccessLoadedAnalyticsEvent())
    }

    override fun trackLanguageChanged() {
        analytics.trackScreen(ProfileCommentsScreenAnalytics())
    }

    override fun trackNotificationToggled(enabled: Boolean) {
        // true becomes "turn_on" and false becomes "turn_off". No other value can reach the event.
        analytics.trackEvent(PushMessagesStateEvent(if (enabled) "turn_on" else "turn_off"))
    }

    override fun trackDialogDismissed() {
        analytics.trackScreen(ProfileSelfScreenAnalytics())
    }

    /**
     * Passes the news id first and the user id second, in the order the event constructor takes
     * them.
     */
    override fun trackMessageSent(newsId: String, userId: String) {
        analytics.trackEvent(
            ProfileCommentsNewsTitleEvent(newsId, userId),
        )
    }

    override fun trackReportClicked() {
        analytics.trackEvent(RatingTooltipShownAnalyticsEvent())
    }

    /**
     * Passes the post id first and the user id second. This matches the argument order used by
     * trackMessageSent.
     */
    override fun trackCommentAdded(postId: String, userId: String) {
        analytics.trackEvent(
            ProfileCommentsPostTitleEvent(postId, userId),
        )
    }
}
