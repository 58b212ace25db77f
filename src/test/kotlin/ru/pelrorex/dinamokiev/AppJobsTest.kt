/*
 * Each class here holds one test of the app's behaviour after start, from AppStartBase, which
 * supplies start, screen, app and idle. LazyApplication ON lets Robolectric create the application
 * only when it is first needed. The tests cover the dependency registry, the club screen's bottom
 * tabs, push extras and app links opening screens, a received push posting a notification,
 * external links leaving the app, the notification permission request, the language dialog and
 * night mode. Steps that finish on background threads are polled with a 30-second deadline,
 * sleeping 20 ms and idling the main thread each round.
 */
package ru.pelrorex.dinamokiev

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.messaging.RemoteMessage
import com.valvorix.common.common_delegates.presentation.adapter.LanguageAdapter
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_main.presentation.screen.MainActivity
import com.valvorix.common.common_main.push.firebase.FCMService
import com.valvorix.common.common_ui.databinding.RecyclerListBinding
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.ProfileContainerFragment
import com.valvorix.feature_chat.presentation.screen.chat.ChatFragment
import com.valvorix.feature_chat_feed.presentation.ChatFeedFragment
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamFragment
import com.valvorix.features.clubs.club_feed.presentation.container.ClubFeedContainerFragment
import com.valvorix.features.clubs.club_matches.presentation.screen.container.ClubMatchesContainerFragment
import com.valvorix.features.content.feature_content_news.presentation.screen.NewsFragment
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import ru.pelrorex.dinamokiev.ui.DynamoKyivFragment

// The app module's jobs, each from the app's start (App from the manifest, then MainActivity).

