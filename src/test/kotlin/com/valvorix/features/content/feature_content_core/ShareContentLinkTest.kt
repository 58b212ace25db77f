/*
 * Hosts a minimal BaseContentFragment subclass in a FragmentActivity and checks what the base
 * class does on its own. It shares a link through the system chooser with a broadcast pending
 * intent for ShareResultReceiver, retries from the empty text, and leaves back presses to the
 * host. The subclass records its refreshContent and retry calls, so each test can tell which of
 * them the base class triggered.
 */
package com.valvorix.features.content.feature_content_core

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valvorix.features.content.feature_content_core.presentation.screen.BaseContentFragment
import com.valvorix.features.content.feature_content_core.receiver.ShareResultReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareContentLinkTest {

    /** A content screen as news and posts are: it shares its link and retries on the empty text. */
    class ContentScreen : BaseContentFragment() {
        /**
         * Records "refresh" or "retry" in call order. The tests compare the whole list, so one
         * extra call of either fails them.
         */
        val calls = mutableListOf<String>()
        override fun refreshContent() { calls += "refresh" }
        override fun retry() { calls += "retry" }
        /**
         * Exposes the inherited shareUrl so the test can call it directly.
         */
        fun share(url: String) = shareUrl(url)
    }

    @Test
    fun aContentLinkGoesToTheSystemChooserWhichReportsTheChoiceBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = ContentScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        screen.share("https://news.example/p/1")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("https://news.example/p/1", shared.getStringExtra(Intent.EXTRA_TEXT))
        // The choice comes back as a broadcast to ShareResultReceiver through this pending intent.
        val receiverIntent = Intent(activity, ShareResultReceiver::class.java)
        // With FLAG_NO_CREATE, getBroadcast returns null unless a matching pending intent already
        // exists. A non-null result therefore shows the share created one for this receiver with
        // request code 0; extras take no part in that match.
        assertNotNull(PendingIntent.getBroadcast(activity, 0, receiverIntent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE))

        activity.findViewById<View>(FeatureContentIds.emptyText)!!.performClick()
        assertEquals(listOf("retry"), screen.calls)
    }

    @Test
    fun aBackPressIsLeftToTheHostToGoBackAndRetriesNothing() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = ContentScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // false means the fragment did not consume the back press, and the empty calls list shows
        // it neither refreshed nor retried.
        assertFalse(screen.handleBackPress())
        assertEquals(emptyList<String>(), screen.calls)
    }
}
