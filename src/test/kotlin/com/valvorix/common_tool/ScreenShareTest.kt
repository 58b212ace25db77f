/*
 * Drives the share manager from capture to chooser. Two coloured views are laid out in an
 * activity, and each gets a bitmap capture registered under a key. Sharing both keys with a link
 * should start a chooser whose inner send intent carries the link and an image URI. The wait loop
 * alternates advancing the main looper, where captures run, with short sleeps that give the
 * background work time. Finally the saved file is decoded from the cache's images folder to check
 * that the two views were stacked.
 */
package com.valvorix.common_tool

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common_tool.di.CommonToolComponent
import com.valvorix.common_tool.di.CommonToolDependencies
import com.valvorix.common_tool.share.bitmap_capture.android_view.AndroidViewBitmapCaptureFactory
import com.valvorix.common_tool.share.bitmap_capture.android_view.attachBitmapCapture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenShareTest {

    @Test
    fun registeredWidgetsAreCapturedStackedAndSharedAsOneImageWithTheLink() {
        val utils = buildAppComponent()
        // The tool component takes only a context, dispatchers and an image loader, all supplied
        // here from the shared app component.
        val tools = CommonToolComponent.getOrCreate(object : CommonToolDependencies {
            override fun getAppContext(): Context = RuntimeEnvironment.getApplication()
            override fun getAppDispatchers() = utils.dispatchers
            override fun getImageLoader() = utils.imageLoader
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val header = View(activity).apply { setBackgroundColor(Color.RED) }
        val tab = View(activity).apply { setBackgroundColor(Color.BLUE) }
        activity.setContentView(FrameLayout(activity).apply {
            addView(header, FrameLayout.LayoutParams(200, 80))
            addView(tab, FrameLayout.LayoutParams(200, 120))
        })
        // Idling runs the pending layout pass, so the views have their 200×80 and 200×120 sizes
        // before anything is captured.
        shadowOf(Looper.getMainLooper()).idle()

        // two widgets of the screen, each with its own loader, registered by name
        val share = tools.shareManager
        // The manager is bound to the activity's lifecycle before captures are attached and images
        // are registered under their keys.
        share.bindLifecycle(activity)
        val headerCapture = AndroidViewBitmapCaptureFactory.createBitmapCapture()
        val tabCapture = AndroidViewBitmapCaptureFactory.createBitmapCapture()
        header.attachBitmapCapture(headerCapture, "match_header", "header")
        tab.attachBitmapCapture(tabCapture, "match_home_tab", "tab")
        share.shareImage("match_header", activity, headerCapture)
        share.shareImage("match_home_tab", activity, tabCapture)

        // The keys are listed header first, and the expected stacked image is the header above the
        // tab.
        share.shareFiles(listOf("match_header", "match_home_tab"), "https://example.org/match/1", activity)
        // the capture waits on the main looper, the stacking and saving run in the background
        var chooser: Intent? = null
        // At most 100 rounds are made. Each advances the looper clock 100 ms and sleeps 50 ms of
        // real time, which bounds the real waiting at roughly 5 s.
        for (step in 1..100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            chooser = shadowOf(activity).nextStartedActivity
            if (chooser != null) break
            Thread.sleep(50)
        }
        assertNotNull(chooser)
        // The chooser wraps the actual send intent under EXTRA_INTENT, so the link and the image
        // URI are read from that inner intent.
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://example.org/match/1", send.getStringExtra(Intent.EXTRA_TEXT))
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // the stacked image: the header over the tab
        val image = BitmapFactory.decodeFile(File(File(activity.cacheDir, "images"), "screen_share.jpg").path)
        // Stacking keeps the shared width of 200 and adds the heights, 80 + 120 = 200.
        assertEquals(200, image.width)
        assertEquals(200, image.height)
    }
}
