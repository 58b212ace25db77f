/*
 * Fans analytics entities out to every AnalyticsAdapter through one shared flow collected on the
 * io scope. The public track methods emit into the flow from new coroutines, so callers never
 * wait. The collector, started in init, dispatches each entity to the adapters in list order.
 * trackLink alone skips the flow and calls the adapters directly on the caller's thread.
 */
package com.valvorix.core.analytics.core_analytics_impl.data

import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsAdapter
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEntity
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsProperties
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsScreen
import com.valvorix.core.analytics.core_analytics_api.domain.model.CommonAnalyticsEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

internal class AnalyticsImpl(
    private val appScopeProvider: MainDispatchers,
    private val analyticsAdapters: List<AnalyticsAdapter>,
) : AnalyticsTracker {

    /**
     * With no replay, an entity emitted while no collector is subscribed is lost; once 200 are
     * buffered, further emitters suspend until the collector catches up.
     */
    private val eventFlow: MutableSharedFlow<AnalyticsEntity> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 200,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    init {
        subscribeToAnalytics()
    }

    private fun subscribeToAnalytics() {
        eventFlow
            .onEach { entity ->
                analyticsAdapters.forEach { adapter ->
                    when (entity) {
                        is AnalyticsEvent -> adapter.trackEvent(entity)
                        is AnalyticsProperties -> adapter.trackProperties(entity)
                        is AnalyticsScreen -> adapter.trackScreen(entity)
                    }
                }
            }
            // Logs the failure and resubscribes, up to the retry limit
            .retry(ANALYTICS_SUBSCRIPTION_RETRY_COUNT) { cause ->
                Logger.instance.logError(cause)
                // Every cause is retried, so a throwing adapter restarts collection up to five
                // times; the sixth failure ends the collecting coroutine.
                true
            }
            .launchIn(appScopeProvider.io)
    }

    override fun trackScreen(analyticsScreen: AnalyticsScreen) {
        appScopeProvider.io.launch {
            eventFlow.emit(analyticsScreen)
        }
    }

    override fun setUserProperties(properties: AnalyticsProperties) {
        appScopeProvider.io.launch {
            eventFlow.emit(properties)
        }
    }

    /**
     * Runs synchronously on the caller's thread, outside the flow and its retry handling.
     */
    override fun trackLink(link: String, utmParams: String) {
        analyticsAdapters.forEach { adapter ->
            adapter.trackDeepLink(link, utmParams)
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        appScopeProvider.io.launch {
            eventFlow.emit(event)
        }
    }

    /**
     * Convenience over trackEvent; a null label or value passes through unchanged.
     */
    override fun event(
        category: String,
        action: String,
        label: String?,
        value: String?,
    ) {
        trackEvent(
            event = CommonAnalyticsEvent(
                category = category,
                action = action,
                label = label,
                value = value,
            ),
        )
    }

    private companion object {
        /**
         * Long because Flow.retry takes its count as a Long.
         */
        private const val ANALYTICS_SUBSCRIPTION_RETRY_COUNT = 5L
    }
}