@LazyApplication(LazyApplication.LazyLoad.ON)
class FeatureRegistryGivesEachPartItsDependenciesTest : AppStartBase() {
    @Test
    fun featureRegistryGivesEachPartItsDependencies() {
        start()
        // every key the app registers yields an instance of that key's type
        app().dependencies.forEach { (key, provider) ->
            val dependencies = (provider as Provider<*>).get()
            // The message pairs the key with what its provider returned, so a mismatch shows which
            // registration is wrong.
            assertTrue("$key -> $dependencies", (key as Class<*>).isInstance(dependencies))
        }
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ClubMainHostsTheFiveTabsAndSwitchesOnSelectionTest : AppStartBase() {
    @Test
    fun clubMainHostsTheFiveTabsAndSwitchesOnSelection() {
        val main = start().screen() as DynamoKyivFragment
        val tabs = main.childFragmentManager
        // Each bottom tab must map to the fragment type that hosts it.
        val expected = mapOf(
            BottomTabs.MAIN to ClubFeedContainerFragment::class.java,
            BottomTabs.CLUB_MATCHES to ClubMatchesContainerFragment::class.java,
            BottomTabs.PROFILE to ProfileContainerFragment::class.java,
            BottomTabs.TEAM to ClubAppTeamFragment::class.java,
            BottomTabs.CHATS to ChatFeedFragment::class.java,
        )
        // Tab fragments are looked up by a tag equal to the tab's id as a string.
        expected.forEach { (tab, type) -> assertTrue("$tab", type.isInstance(tabs.findFragmentByTag(tab.id.toString()))) }
        val bar = (main.requireActivity() as MainActivity).getBottomNavigation()
        // Clicks the bar child at the TEAM item's index, so the child views must follow the order
        // of getItems.
        bar.getChildAt(bar.getItems().indexOfFirst { it.type == BottomTabs.TEAM }).performClick()
        idle()
        // Switching tabs shows TEAM and hides MAIN rather than removing it, so MAIN's fragment is
        // still found by its tag.
        assertTrue(tabs.findFragmentByTag(BottomTabs.TEAM.id.toString())!!.isVisible)
        assertTrue(tabs.findFragmentByTag(BottomTabs.MAIN.id.toString())!!.isHidden)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class PushExtrasOpenTheirScreenTest : AppStartBase() {
    @Test
    fun pushExtrasOpenTheirScreen() {
        // A content type and id as a push would carry them, added to the launch intent.
        val intent = Launch.launchIntent()
            .putExtra(MainActivity.EXTRA_CONTENT_TYPE, "NEWS")
            .putExtra(MainActivity.EXTRA_CONTENT_ID, "7001")
        assertTrue(start(intent).screen() is NewsFragment)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class AppLinkOpensItsScreenTest : AppStartBase() {
    @Test
    fun appLinkOpensItsScreen() {
        // An app link whose path names a chat room; the activity must open ChatFragment directly.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://ua.sportsite.example/chats/room/77"))
        val activity = start(intent)
        assertTrue(activity.screen() is ChatFragment)
        // a cold link's page lies over the club's main screen
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue("${activity.screen()}", activity.screen() is DynamoKyivFragment)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ReceivedPushPostsANotificationThatOpensTheAppTest : AppStartBase() {
    @Test
    fun receivedPushPostsANotificationThatOpensTheApp() {
        start()
        // The service is created through Robolectric and given a message whose data holds only the
        // content type and id.
        Robolectric.buildService(FCMService::class.java).create().get()
            .onMessageReceived(RemoteMessage(data = mapOf(MainActivity.EXTRA_CONTENT_TYPE to "NEWS", MainActivity.EXTRA_CONTENT_ID to "7001")))
        val manager = app().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() requires exactly one posted notification.
        val posted = shadowOf(manager).allNotifications.single()
        // savedIntent is the intent that the notification's PendingIntent wraps; it must target
        // MainActivity and carry the same content id.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertEquals("7001", opens.getStringExtra(MainActivity.EXTRA_CONTENT_ID))
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ExternalLinkLeavesTheAppTest : AppStartBase() {
    @Test
    fun externalLinkLeavesTheApp() {
        start()
        // Reads the main module's dependencies from the app registry, to reach the event mediator
        // the main screen listens on.
        val dependencies = (app().dependencies[CommonMainDependencies::class.java] as Provider<*>).get() as CommonMainDependencies
        // send suspends, so runBlocking drives it from the test thread.
        runBlocking { dependencies.eventMediator.send("open_deep_link_or_external_link", "https://elsewhere.example/page") }
        idle()
        // The link must leave as an ACTION_VIEW intent carrying the same URL as its data.
        val started = shadowOf(app()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://elsewhere.example/page", started.dataString)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ReturningUsersSessionAsksForNotificationsTest : AppStartBase() {
    @Test
    fun returningUsersSessionAsksForNotifications() {
        // not a first session: no special offer for an unpaid user, so the session starts and, with
        // notifications off, asks for the notification permission
        val activity = start(
            beforeLaunch = { shadowOf(app().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false) },
        ) { setRegularSession(true) }
        val deadline = System.currentTimeMillis() + 30_000
        // Polls until a permission request appears or 30 seconds pass.
        while (shadowOf(activity).lastRequestedPermission == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        // The request must ask for POST_NOTIFICATIONS and nothing else.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ReturningUsersSessionOffersTheLanguagesTest : AppStartBase() {
    @Test
    fun returningUsersSessionOffersTheLanguages() {
        // notifications on: the session subscribes to pushes and then offers the app's languages once
        start { setRegularSession(true) }
        val deadline = System.currentTimeMillis() + 30_000
        // Polls until a dialog appears or 30 seconds pass; with notifications left on, the
        // language dialog is expected.
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // Binds the dialog's content view with the shared recycler layout to reach its list, title
        // and button.
        val popup = RecyclerListBinding.bind(shadowOf(dialog).view)
        assertTrue(popup.recyclerView.adapter is LanguageAdapter)
        // it draws a row for each language (UK and RU) under its title, above its button
        val drawn = System.currentTimeMillis() + 30_000
        while (popup.recyclerView.childCount < 2 && System.currentTimeMillis() < drawn) {
            Thread.sleep(20)
            // idleFor also advances the main looper's clock by 20 ms, so work posted with a delay
            // can run and the rows get drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // Exactly two rows, one for each language offered.
        assertEquals(2, popup.recyclerView.childCount)
        assertTrue(popup.titleView.text.isNotBlank() && popup.button.text.isNotBlank())
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ThemeSwitchSetsNightModeTest : AppStartBase() {
    @Test
    fun themeSwitchSetsNightMode() {
        val activity = start()
        // true asks for night mode, which is checked below through AppCompatDelegate's default
        // night mode.
        activity.setAppMode(true)
        // the setting is written on the background dispatcher; the effect then comes back to the main thread
        val deadline = System.currentTimeMillis() + 30_000
        // Polls until night mode is on or 30 seconds pass.
        while (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
