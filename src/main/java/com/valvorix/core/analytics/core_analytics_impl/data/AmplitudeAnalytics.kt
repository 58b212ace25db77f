/*
 * Sends screen views and custom events to Amplitude and shares Amplitude's user and device ids
 * with Adapty. The Amplitude client is built lazily on first use. It stays null when the API key
 * resource is blank, which makes every call here a no-op. Screen data is flattened by the injected
 * mapper before sending.
 */
package com.valvorix.core.analytics.core_analytics_impl.data

import android.content.Context
import com.adapty.Adapty
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.autocaptureOptions
import com.amplitude.android.events.BaseEvent
import com.amplitude.core.ServerZone
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsAdapter
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsProperties
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsScreen
import com.valvorix.core.analytics.core_analytics_impl.R

class AmplitudeAnalytics(
    context: Context,
    appType: AppType,
    private val userId: String,
    private val deviceId: String,
    private val screenDataMapper: AnalyticsScreenMapper,
) : AnalyticsAdapter {

    private val apiKey = context.getString(R.string.amplitude_api_key)
    /**
     * Built on the first call that reads it; null means analytics are off.
     */
    private val amplitude: Amplitude? by lazy {
        createAmplitude(appType = appType, context = context)
    }

    override fun trackScreen(analyticsScreen: AnalyticsScreen) {
        val screenData = screenDataMapper.toAnalyticsEvent(analyticsScreen = analyticsScreen)
        // Only nulls are dropped. For example, class Home, name Feed, group null and group2 News
        // gives Home/Feed/News, while an empty string part still leaves a double slash.
        val screenName = listOfNotNull(
            screenData.screenClass,
            screenData.screenName,
            screenData.contentGroup,
            screenData.contentGroup2,
        ).joinToString(separator = "/")
        val event = BaseEvent().apply {
            eventType = "[Amplitude] Screen Viewed"
            eventProperties = mutableMapOf<String, Any?>("[Amplitude] Screen Name" to screenName)
        }
        amplitude?.track(event)
    }

    override fun trackProperties(properties: AnalyticsProperties) {
    }

    override fun trackDeepLink(link: String, utmParams: String) {
    }

    override fun trackEvent(analyticsEvent: AnalyticsEvent) {
        // Category becomes the event type and value goes under the key property; a null label or
        // value is kept as a null entry.
        val event = BaseEvent().apply {
            eventType = analyticsEvent.category
            eventProperties = mutableMapOf<String, Any?>(
                "action" to analyticsEvent.action,
                "label" to analyticsEvent.label,
                "property" to analyticsEvent.value,
            )
        }
        amplitude?.track(event)
    }

    /**
     * Returns this for chaining. Reading amplitude here creates the client, and ids reach Adapty
     * only if it exists. The user id is sent only when non-empty, and Adapty errors are just
     * logged.
     */
    fun applyIdentifiers() = apply {
        if (amplitude != null) {
            if (userId.isNotEmpty()) {
                Adapty.setIntegrationIdentifier("amplitude_user_id", userId) { error ->
                    error?.let { Logger.instance.logError(error) }
                }
            }
            Adapty.setIntegrationIdentifier(
                "amplitude_device_id",
                deviceId,
            ) { error ->
                error?.let { Logger.instance.logError(error) }
            }
        }
    }

    private fun createAmplitude(
        appType: AppType,
        context: Context,
    ): Amplitude? {
        if (apiKey.isBlank()) {
            return null
        }
        // One AppType value sends data to the US zone, and every other value to the EU zone.
        val zone = if (appType == AppType.LIVERPOOL_FC) ServerZone.US else ServerZone.EU
        // Queued events upload when 20 are waiting or every 50 seconds, whichever comes first;
        // sessions and app lifecycle events are captured automatically.
        val amplitude = Amplitude(
            Configuration(
                apiKey = apiKey,
                context = context,
                flushQueueSize = 20,
                flushIntervalMillis = 50000,
                serverZone = zone,
                autocapture = autocaptureOptions {
                    +sessions
                    +appLifecycles
                },
            ),
        )
        amplitude.setDeviceId(deviceId)
        if (userId.isNotBlank()) {
            amplitude.setUserId(userId)
        }
        return amplitude
    }
}
