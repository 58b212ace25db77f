/*
 * Opens ProfileSettingsFragment in a Robolectric activity with a ProfileDependencies proxy
 * installed on HostApp, and drives the screen's dialogs by clicking views through its binding. The
 * proxy answers each dependency getter by name from a map. The map mixes real app, settings and
 * auth objects with fixed answers: no active premium, an enabled remote config, a push settings
 * source that echoes the requested social state, and a user post source whose deleteAccount
 * returns false. The test writes the user settings before the screen opens, then finds dialogs
 * through ShadowDialog and searches their view trees with texts() and contains(). stop() releases
 * ProfileComponentHolder first, then disposes the client and stops the server.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionRemoteConfigStatusInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionSettingsVariantInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetUserActiveSubscriptionPeriodsInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.settings.AppLanguageModel
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_auth.authInteractor
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.source.PushSettingsSource
import com.valvorix.core.core_network.source.UserPostSource
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.feature.feature_profile.databinding.FragmentProfileSettingsBinding
import com.valvorix.feature.feature_profile.di.ProfileComponentHolder
import com.valvorix.feature.feature_profile.di.ProfileDependencies
import contentserver.ContentServer
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The settings screen as the app opens it (fragment, profile component, view model): the dialogs its answers open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileSettingsDialogsTest.HostApp::class)
class ProfileSettingsDialogsTest {
    /**
     * openSettings() sets this test application's dependencies map before the fragment is added,
     * so the fragment finds this test's proxy.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    private val server = ContentServer().apply { start(0) }
    private val client = serverClient(server.url(), utils)
    private val auth = authInteractor(client.first, utils, settings)

    @After
    fun stop() {
        // ProfileComponentHolder is reached statically rather than through the test instance, so
        // releasing it keeps the next test from reusing a component built from this test's
        // dependencies.
        ProfileComponentHolder.release()
        client.second.dispose()
        server.stop()
    }

    private fun dependencies(): ProfileDependencies {
        // The current language is UK and the default is EN; the supported list holds both, with
        // the current one first.
        val languages = object : LanguageRepository {
            override fun getCurrentLanguage() = AppLanguageModel(true, LanguageValue.UK)
            override fun getDefaultLanguage() = AppLanguageModel(false, LanguageValue.EN)
            override fun getSupportedLanguages() = listOf(getCurrentLanguage(), getDefaultLanguage())
        }
        // Keys must match the ProfileDependencies getter names; a getter missing here throws
        // UnsupportedOperationException from the proxy below.
        val values = mapOf<String, Any>(
            "darkModeDetector" to utils.darkMode,
            "appTypeHolder" to utils.appTypeHolder,
            "navigationRouter" to recordCalls(NavigationRouter::class.java, mutableListOf()),
            "resourceManager" to utils.resourceManager,
            "userDataLocalSource" to settings.userSettings,
            "settingsLocalSource" to settings.mainSettings,
            "networkSettingsLocalSource" to settings.networkSettings,
            "authNotificationController" to utils.authNotification,
            "authInteractor" to auth,
            "languageRepository" to languages,
            "context" to RuntimeEnvironment.getApplication(),
            "resultHandler" to utils.resultHandler,
            "coroutineDispatchers" to utils.dispatchers,
            "analyticsTracker" to recordCalls(AnalyticsTracker::class.java, mutableListOf()),
            "getUserActiveSubscriptionPeriodsInteractor" to recordCalls(GetUserActiveSubscriptionPeriodsInteractor::class.java, mutableListOf()),
            "hasUserActivePremiumInteractor" to object : HasUserActivePremiumInteractor { // the billing stand-in answers unpaid
                // The answer is false whatever onlyAutoRenewing is.
                override suspend fun execute(onlyAutoRenewing: Boolean) = Result2.Success(false)
            },
            "getSubscriptionSettingsVariantInteractor" to object : GetSubscriptionSettingsVariantInteractor {
                override suspend fun execute() = Result2.Success(false)
            },
            "getSubscriptionRemoteConfigStatusInteractor" to object : GetSubscriptionRemoteConfigStatusInteractor {
                override suspend fun execute() = Result2.Success(true)
            },
            "getCurrentUserIdInteractor" to object : GetCurrentUserIdInteractor {
                // Each call reads the user id from the same userSettings the test fills with u1.
                override suspend fun execute() = Result2.Success(settings.userSettings.getUserId())
            },
            "contentSubscriptionManager" to recordCalls(ContentSubscriptionManager::class.java, mutableListOf()),
            "pushSettingsSource" to object : PushSettingsSource {
                // Returns the state it was asked to set, whatever the token, language or sign-in
                // flag.
                override suspend fun setPushSocialEnabled(devicePushToken: String, language: String?, state: Boolean, isSignedIn: Boolean) = state
                override suspend fun setPushMatchesEnabled(devicePushToken: String, language: String?, state: Boolean, isSignedIn: Boolean) = Unit
                override suspend fun setPushEnabled(devicePushToken: String, state: Boolean, language: String) = Unit
            },
            // the server refuses to delete the account
            "userPostSource" to Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserPostSource::class.java)) { _, method, _ ->
                if (method.name == "deleteAccount") false else throw UnsupportedOperationException(method.name)
            },
        )
        // Object methods are answered directly, so the proxy can be printed, hashed and compared
        // by identity; every other name goes to the map.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileDependencies::class.java)) { proxy, method, args ->
            when (method.name) {
                "toString" -> "ProfileDependencies"
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> values[method.name] ?: throw UnsupportedOperationException(method.name)
            }
        } as ProfileDependencies
    }

    /**
     * Collects every TextView's text depth first, so a dialog's visible strings can be searched as
     * one list; buttons are included because they are TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * True if the view or any of its descendants is an instance of type; the test uses it to pick
     * out the loading dialog by its ProgressBar.
     */
    private fun contains(view: View, type: Class<*>): Boolean =
        type.isInstance(view) || view is ViewGroup && (0 until view.childCount).any { contains(view.getChildAt(it), type) }

    private fun openSettings(): FragmentProfileSettingsBinding {
        val deps = dependencies()
        (RuntimeEnvironment.getApplication() as HostApp).dependencies = mapOf(ProfileDependencies::class.java to Provider { deps })
        // Granted before the fragment opens, so any check the screen makes for this permission
        // finds it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so the fragment's views inflate under a
        // Material Components theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val fragment = ProfileSettingsFragment.newInstance()
        // commitNow attaches the fragment and creates its view before returning, so requireView()
        // on the next line has a view to return.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // bind() wraps the fragment's existing view rather than inflating a new one.
        return FragmentProfileSettingsBinding.bind(fragment.requireView())
    }

    @Test
    fun turningCommunityNotificationsOffShowsTheirDescriptionAndARefusedDeletionClosesItsLoadingDialog() {
        // These settings are written and finished before openSettings(), so the screen's first
        // read finds user u1 signed in, with social notifications on and the description flag set.
        runBlocking {
            settings.userSettings.setUserData("u1", "Fan", "", "token")
            settings.userSettings.setSocialNotificationsOn(true)
            settings.userSettings.setShowSocialNotificationsDescription(true)
        }
        val screen = openSettings()
        // Together the two conditions show the screen has loaded for a signed-in user: the switch
        // shows the saved state, and the delete-account entry is visible.
        waitForMain { screen.privacySwitch.isChecked && screen.deleteAccount.visibility == View.VISIBLE }

        // After this click the test expects the description dialog to be open and the switch to be
        // off.
        screen.fifthRow.performClick()
        waitForMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val description = ShadowDialog.getLatestDialog()
        // The message argument prints every text in the dialog, so a failure shows what the dialog
        // held.
        assertTrue(texts(description.window!!.decorView).toString(), "Replies, likes and new followers" in texts(description.window!!.decorView))
        assertFalse(screen.privacySwitch.isChecked)
        description.dismiss() // its close button

        // Deleting the account first opens a confirmation dialog, which the test takes as the
        // latest dialog right after the click, with no wait.
        screen.deleteAccount.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        // The positive button is found by the shared ViewIds.button id, and clicking it starts the
        // deletion.
        val positive = confirm.window!!.decorView.findViewById<View>(com.valvorix.common.common_ui.ViewIds.button)!!
        positive.performClick()
        // getShownDialogs keeps dialogs after they close, so this wait can see the loading dialog,
        // found by its ProgressBar, once it has been shown and then closed.
        waitForMain { ShadowDialog.getShownDialogs().any { contains(it.window!!.decorView, ProgressBar::class.java) && !it.isShowing } }

        // single() also checks that exactly one shown dialog held a ProgressBar.
        val loading: Dialog = ShadowDialog.getShownDialogs().single { contains(it.window!!.decorView, ProgressBar::class.java) }
        assertFalse(loading.isShowing) // the server's refusal closed it
        assertTrue(screen.deleteAccount.visibility == View.VISIBLE) // still signed in
    }
}
