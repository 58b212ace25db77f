package ru.pelrorex.dinamokiev

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.adapty.Adapty
import com.adapty.models.AdaptyProfile
import com.amplitude.android.Amplitude
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.CAS
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.onesignal.notifications.receivers.FCMBroadcastReceiver
import com.valvorix.common.common_main.CommonViewIds
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_main.presentation.screen.MainActivity
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.core.core_remote_settings.RemoteSettingsDefaults
import com.valvorix.core.core_settings.Settings
import com.valvorix.features.content.feature_content_news.di.NewsDependencies
import com.valvorix.features.content.feature_content_news.presentation.screen.NewsFragment
import com.valvorix.features.onboarding.presentation.screen.OnboardingFragment
import io.monedata.Monedata
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import ru.pelrorex.dinamokiev.ui.DynamoKyivFragment

/** Lets the main thread and the app's background work run until [done] holds (30 s at most). */
private fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/** The Compose nodes in the app's windows (a bottom sheet has a window of its own). */
private fun composeNodes(): List<SemanticsNode> {
    val windows = WindowManagerGlobal.getInstance()
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    fun roots(v: View): List<RootForTest> =
        if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
    return windows.viewRootNames.flatMap { roots(windows.getRootView(it)) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** The texts the Compose content in the app's windows shows. */
private fun composeTexts(): List<String> =
    composeNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Taps the nearest clickable around the first Compose node that shows [text]. */
private fun tapComposed(text: String) {
    var node: SemanticsNode? = composeNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ShakeOpensTheFeedbackDialogTest : AppStartBase() {
    @Test
    fun shakeOpensTheFeedbackDialog() {
        lateinit var sensors: SensorManager
        start(beforeLaunch = {
            sensors = app().getSystemService(Context.SENSOR_SERVICE) as SensorManager
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        })
        // two jolts of about 3 g, 300 ms apart: the second one counts as a shake
        repeat(2) {
            val accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 0f, 0f)).build())
            Thread.sleep(300)
        }
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<View>(CommonViewIds.inputField)!!.isShown)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class NetworkMonitorShowsTheCallsTest : AppStartBase() {
    @Test
    fun networkMonitorShowsTheCalls() {
        // the hidden setting is on: the overlay lists the calls the app makes to the content server
        start { setNetworkMonitorEnabled(true) }
        awaitMain { composeTexts().any { it.startsWith("Network (") && it != "Network (0)" } }
        assertTrue(composeTexts().toString(), composeTexts().any { it.startsWith("Network (") && it != "Network (0)" })
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class OneSignalPushPostsANotificationTest : AppStartBase() {
    @Test
    fun oneSignalPushPostsANotification() {
        start()
        // a push as OneSignal sends it, handed to its SDK's receiver; the SDK started with the app passes it to the app's extension
        val data = JSONObject(mapOf(MainActivity.EXTRA_CONTENT_TYPE to "NEWS", MainActivity.EXTRA_CONTENT_ID to "7001"))
        FCMBroadcastReceiver().onReceive(app(), Intent().putExtra("title", "Dynamo").putExtra("alert", "News")
            .putExtra("custom", JSONObject().put("i", "n1").put("a", data).toString()))
        val manager = app().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val opens = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        controller!!.newIntent(opens)
        awaitMain { activity.screen() is NewsFragment }
        assertTrue("${activity.screen()}", activity.screen() is NewsFragment)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class CancelledSubscriptionAsksWhyTest : AppStartBase() {
    @Test
    fun cancelledSubscriptionAsksWhy() {
        start(beforeLaunch = {
            // the billing stand-in's profile: an active subscription that will not renew
            Adapty::class.java.getDeclaredField("profile").apply { isAccessible = true }.set(
                Adapty,
                AdaptyProfile("p1", mapOf("premium" to AdaptyProfile.AccessLevel("premium", true, "premium.month", "2026-01-01T00:00:00.000000Z", willRenew = false))),
            )
        })
        val reason = app().getString(StringResourceIds.feedbackReasonPriceTooHigh)
        awaitMain { reason in composeTexts() }
        assertTrue(composeTexts().toString(), reason in composeTexts())
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class FacebookUserIsAskedToAddAnEmailTest : AppStartBase() {
    @Test
    fun facebookUserIsAskedToAddAnEmail() {
        // a user who signed in with Facebook (u4 in the content server's data)
        val signin = server.execute(
            """mutation { authMutations { emailPasswordSignin(email: "fb@example.com", password: "facebook1927") { session { token } } } }""",
            null, emptyMap(), null,
        )
        val token = Regex("token=([^,}]+)").find(signin.toString())!!.groupValues[1]
        start { setUserProfile(Settings.UserProfile.newBuilder().setId("u4").setUserToken(token)) }
        // Facebook sign-in ends on 1 January 2030 (the remote setting); the next session start tells the user
        Firebase.remoteConfig.setDefaultsAsync(RemoteSettingsDefaults.defaults + ("facebook_deprecation_date" to 1_893_499_200L))
        val dependencies = (app().dependencies[CommonMainDependencies::class.java] as Provider<*>).get() as CommonMainDependencies
        runBlocking { dependencies.eventMediator.send("start_session", Unit) }
        awaitMain { composeTexts().any { "01.01.2030" in it } }
        assertTrue(composeTexts().toString(), composeTexts().any { "01.01.2030" in it })
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class UnreadChatsPutTheDotOnTheStartScreensBarTest : AppStartBase() {
    @Test
    fun unreadChatsPutTheDotOnTheStartScreensBar() {
        // a signed-in user with an unread chat (u1 in the content server's data)
        val bar = start(edit = server.signedIn("fan@example.com", "dynamo1927")).getBottomNavigation()
        val chats = { bar.getChildAt(bar.getItems().indexOfFirst { it.type == BottomTabs.CHATS }) as ViewGroup }
        awaitMain { chats().children.any { it is ComposeView } }
        assertTrue(chats().children.any { it is ComposeView })
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class AmplitudeAndMonedataStartOnTheirPlaceholderIdsTest : AppStartBase() {
    @Test
    fun amplitudeGetsTheStartScreensViewAndMonedataStarts() {
        start()
        // the start screen's view reaches Amplitude's stand-in
        val views = { synchronized(Amplitude.events) { Amplitude.events.filter { it.eventType == "[Amplitude] Screen Viewed" } }.map { it.eventProperties?.get("[Amplitude] Screen Name") } }
        awaitMain { "main/main" in views() }
        assertTrue(views().toString(), "main/main" in views())
        assertTrue(Monedata.isInitialized)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class LongPressOnTheMainTabOpensItsMenuTest : AppStartBase() {
    @Test
    fun longPressOnTheMainTabOpensItsMenu() {
        val activity = start()
        val bar = activity.getBottomNavigation()
        val tab = bar.getChildAt(bar.getItems().indexOfFirst { it.type == BottomTabs.MAIN })
        awaitMain { tab.width > 0 }
        assertTrue(tab.performLongClick())
        idle()
        // the menu window lists the main tab's feed, posts and football news
        fun list(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val windows = WindowManagerGlobal.getInstance()
        val menu = windows.viewRootNames.map { windows.getRootView(it) }.filter { it !== activity.window.decorView }.mapNotNull(::list).single()
        assertEquals(3, menu.adapter?.itemCount)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class AppResumedComesFromTheProcessLifecycleTest : AppStartBase() {
    @Test
    fun theAppsStartResumesTheProcessAndSendsAppResumed() {
        val resumed = mutableListOf<Any>()
        // the start creates the manifest's providers as the system does: androidx.startup's starts ProcessLifecycleOwner
        start(beforeLaunch = {
            val events = ((app().dependencies[CommonMainDependencies::class.java] as Provider<*>).get() as CommonMainDependencies).eventMediator
            CoroutineScope(Dispatchers.Unconfined).launch { events.observe("app_resumed").collect { resumed += it } }
        })
        // the main screen's view model takes it: no app-open ad is ready yet, so it asks for one (the stand-in has none)
        awaitMain { resumed.isNotEmpty() }
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
        assertEquals(1, resumed.size)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class DueInterstitialComesOnTheNextTabSwitchTest : AppStartBase() {
    @Test
    fun aDueInterstitialIsAskedForOnTheNextTabSwitch() {
        val activity = start(beforeLaunch = {
            app()
            // the remote setting: an interstitial at the first counted screen
            Firebase.remoteConfig.setDefaultsAsync(RemoteSettingsDefaults.defaults + ("cfg_interstitial_screen_numbers" to "1"))
        })
        val counter = ((app().dependencies[NewsDependencies::class.java] as Provider<*>).get() as NewsDependencies).screensCounter
        runBlocking { counter.screenShown() }
        // the interstitial is due: the ad manager is set up and the next tab switch goes through the interstitial
        awaitMain { CAS.manager != null }
        val bar = activity.getBottomNavigation()
        bar.getChildAt(bar.getItems().indexOfFirst { it.type == BottomTabs.TEAM }).performClick()
        idle()
        // none is loaded (the stand-in never fills), so the switch asked for one and went on to the tab
        assertTrue(CAS.manager!!.onAdLoadEvent.isNotEmpty())
        val main = activity.screen() as DynamoKyivFragment
        assertTrue(main.childFragmentManager.findFragmentByTag(BottomTabs.TEAM.id.toString())!!.isVisible)
        // that switch used the due interstitial up: the next one neither shows nor asks for an ad
        val asked = mutableListOf<AdType>()
        CAS.manager!!.onAdLoadEvent += object : AdLoadCallback {
            override fun onAdLoaded(type: AdType) { asked += type }
            override fun onAdFailedToLoad(type: AdType, error: String?) { asked += type }
        }
        bar.getChildAt(bar.getItems().indexOfFirst { it.type == BottomTabs.CLUB_MATCHES }).performClick()
        idle()
        assertEquals(emptyList<AdType>(), asked)
        assertTrue(main.childFragmentManager.findFragmentByTag(BottomTabs.CLUB_MATCHES.id.toString())!!.isVisible)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class FirstStartLeavesOnboardingThroughThePaywallsCloseTest : AppStartBase() {
    @Test
    fun aFirstStartSkipsSignInAndClosesThePaywall() {
        val activity = start { setOnboardingShown(false) }
        awaitMain { activity.screen() is OnboardingFragment }
        tapComposed(activity.getString(StringsR.string.onboarding_auth_skip))
        // the billing stand-in's paywall (unpaid) offers its close control
        awaitMain { "Close" in composeTexts() }
        tapComposed("Close")
        awaitMain { activity.screen() is DynamoKyivFragment }
        assertTrue("${activity.screen()}", activity.screen() is DynamoKyivFragment)
    }
}
