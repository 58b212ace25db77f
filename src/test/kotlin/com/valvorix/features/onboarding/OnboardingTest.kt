/*
 * These Robolectric tests open the onboarding fragment in a bare FragmentActivity and drive its
 * view model through the page flow. openOnboarding first writes the stored push toggles and clears
 * the onboarding-shown flag. It then builds real settings and subscriptions components over the
 * same stores and installs an OnboardingDependencies object in HostApp's map before the fragment
 * is created. Proxy stubs and hand-written interactors append markers to the shared navigation and
 * calls lists. Each test waits on the main looper for the view model's page list, acts on it, and
 * asserts on the pages, recorded names, toasts, mediator events and the saved flag.
 */
package com.valvorix.features.onboarding

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.adapty.Adapty
import com.adapty.models.AdaptyConfig
import com.valvorix.common.common_bl.page.di.SettingsApiHolder
import com.valvorix.common.common_bl.settings.di.SettingsSource
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPaywallInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionRemoteConfigStatusInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionViewConfigurationInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionPurchasedInteractor
import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionModel
import com.valvorix.common.common_ui.presentation.compose.ComposeWindowsHost
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_auth.data.facebook.FacebookAuthSource
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_auth.presentation.google.GoogleSignInHandler
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.models.AuthResponse
import com.valvorix.core.core_remote_settings.di.RemoteSettingsComponentHolder
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.core.core_subscriptions.di.SubscriptionsComponent
import com.valvorix.core.core_subscriptions.di.SubscriptionsDependencies
import com.valvorix.features.onboarding.di.OnboardingComponentHolder
import com.valvorix.features.onboarding.di.OnboardingDependencies
import com.valvorix.features.onboarding.presentation.screen.OnboardingFragment
import com.valvorix.features.onboarding.presentation.screen.compose.OnboardingPushNotificationsView
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingPageItem
import com.valvorix.features.onboarding.presentation.screen.view_model.OnboardingViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardingTest.HostApp::class)
class OnboardingTest {

