/*
 * Sends screen views, user properties and custom events to Firebase Analytics under the shared
 * AnalyticsAdapter contract. Screens first pass through AnalyticsScreenMapper. They become a
 * SCREEN_VIEW event whose Bundle holds only the fields the mapper filled in. Custom events are
 * logged under a name built from their category and action.
 */
package com.valvorix.core.analytics.core_analytics_impl.data

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsAdapter
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsProperties
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsScreen
import com.valvorix.core.analytics.core_analytics_api.domain.model.UserHasPremiumProperty

class FirebaseAnalyticsAdapter(
    private val context: Context,
    private val analyticsScreenDataMapper: AnalyticsScreenMapper,
) : AnalyticsAdapter {

    /**
     * Fetched on the first tracking call rather than in the constructor, so building the adapter
     * through injection does not touch Firebase.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    override fun trackScreen(analyticsScreen: AnalyticsScreen) {
        val screenData = analyticsScreenDataMapper.toAnalyticsEvent(analyticsScreen)

        // The screen class is always set, but the four optional fields are added only when
        // non-null. A screen with no name or content data therefore yields a Bundle with a single
        // entry.
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenData.screenClass)
            screenData.screenName?.let {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, it)
            }
            screenData.contentId?.let {
                putString("content_id", it)
            }
            screenData.contentGroup?.let {
                putString("content_group", it)
            }
            screenData.contentGroup2?.let {
                putString("content_group2", it)
            }
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    override fun trackProperties(properties: AnalyticsProperties) {
        // Only UserHasPremiumProperty is mapped, to the "premium_status" user property. Any other
        // property subtype falls through the when and nothing is recorded.
        when (properties) {
            is UserHasPremiumProperty -> {
                val value = if (properties.hasPremium) "active_premium" else "no_premium"
                firebaseAnalytics.setUserProperty("premium_status", value)
            }
        }
    }

    override fun trackDeepLink(link: String, utmParams: String) {
    }

    override fun trackEvent(analyticsEvent: AnalyticsEvent) {
        // The event name is category and action joined by an underscore: category "profile" with
        // action "open" logs "profile_open". The same two values are repeated as parameters
        // alongside label and value.
        val eventName = "${analyticsEvent.category}_${analyticsEvent.action}"
        val params = Bundle().apply {
            putString("category", analyticsEvent.category)
            putString( "action", analyticsEvent.action)
            putString( "label", analyticsEvent.label)
            putString( "value", analyticsEvent.value)
        }
        firebaseAnalytics.logEvent(eventName, params)
    }
}
