package ru.pelrorex.dinamokiev

import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.valvorix.common.common_main.CommonViewIds
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_main.presentation.screen.MainActivity
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app start: App from the manifest builds its graph, the launcher activity opens the start screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsAndOpensStartScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue("application from the manifest: $app", app is App)
        assertTrue((app as App).dependencies.containsKey(CommonMainDependencies::class.java))
        val server = ContentServer().apply { start(0) }
        try {
            Launch.pointEndpointAt(server.url())
            Robolectric.buildActivity(MainActivity::class.java, Launch.launchIntent()).setup().use { controller ->
                shadowOf(Looper.getMainLooper()).idle()
                val activity = controller.get()
                assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
                // start routing decided: onboarding or the club's main screen sits in the container
                assertNotNull(activity.supportFragmentManager.findFragmentById(CommonViewIds.pageFirst))
            }
        } finally {
            server.stop()
        }
    }
}