    /**
     * HostApp is the application Robolectric starts for every test here; openOnboarding replaces
     * its dependencies map with one entry mapping OnboardingDependencies to a Provider.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * Each call on the proxy appends the method name to calls and returns null, so the stub fits
     * methods whose result is ignored. A method with a primitive return type would throw on that
     * null. Without a list argument a fresh one is used, so those calls are recorded nowhere a
     * test reads.
     */
    private fun <T> stub(type: Class<T>, calls: MutableList<String> = mutableListOf()): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ -> calls += method.name; null } as T

    private val utils = buildAppComponent()
    private val core = buildSettingsComponent()
    /**
     * navigation receives the NavigationRouter stub's method names; tests filter it for names
     * starting with "show" to see which screen was opened.
     */
    private val navigation = mutableListOf<String>()
    /**
     * calls receives the "premium" and "paywall" markers written by the interactors below, and the
     * auth proxy's "name:arg" entries in the sign-in test.
     */
    private val calls = mutableListOf<String>()

    @After
    fun release() = OnboardingComponentHolder.release() // the component outlives a test otherwise

    /**
     * Opens the onboarding screen the way the app does; [premium] is what the billing check answers when set,
     * [pushOn] the stored push toggles, [paywallStatus] the remote config's answer on the paywall.
     */
    private fun openOnboarding(
        premium: Boolean? = null,
        auth: AuthInteractor = stub(AuthInteractor::class.java),
        pushOn: Boolean = true,
        paywallStatus: Result2<Boolean> = Result2.Success(true),
    ): OnboardingViewModel {
        // The writes run to completion before the fragment exists. Push toggles set to pushOn
        // decide whether a notification page appears, and a cleared onboarding flag lets tests
        // check that it ends up true.
        runBlocking {
            core.userSettings.setNewsNotificationsOn(pushOn)
            core.userSettings.setMatchEventsNotificationsOn(pushOn)
            core.userSettings.setSocialNotificationsOn(pushOn)
            core.mainSettings.setOnboardingShownFlag(false)
        }
        // The settings interactors are built over the same core stores written above, so they read
        // the flags this method just set.
        val settings = SettingsApiHolder.create(object : SettingsSource {
            override fun userDataSource() = core.userSettings
            override fun mainSettings() = core.mainSettings
            override fun resultHandler() = utils.resultHandler
            override fun remoteConfigSource() = RemoteSettingsComponentHolder.get().create().getRemoteConfigSource()
            override fun dateUtils() = utils.dateUtils
        })
        Adapty.activate(RuntimeEnvironment.getApplication(), AdaptyConfig.Builder("app").withCustomerUserId("device-1").build())
        // Billing is reached only when premium is null or the paywall is requested; the premium
        // grant it depends on always succeeds.
        val billing = SubscriptionsComponent.getOrCreate(object : SubscriptionsDependencies {
            override fun mainSettings() = core.mainSettings
            override fun remoteSettings() = RemoteSettingsComponentHolder.get().create().getRemoteConfigSource()
            override fun networkSettings() = core.networkSettings
            override fun dateProvider() = utils.dateUtils
            override fun coroutineDispatchers() = utils.dispatchers
            override fun activitiesWatcher() = utils.activitiesWatcher
            override fun eventMediator() = utils.eventMediator
            override fun user() = object : AddPremiumForCurrentUserInteractor {
                override suspend fun execute(profileId: String) = Result2.Success(Unit)
            }
        }).subscriptionsManager
        val deps = object : OnboardingDependencies {
            override fun analyticsTracker() = stub(AnalyticsTracker::class.java)
            override fun appTypeHolder() = utils.appTypeHolder
            override fun googleAuthenticator() = stub(GoogleSignInHandler::class.java)
            override fun facebookAuthenticator() = stub(FacebookAuthSource::class.java)
            // This is the only stub given a visible list, so navigation holds exactly the router
            // calls.
            override fun navigationRouter() = stub(NavigationRouter::class.java, navigation)
            override fun resourceManager() = utils.resourceManager
            // The current user id is whatever user settings hold, wrapped in Success.
            override fun currentUser() = object : GetCurrentUserIdInteractor {
                override suspend fun execute() = Result2.Success(core.userSettings.getUserId())
            }
            override fun subscriptionUseCase() = object : SubscriptionPurchasedInteractor {
                override suspend fun execute(vendorProductId: String) = Unit
            }
            override fun subscriptionStatus() = object : HasUserActivePremiumInteractor {
                // With premium set, the answer skips billing and records "premium". For example,
                // premium = true yields Success(true) and calls = ["premium"]. With null,
                // billing.setAutoRenew answers instead.
                override suspend fun execute(onlyAutoRenewing: Boolean) =
                    premium?.let { calls += "premium"; Result2.Success(it) } ?: billing.setAutoRenew(onlyAutoRenewing)
            }
            override fun subscriptionInteractor() = object : GetSubscriptionPaywallInteractor {
                // "paywall" is appended only after the billing call returns, so its presence shows
                // the paywall was requested and completed.
                override suspend fun execute(id: String) = billing.updateSubscription(id, "").also { calls += "paywall" }
            }
            override fun subscriptionRepository() = object : GetSubscriptionViewConfigurationInteractor {
                override suspend fun execute(subscription: SubscriptionModel) = billing.saveSubscription(subscription)
            }
            override fun settingsRepository() = settings.getPushSettingsInteractor
            override fun settingsUseCase() = settings.saveOnboardingIsShownInteractor
            override fun authInteractor() = auth
            override fun settingsInteractor() = settings.checkShouldShowFacebookAuthInteractor
            override fun subscriptionPurchase() = object : GetSubscriptionRemoteConfigStatusInteractor {
                // The remote config answer is returned unchanged; passing an Error is how the last
                // test makes a load step fail.
                override suspend fun execute() = paywallStatus
            }
            override fun eventMediator() = utils.eventMediator
        }
        (RuntimeEnvironment.getApplication() as HostApp).dependencies = mapOf(OnboardingDependencies::class.java to Provider { deps })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = OnboardingFragment.newInstance()
        // commitNow attaches the fragment synchronously, so it has created its view model before
        // the lookup below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The lookup uses the fragment's own ViewModelStore, which is where the instance the
        // fragment uses is held.
        return ViewModelProvider(fragment)[OnboardingViewModel::class.java]
    }

    @Test
    fun aNewUserPagesThroughSignInAndPaywallThenTheSessionStarts() {
        var sessionStarted = false
        // The observer starts before the screen opens so it cannot miss the event. first()
        // completes on the first "start_session" event and then sets the flag.
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch { utils.eventMediator.observe("start_session").first(); sessionStarted = true }

        val onboarding = openOnboarding()
        // push notifications are on, so there is no notification page
        waitForMain { onboarding.container.stateFlow.value.pages.size == 2 }
        val pages = onboarding.container.stateFlow.value.pages
        assertTrue(pages.toString(), pages[0] is OnboardingPageItem.AuthPageItem)
        assertEquals(OnboardingPageItem.PaywallPage, pages[1])
        // The paywall configuration loaded for onboarding carries the id "onboarding".
        assertEquals("onboarding", onboarding.container.stateFlow.value.paywallConfiguration?.paywallViewConfiguration?.id)

        // Each page is selected, its state change awaited, then skipped. Skipping page 1, the last
        // page, ends onboarding, which should start the session and open the main screen.
        for (page in 0..1) {
            onboarding.onPageSelected(page)
            waitForMain { onboarding.container.stateFlow.value.currentPage == page }
            onboarding.onSkipClick()
        }
        waitForMain { sessionStarted && "showMainScreenChain" in navigation }
        // Exactly one "show" call happened, so no other screen was opened on the way.
        assertEquals(listOf("showMainScreenChain"), navigation.filter { it.startsWith("show") })
        assertTrue(sessionStarted)
        // Finishing onboarding saved the shown flag as true.
        assertTrue(runBlocking { core.mainSettings.getOnboardingShownFlag() })
    }

    @Test
    fun aUserWithPremiumIsShownNoPaywall() {
        val onboarding = openOnboarding(premium = true)

        waitForMain { "premium" in calls }
        waitForMain { false } // let the load finish
        // With premium, only the sign-in page is built and no paywall configuration is loaded.
        assertEquals(listOf(OnboardingPageItem.AuthPageItem::class.java), onboarding.container.stateFlow.value.pages.map { it.javaClass })
        assertEquals(null, onboarding.container.stateFlow.value.paywallConfiguration)
        assertEquals(listOf("premium"), calls) // the paywall is never requested
    }

    @Test
    fun aMissingTokenOrAFailedSignInShowsTheAuthErrorAndAnEmptyTokenDoesNothing() {
        // Every auth call records "method:firstArg". googleAuth succeeds; any other method fails
        // with "refused".
        val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthInteractor::class.java)) { _, method, args ->
            calls += method.name + ":" + args[0]
            if (method.name == "googleAuth") Result2.Success(AuthResponse("u1", "Fan", "", "t")) else Result2.Error(IllegalStateException("refused"))
        } as AuthInteractor
        val onboarding = openOnboarding(auth = auth)
        waitForMain { onboarding.container.stateFlow.value.pages.size == 2 }
        // Entries from loading the screen are dropped so only the sign-in actions below are
        // compared.
        calls.clear()

        // A null Google token reaches no auth call and shows a toast. An empty Facebook token does
        // nothing. The "fb" token calls facebookAuth, which is refused and shows the second toast.
        onboarding.googleAuth(null)
        onboarding.facebookAuth("")
        onboarding.facebookAuth("fb")
        waitForMain { ShadowToast.shownToastCount() == 2 }
        // The successful Google sign-in adds no toast and opens no screen, as the checks below
        // confirm.
        onboarding.googleAuth("g")
        waitForMain { "googleAuth:g" in calls }
        waitForMain { false }

        assertEquals(listOf("facebookAuth:fb", "googleAuth:g"), calls)
        assertEquals(2, ShadowToast.shownToastCount()) // null token and the refused sign-in; the success shows none
        assertTrue(navigation.none { it.startsWith("show") })
    }

    @Test
    fun withPushOffTheNotificationPageComesBetweenSignInAndPaywallAndItsButtonSubscribesToAll() {
        // This listens for the subscribe-all event the same way the first test listens for the
        // session start.
        var subscribed = false
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch { utils.eventMediator.observe("subscribe_to_all_push_notifications").first(); subscribed = true }

        val onboarding = openOnboarding(pushOn = false)
        // With the push toggles off, a third page appears between sign-in and paywall.
        waitForMain { onboarding.container.stateFlow.value.pages.size == 3 }
        val pages = onboarding.container.stateFlow.value.pages
        assertEquals(
            listOf(OnboardingPageItem.AuthPageItem::class.java, OnboardingPageItem.NotificationPageItem::class.java, OnboardingPageItem.PaywallPage::class.java),
            pages.map { it.javaClass },
        )

        onboarding.onPageSelected(1)
        waitForMain { onboarding.container.stateFlow.value.currentPage == 1 }
        // The enable button publishes "subscribe_to_all_push_notifications" on the event mediator,
        // which the listener above awaits.
        onboarding.onPushEnableClick()
        waitForMain { subscribed }
        assertTrue(subscribed)
        assertTrue(navigation.none { it.startsWith("show") }) // not the last page: onboarding goes on
    }

    @Test
    fun theNotificationPagesButtonReadsItsAction() {
        val onboarding = openOnboarding(pushOn = false)
        waitForMain { onboarding.container.stateFlow.value.pages.size == 3 }
        // The notification page state the view model built is rendered on its own below, so only
        // the button wiring is tested.
        val page = onboarding.container.stateFlow.value.pages[1] as OnboardingPageItem.NotificationPageItem
        var enabled = false
        val windows = ComposeWindowsHost()
        windows.show { OnboardingPushNotificationsView(state = page, visible = true, onSkipPageClick = {}, onPushEnableClick = { enabled = true }) }

        // The button is found by its visible text and tapped, which must invoke the
        // onPushEnableClick lambda.
        windows.tap("Turn on notifications")
        assertTrue(enabled)
        windows.close()
    }

    @Test
    fun aFailedStepLeavesTheOnboardingForTheMainScreenWithTheFlagSaved() {
        // The remote config check fails, so the load stops before the paywall step.
        val onboarding = openOnboarding(paywallStatus = Result2.Error(IllegalStateException("no remote config")))

        // A failed step sends the user to the main screen just as finishing the pages does.
        waitForMain { "showMainScreenChain" in navigation }
        assertEquals(listOf("showMainScreenChain"), navigation.filter { it.startsWith("show") })
        // the sign-in page was added before the failing step; the paywall is never asked for
        assertEquals(listOf(OnboardingPageItem.AuthPageItem::class.java), onboarding.container.stateFlow.value.pages.map { it.javaClass })
        // The paywall interactor never ran, since "paywall" would otherwise be in calls.
        assertTrue("paywall" !in calls)
        // The onboarding flag is saved even though the flow failed.
        assertTrue(runBlocking { core.mainSettings.getOnboardingShownFlag() })
    }
}
