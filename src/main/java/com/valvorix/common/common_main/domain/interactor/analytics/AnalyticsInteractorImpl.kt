/*
 * Turns the app's UI and lifecycle actions into analytics events and screen views and forwards
 * each one to a single AnalyticsTracker. Every method builds one event object and makes one
 * tracker call. Most events carry no data, and the others get fixed string values here: dialog
 * answers, bottom-tab destinations, language labels and push-open labels. The class holds no state
 * of its own, so the methods can be called in any order.
 */
package com.valvorix.common.common_main.domain.interactor.analytics

import com.valvorix.common.common_main.domain.analytics.AppLaunchEvent
import com.valvorix.common.common_main.domain.analytics.CatfishAdShowEvent
import com.valvorix.common.common_main.domain.analytics.CatfishPromoShowEvent
import com.valvorix.common.common_main.domain.analytics.FeedbackPopupCloseEvent
import com.valvorix.common.common_main.domain.analytics.LanguageChangeEvent
import com.valvorix.common.common_main.domain.analytics.PopupLanguageViewEvent
import com.valvorix.common.common_main.domain.analytics.PushEvent
import com.valvorix.common.common_main.domain.analytics.RestartAppDialogCloseEvent
import com.valvorix.common.common_main.domain.analytics.SubscriptionFeedbackAnalytics
import com.valvorix.common.common_main.presentation.feedback_subscription.model.SubscriptionCancelFeedbackUIModel
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.ANALYTICS_CONSTANTS_MINIMIZED
import com.valvorix.core.analytics.core_analytics_api.domain.model.AdvertisementAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.AdvertisementAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.AdvertisementScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.BottomNavBarAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.CatfishAdCloseEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.CatfishPromoCloseEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.CatfishPromoSubscribeEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.CommonAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.FeedbackPopupShownEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.FeedbackSendClickEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.RestartAppDialogClickEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ShowRestartAppDialogEvent

/**
 * Each call goes straight to the injected tracker, with no buffering or filtering here.
 */
internal class AnalyticsInteractorImpl(
    private val analytics: AnalyticsTracker,
) : AnalyticsInteractor {

    /**
     * The boolean is sent as the string value "yes" or "no", not as a flag.
     */
    override fun trackRestartAppDialogClick(confirmed: Boolean) {
        analytics.trackEvent(
            RestartAppDialogClickEvent(
                value = if (confirmed) "yes" else "no",
            )
        )
    }

    override fun trackRestartAppDialogShown() {
        analytics.trackEvent(
            ShowRestartAppDialogEvent(),
        )
    }

    /**
     * Match, social and content opens all send a PushEvent named "open" with the given id, and
     * differ only by label ("match", "social", "content").
     */
    override fun trackMatchOpen(id: String) {
        analytics.trackEvent(PushEvent(id = id, name = "open", label = "match"))
    }

    override fun trackFeedbackSend(input: String) {
        analytics.trackEvent(FeedbackSendClickEvent(input))
    }

    override fun trackCatfishPromoSubscribe() {
        analytics.trackEvent(CatfishPromoSubscribeEvent())
    }

    override fun trackCatfishAdClose() {
        analytics.trackEvent(CatfishAdCloseEvent())
    }

    override fun trackCatfishAdShow() {
        analytics.trackEvent(CatfishAdShowEvent())
    }

    override fun trackCatfishPromoClose() {
        analytics.trackEvent(CatfishPromoCloseEvent())
    }

    override fun trackAppLaunch() {
        analytics.trackEvent(AppLaunchEvent())
    }

    /**
     * Collapse has no dedicated event class: it sends a generic event with category "app" and the
     * shared minimized constant as its second argument.
     */
    override fun trackAppCollapse() {
        analytics.trackEvent(CommonAnalyticsEvent("app", ANALYTICS_CONSTANTS_MINIMIZED))
    }

    override fun trackCatfishPromoShow() {
        analytics.trackEvent(CatfishPromoShowEvent())
    }

    override fun trackSocialOpen(id: String) {
        analytics.trackEvent(PushEvent(id = id, name = "open", label = "social"))
    }

    override fun trackBottomTabClick(tab: BottomTabs) {
        // Only the six listed tabs map to a destination string, such as CLUB_MATCHES to
        // "to_all_matches". Any other tab hits else and returns early, so no event is sent for it.
        val destination = when (tab) {
            BottomTabs.MAIN -> "to_main"
            BottomTabs.NEWS -> "to_news"
            BottomTabs.SEARCH -> "to_search"
            BottomTabs.POSTS -> "to_posts"
            BottomTabs.CLUB_MATCHES -> "to_all_matches"
            BottomTabs.TOURNAMENTS -> "to_tournament"
            else -> return
        }
        analytics.trackEvent(
            BottomNavBarAnalyticsEvent(
                category = destination,
            )
        )
    }

    /**
     * Only an exact match with the UK language code gives "uk". Every other code is labelled "ru",
     * so "en" would also be sent as "ru".
     */
    override fun trackLanguageChange(language: String) {
        analytics.trackEvent(
            LanguageChangeEvent(
                label = if (language == LanguageValue.UK.languageCode) "uk" else "ru",
            )
        )
    }

    override fun trackLanguagePopupShown() {
        analytics.trackEvent(PopupLanguageViewEvent())
    }

    override fun trackRestartAppDialogClose() {
        analytics.trackEvent(RestartAppDialogCloseEvent())
    }

    /**
     * For link "page" and utmParams "?a=1", the tracker gets "page?a=1" and "a=1". Empty utmParams
     * pass the link unchanged along with an empty string. substring(1) always drops the first
     * character, whatever it is.
     */
    override fun trackLink(link: String, utmParams: String) {
        // utm params are appended to the link and also passed without their leading separator
        analytics.trackLink(
            if (utmParams.isNotEmpty()) "$link$utmParams" else link,
            if (utmParams.isNotEmpty()) utmParams.substring(1) else utmParams,
        )
    }

    /**
     * This is the only method here that records a screen through trackScreen rather than an event.
     * Its "appOpen" name matches the advertisementType used by the close event below.
     */
    override fun trackAppOpenAdvertisement() {
        analytics.trackScreen(
            AdvertisementScreenAnalytics(
                AdvertisementAnalyticsParam(name = "appOpen")
            ),
        )
    }

    override fun trackAppOpenAdvertisementClose() {
        analytics.trackEvent(
            AdvertisementAnalyticsEvent(
                action = "close",
                advertisementType = "appOpen",
            )
        )
    }

    override fun trackContentOpen(id: String) {
        analytics.trackEvent(PushEvent(id = id, name = "open", label = "content"))
    }

    override fun trackFeedbackPopupClose() {
        analytics.trackEvent(FeedbackPopupCloseEvent())
    }

    /**
     * This method does no mapping itself: SubscriptionFeedbackAnalytics.toAnalyticsEvent builds
     * the event from the UI model.
     */
    override fun trackFeedbackSubscription(feedback: SubscriptionCancelFeedbackUIModel) {
        analytics.trackEvent(
            SubscriptionFeedbackAnalytics.toAnalyticsEvent(feedback)
        )
    }

    override fun trackFeedbackPopupShown() {
        analytics.trackEvent(FeedbackPopupShownEvent())
    }

}
