/*
 * Drives the subscriptions manager built by SubscriptionsComponent over the shared settings core,
 * the remote config source and a user interactor that only records profile ids. Adapty is
 * activated with a fixed customer id, and its profile is set by reflection to model an unpaid user
 * or one with an active access level. After each test the profile is reset to null, so the next
 * test starts unpaid; the manager then reports premium status, active subscriptions, auto-renew
 * answers and the active-subscription flag that network settings report.
 */
package com.valvorix.core.core_subscriptions

import com.adapty.Adapty
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyProfile
import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_remote_settings.di.RemoteSettingsComponentHolder
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.core.core_subscriptions.di.SubscriptionsComponent
import com.valvorix.core.core_subscriptions.di.SubscriptionsDependencies
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PremiumSubscriptionsTest {

    private fun manager() = run {
        val utils = buildAppComponent()
        val settings = buildSettingsComponent()
        // Activated on every call, before the component is fetched; the customer user id is the id
        // the first test expects back from clearSubscriptions.
        Adapty.activate(
            RuntimeEnvironment.getApplication(),
            AdaptyConfig.Builder("app").withCustomerUserId("device-1").build(),
        )
        SubscriptionsComponent.getOrCreate(object : SubscriptionsDependencies {
            override fun mainSettings() = settings.mainSettings
            override fun remoteSettings() = RemoteSettingsComponentHolder.get().create().getRemoteConfigSource()
            override fun networkSettings() = settings.networkSettings
            override fun dateProvider() = utils.dateUtils
            override fun coroutineDispatchers() = utils.dispatchers
            override fun activitiesWatcher() = utils.activitiesWatcher
            override fun eventMediator() = utils.eventMediator
            override fun user() = object : AddPremiumForCurrentUserInteractor {
                override suspend fun execute(profileId: String): Result2<Unit> {
                    // Records the id and reports success, so binding premium to the user never
                    // fails here.
                    boundProfiles += profileId
                    return Result2.Success(Unit)
                }
            }
        }).subscriptionsManager
    }

    /** Test-only: the billing stand-in's profile, set from here (null: unpaid again). */
    private fun setBillingProfile(profile: AdaptyProfile?) {
        // Sets the field named profile on the Adapty class; set(null, …) relies on that field
        // being static, and getDeclaredField throws NoSuchFieldException if the name does not
        // match.
        Adapty::class.java.getDeclaredField("profile").apply { isAccessible = true }.set(null, profile)
    }

    private companion object {
        // the component, and so the manager, is made once for all tests
        val boundProfiles = mutableListOf<String>()
    }

    @After
    fun unpaidAgain() = setBillingProfile(null)

    @Test
    fun withoutAPurchaseTheUserHasNoPremium() = runBlocking {
        val manager = manager()
        assertEquals(Result2.Success(false), manager.refreshSubscriptions())
        assertEquals(Result2.Success(emptyList<Any>()), manager.getActiveSubscriptions())
        assertEquals(Result2.Success(false), manager.setAutoRenew(false))
        // The flag is read through buildSettingsComponent rather than through the manager.
        assertFalse(buildSettingsComponent().networkSettings.hasActiveSubscription())
        // the billing profile's id, which the callers bind to the signed-in user
        assertEquals(Result2.Success("device-1"), manager.clearSubscriptions())
    }

    @Test
    fun anActiveAccessLevelIsPremiumUntilItStopsRenewing() = runBlocking {
        // Set before manager() so the profile is in place when the manager is fetched; willRenew =
        // false is what the test expects to surface as isCanceled.
        setBillingProfile(
            AdaptyProfile(
                profileId = "device-1",
                accessLevels = mapOf(
                    "premium" to AdaptyProfile.AccessLevel(
                        id = "premium", isActive = true, vendorProductId = "premium_month",
                        activatedAt = "2024-01-01T00:00:00.000000Z", willRenew = false,
                    ),
                ),
            ),
        )
        val manager = manager()
        assertEquals(Result2.Success(true), manager.refreshSubscriptions())
        assertTrue(buildSettingsComponent().networkSettings.hasActiveSubscription())
        // The cast throws ClassCastException if the lookup fails, and !! fails if no subscription
        // matches the vendor product id.
        val active = (manager.findSubscription("premium_month") as Result2.Success).data!!
        assertTrue(active.isCanceled)
        // a subscription that will not renew does not count where renewal is asked for
        assertEquals(Result2.Success(false), manager.setAutoRenew(true))
    }
}
