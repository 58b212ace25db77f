package com.valvorix.features.content.feature_content_news.domain.interactor.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker

/**
 * The news screen's analytics: each call goes to the tracker as one "news" event, with the action
 * named after the call and its argument as the label.
 */
class AnalyticsInteractorImpl(private val analytics: AnalyticsTracker) : AnalyticsInteractor {

    override fun logScreenView(screenName: String) = analytics.event(CATEGORY, "screen_view", screenName, null)

    override fun logTabSelected(tabName: String) = analytics.event(CATEGORY, "tab_selected", tabName, null)

    override fun logPostClick(title: String) = analytics.event(CATEGORY, "post_click", title, null)

    override fun logVideoOpen(title: String) = analytics.event(CATEGORY, "video_open", title, null)

    // The params go out joined by commas as the event's value.
    override fun logEvent(name: String, params: List<*>, type: String) =
        analytics.event(CATEGORY, type, name, params.joinToString(","))

    override fun logNotificationsToggle(isEnabled: Boolean) =
        analytics.event(CATEGORY, "notifications_toggle", isEnabled.toString(), null)

    override fun logRefresh() = analytics.event(CATEGORY, "refresh", null, null)

    override fun logError(type: String) = analytics.event(CATEGORY, "error", type, null)

    private companion object {
        const val CATEGORY = "news"
    }
}
