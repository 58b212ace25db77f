package com.valvorix.common.common_main.domain.interactor.analytics

import com.valvorix.common.common_main.domain.analytics.AppLaunchEvent
import com.valvorix.common.common_main.domain.analytics.CatfishAdShowEvent
import com.valvorix.common.common_main.domain.analytics.CatfishPromoShowEvent
import com.valvorix.common.common_main.domain.analytics.FeedbackPopupCloseEvent
import com.valvorix.common.common_main.domain.analytics.LanguageChangeEvent
import com.valvorix.common.common_main.domain.analytics.PushEvent
import com.valvorix.common.common_main.domain.analytics.RestartAppDialogCloseEvent
import com.valvorix.common.common_main.domain.analytics.SubscriptionFeedbackAnalytics
import com.valvorix.common.common_main.presentation.feedback_subscription.model.SubscriptionCancelFeedbackUIModel
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AdvertisementAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.AdvertisementAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.AdvertisementScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.BottomNavBarAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.CatfishAdCloseEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.CatfishPromoCloseEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.CatfishPromoSubscribeEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.FeedbackPopupShownEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.FeedbackSendClickEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.RestartAppDialogClickEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ShowRestartAppDialogEvent

internal class AnalyticsInteractorImpl(
    private val analytics: AnalyticsTracker,
) : AnalyticsInteractor {

    private companion object

    /**
     * The boolean becomes the string value "yes" or "no" expected by the event.
     */
    override fun trackRestartAppDialogClick(confirmed: Boolean) {
        analytics.trackEvent(
            event = RestartAppDialogClickEvent(
                value = if (confirmed) "yes" else "no",
            )
        )
    }

    override fun trackRestartAppDialogShown() {
        analytics.trackEvent(
            event = ShowRestartAppDialogEvent(),
        )
    }

    /**
     * Match, social and content opens share one PushEvent with action "open" and differ only by
     * source.
     */
    override fun trackMatchOpen(id: String) {
        analytics.trackEvent(event = PushEvent(id = id, action = "open", source = "match"))
    }

    override fun trackFeedbackSend(input: String) {
        analytics.trackEvent(event = FeedbackSendClickEvent(input))
    }

    override fun trackCatfishPromoSubscribe() {
        analytics.trackEvent(event = CatfishPromoSubscribeEvent())
    }

    override fun trackCatfishAdClose() {
        analytics.trackEvent(event = CatfishAdCloseEvent())
    }

    override fun trackCatfishAdShow() {
        analytics.trackEvent(event = CatfishAdShowEvent())
    }

    override fun trackCatfishPromoClose() {
        analytics.trackEvent(event = CatfishPromoCloseEvent())
    }

    override fun trackAppLaunch() {
        analytics.trackEvent(event = AppLaunchEvent())
    }

    override fun trackCatfishPromoShow() {
        analytics.trackEvent(event = CatfishPromoShowEvent())
    }

    override fun trackSocialOpen(id: String) {
        analytics.trackEvent(event = PushEvent(id = id, action = "open", source = "social"))
    }

    override fun trackBottomTabClick(tab: BottomTabs) {
        // Tabs not mapped here make the method return without sending any event, so a new tab
        // stays untracked until it gets a destination.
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
            event = BottomNavBarAnalyticsEvent(
                destination = destination,
            )
        )
    }

    /**
     * Any code other than the UK one, including unknown codes, is reported as "ru".
     */
    override fun trackLanguageChange(language: String) {
        analytics.trackEvent(
            event = LanguageChangeEvent(
                value = if (language == LanguageValue.UK.languageCode) "uk" else "ru",
            )
        )
    }

    override fun trackRestartAppDialogClose() {
        analytics.trackEvent(event = RestartAppDialogCloseEvent())
    }

    /**
     * Example: link "a/b", utmParams "?utm_source=app" gives url "a/b?utm_source=app" and params
     * "utm_source=app". With empty utmParams the url is the bare link and params is empty.
     */
    override fun trackLink(link: String, utmParams: String) {
        // utm params are appended to the link and also passed without their leading separator
        analytics.trackOpenLink(
            url = if (utmParams.isNotEmpty()) "$link$utmParams" else link,
            params = if (utmParams.isNotEmpty()) utmParams.substring(1) else utmParams,
        )
    }

    /**
     * The app-open ad's appearance is reported as a screen, while its close is reported as an
     * event. Both use the type "appOpen".
     */
    override fun trackAppOpenAdvertisement() {
        analytics.trackScreen(
            screen = AdvertisementScreenAnalytics(
                AdvertisementAnalyticsParam(advertisementType = "appOpen")
            ),
        )
    }

    /**
     * This advertisementType must stay equal to the one passed to trackScreen, so shows and closes
     * can be matched.
     */
    override fun trackAppOpenAdvertisementClose() {
        analytics.trackEvent(
            event = AdvertisementAnalyticsEvent(
                action = "close",
                advertisementType = "appOpen",
            )
        )
    }

    override fun trackContentOpen(id: String) {
        analytics.trackEvent(event = PushEvent(id = id, action = "open", source = "content"))
    }

    override fun trackFeedbackPopupClose() {
        analytics.trackEvent(event = FeedbackPopupCloseEvent())
    }

    /**
     * Building the event from the feedback model is left to SubscriptionFeedbackAnalytics.
     */
    override fun trackFeedbackSubscription(feedback: SubscriptionCancelFeedbackUIModel) {
        analytics.trackEvent(
            event = SubscriptionFeedbackAnalytics.toAnalyticsEvent(feedback)
        )
    }

    override fun trackFeedbackPopupShown() {
        analytics.trackEvent(event = FeedbackPopupShownEvent())
    }

}
