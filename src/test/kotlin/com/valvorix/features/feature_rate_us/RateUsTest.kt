/*
 * Builds the rate-us feature component over the app's shared utilities and main settings, with an
 * analytics tracker that records each tracked event as "action/label", then walks one user's
 * history through it. The session number written into startup data drives what the eligibility
 * check returns. The test expects the banner at session 39, no banner right after a close, the
 * banner again by session 64, and no banner at all once the review was requested. Steps run in the
 * order shown because each one changes what the next eligibility check returns.
 */
package com.valvorix.features.feature_rate_us

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsProperties
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsScreen
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.core.core_settings.domain.models.AppStartupModel
import com.valvorix.features.feature_rate_us.di.FeatureRateUsComponent
import com.valvorix.features.feature_rate_us.di.RateUsDependencies
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RateUsTest {

    @Test
    fun bannerShowsAfterEnoughSessionsHidesWhenClosedAndNeverAfterRating() = runBlocking {
        val utils = buildAppComponent()
        val settings = buildSettingsComponent().getMainSettings()
        val events = mutableListOf<String>()
        val rateUs = FeatureRateUsComponent.create(object : RateUsDependencies {
            override fun getResultHandler() = utils.resultHandler
            override fun getSettings() = settings
            override fun getAppTypeHolder() = utils.appTypeHolder
            override fun getAnalytics() = object : AnalyticsTracker {
                override fun setUserProperties(analyticsProperties: AnalyticsProperties?) = Unit
                override fun trackLink(link: String?, utmParams: String?) = Unit
                // Only trackEvent records anything; the other tracker methods do nothing, so the
                // final list holds exactly the events the rate-us analytics sends.
                override fun trackEvent(analyticsEvent: AnalyticsEvent) { events += "${analyticsEvent.action}/${analyticsEvent.label}" }
                override fun event(category: String?, action: String?, label: String?, value: String?) = Unit
                override fun trackScreen(analyticsScreen: AnalyticsScreen?) = Unit
            }
        })
        // Writes startup data whose last field is the given number; the three flags stay false on
        // every call.
        suspend fun startSession(number: Int) = settings.setStartupData(AppStartupModel(false, false, false, number))

        startSession(39)
        assertEquals(Result2.Success(true), rateUs.rateUsEligibility.checkEligibility())
        rateUs.rateUsDismiss.incrementCounter() // closed in session 40
        // Counting the close and tracking it are separate calls; only this one puts "close/banner"
        // into events.
        rateUs.rateUsAnalytics.trackClose()
        assertEquals(Result2.Success(false), rateUs.rateUsEligibility.checkEligibility())
        // Twenty-five sessions after 39, the check is expected to turn true again despite the
        // earlier close.
        startSession(64)
        assertEquals(Result2.Success(true), rateUs.rateUsEligibility.checkEligibility())
        rateUs.rateUsCounter.dismiss() // "yes": the in-app review was requested
        rateUs.rateUsAnalytics.trackPositive()
        // Even a much later session must keep the banner hidden once the review was requested
        // through dismiss().
        startSession(200)
        assertEquals(Result2.Success(false), rateUs.rateUsEligibility.checkEligibility())
        // Exactly two events in order: the close, then the positive click; the eligibility checks
        // themselves send nothing.
        assertEquals(listOf("close/banner", "click/yes"), events)
    }
}
