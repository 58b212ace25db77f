/*
 * Builds the analytics tracker through its provider and checks the records that a screen view and
 * a structured event produce in the Firebase and Snowplow event lists. The test first sends probe
 * events until one shows up in Firebase, which proves the tracker is listening. It then notes the
 * list size so later checks look only at newer entries. Every read of either list synchronizes on
 * the list itself, since entries are appended from other threads.
 */
package com.valvorix.core.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.event.Structured
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.analytics.core_analytics_api.domain.model.CalendarAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamCalendarScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TeamCalendarAnalyticsParam
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsCoreProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {

    @Test
    fun screensAndEventsReachTheAnalyticsServicesAsTheirReportedRecords() {
        val app = RuntimeEnvironment.getApplication()
        val utils = buildAppComponent()
        // The component gets its context, main dispatchers and app type from here, plus fixed init
        // data carrying a user id, device id, push token and UK locale.
        val tracker = AnalyticsCoreProvider.getOrCreateComponent(object : AnalyticsComponent {
            override fun getAppContext(): Context = app
            override fun getCoroutineDispatchers() = utils.mainDispatchers
            override fun getAppTypeHolder() = utils.appTypeHolder
            override fun getAppInitializer() = AppInitialData(
                "", "user-1", "", "", "", "device-1", "push-1", Locale.UK, "en",
                false, false, false, false, false, 10, 5, "", false,
            )
        }).getAnalyticsTracker()
        val firebase = FirebaseAnalytics.getInstance(app)
        // the tracker starts listening in the background: events sent before that are dropped
        val deadline = System.currentTimeMillis() + 30_000
        // The probe's category and action are expected to appear joined as "probe_probe" in the
        // Firebase event name. One 30 s deadline bounds both this loop and the later one.
        while (synchronized(firebase.events) { firebase.events.none { it.first == "probe_probe" } } &&
            System.currentTimeMillis() < deadline
        ) {
            tracker.event("probe", "probe", null, null)
            Thread.sleep(20)
        }
        // The pause lets probes still in flight land before the baseline size is taken. Otherwise
        // a late probe could be counted as one of the two expected entries.
        Thread.sleep(100)
        val firebaseBefore = synchronized(firebase.events) { firebase.events.size }

        tracker.trackScreen(TagTeamCalendarScreenAnalytics(TeamCalendarAnalyticsParam(CalendarAnalyticsParam("42"))))
        tracker.event("subscription", "probably_buy", "trial", null)

        // Waits for two entries past the baseline: the screen view and the subscription event.
        while (synchronized(firebase.events) { firebase.events.size } < firebaseBefore + 2 &&
            System.currentTimeMillis() < deadline
        ) {
            Thread.sleep(10)
        }
        // the two calls are sent independently, so they may arrive in either order
        val (screenName, screen) = synchronized(firebase.events) {
            // Looking only past the baseline, and by event name rather than by position, tolerates
            // either arrival order.
            firebase.events.drop(firebaseBefore).first { it.first == FirebaseAnalytics.Event.SCREEN_VIEW }
        }
        assertEquals(FirebaseAnalytics.Event.SCREEN_VIEW, screenName)
        // The tag team calendar screen with id "42" is expected to split into screen class, screen
        // name and two content groups. The id lands in content_group2.
        assertEquals("tag", screen!!.getString(FirebaseAnalytics.Param.SCREEN_CLASS))
        assertEquals("team", screen.getString(FirebaseAnalytics.Param.SCREEN_NAME))
        assertEquals("schedule", screen.getString("content_group"))
        assertEquals("42", screen.getString("content_group2"))

        val structured = synchronized(Snowplow.defaultTracker!!.events) {
            // last picks the most recent subscription entry, so any earlier event with that
            // category in the shared tracker list is passed over.
            Snowplow.defaultTracker!!.events.filterIsInstance<Structured>().last { it.category == "subscription" }
        }
        assertEquals("subscription", structured.category)
        assertEquals("probably_buy", structured.action)
        assertEquals("trial", structured.label)
    }
}
