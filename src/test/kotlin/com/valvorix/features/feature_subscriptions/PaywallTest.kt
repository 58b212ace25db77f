/*
 * Opens the subscription paywall fragment as the app hosts it. The host application serves
 * SubscriptionDependencies through its dependency map, and the three interactors the paywall uses
 * pass straight to the subscriptions manager built from the shared settings and utilities.
 * Navigation and analytics calls are recorded as strings, with any PaywallScreenAnalytics argument
 * reduced to its placement id. The test activates Adapty before building the manager, waits for
 * the screen's first analytics call, presses back, and expects a goBack plus a close-click event
 * carrying the same placement.
 */
package com.valvorix.features.feature_subscriptions

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.adapty.Adapty
import com.adapty.models.AdaptyConfig
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPaywallInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionViewConfigurationInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetUserActiveSubscriptionPeriodsInteractor
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionPurchasedInteractor
import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.PaywallScreenAnalytics
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_remote_settings.di.RemoteSettingsComponentHolder
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.core.core_subscriptions.di.SubscriptionsComponent
import com.valvorix.core.core_subscriptions.di.SubscriptionsDependencies
import com.valvorix.features.feature_subscriptions.di.SubscriptionDependencies
import com.valvorix.features.feature_subscriptions.presentation.screen.SubscriptionFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = PaywallTest.HostApp::class)
class PaywallTest {

    /**
     * The fragment looks its dependencies up through the application, so the test replaces this
     * map before opening the screen; it starts empty.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    @Test
    fun anUnpaidUserGetsThePlacementsPaywallAndCloseGoesBack() {
        val utils = buildAppComponent()
        val settings = buildSettingsComponent()
        // Activated before the subscriptions component is built, with a fixed customer user id.
        Adapty.activate(RuntimeEnvironment.getApplication(), AdaptyConfig.Builder("app").withCustomerUserId("device-1").build())
        val billing = SubscriptionsComponent.getOrCreate(object : SubscriptionsDependencies {
            override fun mainSettings() = settings.mainSettings
            override fun remoteSettings() = RemoteSettingsComponentHolder.get().create().getRemoteConfigSource()
            override fun networkSettings() = settings.networkSettings
            override fun dateProvider() = utils.dateUtils
            override fun coroutineDispatchers() = utils.dispatchers
            override fun activitiesWatcher() = utils.activitiesWatcher
            override fun eventMediator() = utils.eventMediator
            // Granting premium always succeeds and does nothing, so this step never fails during
            // the test.
            override fun user() = object : AddPremiumForCurrentUserInteractor {
                override suspend fun execute(profileId: String) = Result2.Success(Unit)
            }
        }).subscriptionsManager
        val navigation = mutableListOf<String>()
        val analytics = mutableListOf<String>()
        val deps = object : SubscriptionDependencies {
            // Reporting a purchase does nothing here.
            override fun getSubscriptionRepository() = object : SubscriptionPurchasedInteractor {
                override suspend fun execute(vendorProductId: String) = Unit
            }
            override fun getAppTypeHolder() = utils.appTypeHolder
            override fun getResourceManager() = utils.resourceManager
            // Each call is stored as the method name followed by its arguments; the lambda turns a
            // PaywallScreenAnalytics into its placement id and any other argument into its string
            // form, giving entries such as "trackScreen catfish_promo".
            override fun getNavigation() = recordCalls(NavigationRouter::class.java, navigation) { (it as? PaywallScreenAnalytics)?.param?.placementId ?: "$it" }
            override fun getSubscriptionChecker() = object : GetSubscriptionPaywallInteractor {
                // Loading the paywall calls the manager's updateSubscription with the requested id
                // and an empty second argument.
                override suspend fun execute(id: String) = billing.updateSubscription(id, "")
            }
            override fun getUseCase() = object : GetSubscriptionViewConfigurationInteractor {
                // The view configuration for a subscription comes from the manager's
                // saveSubscription.
                override suspend fun execute(subscription: SubscriptionModel) = billing.saveSubscription(subscription)
            }
            override fun getRouter() = object : GetUserActiveSubscriptionPeriodsInteractor {
                // The user's active subscription periods come from the manager's
                // loadSubscriptions.
                override suspend fun execute() = billing.loadSubscriptions()
            }
            override fun getAnalytics() = recordCalls(AnalyticsTracker::class.java, analytics) { (it as? PaywallScreenAnalytics)?.param?.placementId ?: "$it" }
            override fun getEventMediator() = utils.eventMediator
        }
        (RuntimeEnvironment.getApplication() as HostApp).dependencies = mapOf(SubscriptionDependencies::class.java to Provider { deps })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val paywall = SubscriptionFragment.newInstance("catfish_promo")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, paywall).commitNow()
        // Up to 300 rounds, each draining the main looper and sleeping 10 ms; once the first
        // analytics call lands, the remaining rounds do nothing.
        repeat(300) {
            if (analytics.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        // Exactly one call so far: the screen view for the placement passed to newInstance.
        assertEquals(listOf("trackScreen catfish_promo"), analytics)

        // Back is pressed on the fragment directly rather than through the activity.
        paywall.handleBackPress()
        // Same polling as above but with 100 rounds, stopping once a goBack has been recorded.
        repeat(100) {
            if ("goBack" !in navigation) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        // Back produces exactly one navigation call and nothing else.
        assertEquals(listOf("goBack"), navigation)
        // The close click is the last analytics call, sent through event with category "paywall",
        // action "click_close", the placement id as label and a null value.
        assertEquals("event paywall click_close catfish_promo null", analytics.last())
    }
}
