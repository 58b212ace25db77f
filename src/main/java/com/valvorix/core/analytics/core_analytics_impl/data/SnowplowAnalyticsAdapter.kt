/*
 * Configures a Snowplow tracker in its constructor, then forwards screens, deep links and
 * structured events to it, logging each call first. All setup runs in init. A global context
 * carrying the locale and push token is attached to tracked events, and a subject with the user id
 * is added only when that id is non-empty. The tracking methods keep no reference to the tracker
 * they created. On every call they look up Snowplow.defaultTracker and send nothing when it is
 * null.
 */
package com.valvorix.core.analytics.core_analytics_impl.data

import android.app.Application
import com.google.gson.Gson
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.configuration.Configuration
import com.snowplowanalytics.snowplow.configuration.EmitterConfiguration
import com.snowplowanalytics.snowplow.configuration.GlobalContextsConfiguration
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.emitter.BufferOption
import com.snowplowanalytics.snowplow.event.DeepLinkReceived
import com.snowplowanalytics.snowplow.event.ScreenView
import com.snowplowanalytics.snowplow.event.Structured
import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import com.snowplowanalytics.snowplow.tracker.DevicePlatform
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsAdapter
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsProperties
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsScreen
import java.util.UUID

class SnowplowAnalyticsAdapter(
    private val gson: Gson = Gson().newBuilder().create(),
    userId: String,
    pushToken: String,
    local: String,
    app: Application,
) : AnalyticsAdapter {

    private companion object Defaults {
        /**
         * Custom path used for POST requests to the collector endpoint instead of the library
         * default.
         */
        const val POST_PATH = "tracker"
    }

    init {
        val globalDataMap = mapOf(
            "local" to local,
            "push_token" to pushToken,
        )
        // Locale and push token travel together as one self-describing JSON entity. Both are
        // captured once at construction, so later changes to either are not reflected in events.
        val snowplow = SelfDescribingJson("iglu:ru.pelrorex/user_data", globalDataMap)
        val globalContext =
            GlobalContext(listOf(snowplow))

        val configurations = mutableListOf<Configuration>()
        // Registered under a tag so the tracker adds the user_data entity to the events it tracks.
        configurations += GlobalContextsConfiguration(
            mutableMapOf("user_data_tag" to globalContext),
        )
        // An empty userId leaves the subject unconfigured, so events go out with no user id rather
        // than an empty one.
        if (userId.isNotEmpty()) {
            configurations += SubjectConfiguration()
                .userId(userId)
        }

        val networkConfig = NetworkConfiguration("https://analytics.collector.example")
        networkConfig.customPostPath(POST_PATH)
        // Automatic screen-view and exception tracking are off, so only the explicit calls below
        // produce events. The namespace is the app's package name, and payloads are sent without
        // base64 encoding.
        val trackerConfig = TrackerConfiguration(app.packageName)
            .base64encoding(false)
            .screenViewAutotracking(false)
            .exceptionAutotracking(false)
            .devicePlatform(DevicePlatform.Mobile)
            .applicationContext(true)
            .platformContext(true)

        // LargeGroup batches queued events into bigger requests before sending.
        val bufferOption = EmitterConfiguration()
            .bufferOption(BufferOption.LargeGroup)

        // The configuration list is spread into the vararg, so the subject is included only when
        // it was added above.
        Snowplow.createTracker(
            app,
            "snowplow tracker",
            networkConfig,
            trackerConfig,
            bufferOption,
            *configurations.toTypedArray(),
        )
    }

    override fun trackScreen(analyticsScreen: AnalyticsScreen) {
        // The whole screen object, serialized to JSON, becomes the screen name. Each call gets a
        // fresh random UUID as the screen id, so two views of the same screen never share an id.
        val screenEvent = gson.toJson(analyticsScreen)
        Logger.instance.log("Analytics screen: $screenEvent")
        Snowplow.defaultTracker?.track(ScreenView(screenEvent, UUID.randomUUID()))
    }

    override fun trackProperties(properties: AnalyticsProperties) {
        Logger.instance.log("Analytics screen: $properties")
    }

    override fun trackDeepLink(link: String, utmParams: String) {
        Logger.instance.log("Analytics deepLinks event link:$link utmParams:$utmParams}")
        // utmParams is sent as the referrer of the deep-link event.
        Snowplow.defaultTracker?.track(
            DeepLinkReceived(link)
                .referrer(utmParams),
        )
    }

    override fun trackEvent(analyticsEvent: AnalyticsEvent) {
        Logger.instance.log("Analytics event: {\"category\":\"${analyticsEvent.category}\",\"name\":\"${analyticsEvent.action}\",\"label\":\"${analyticsEvent.label}\",\"value\":\"${analyticsEvent.value}\"}")
        // Label and value are optional and set only when non-null. The value goes into the
        // structured event's property field, not its value field.
        Snowplow.defaultTracker?.let { tracker ->
            val atomicEvent = Structured(
                analyticsEvent.category,
                analyticsEvent.action,
            )

            analyticsEvent.label?.let {
                atomicEvent.label(it)
            }

            analyticsEvent.value?.let {
                atomicEvent.property(it)
            }

            tracker.track(atomicEvent)
        }
    }
}
