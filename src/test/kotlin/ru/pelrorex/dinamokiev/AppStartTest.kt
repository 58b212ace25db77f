package ru.pelrorex.dinamokiev

import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.valvorix.common.common_main.CommonViewIds
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_main.presentation.screen.MainActivity
import com.valvorix.features.onboarding.presentation.screen.OnboardingFragment
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.pelrorex.dinamokiev.ui.DynamoKyivFragment

/**
 * The app start: App from the manifest builds its graph, the launcher activity opens the start screen.
 * One start per class (the component holders are process singletons; these classes run in their own JVM).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class StartRouting {
    private val server = ContentServer().apply { start(0) }

    @After
    fun tearDown() = server.stop()

    protected fun startScreen(onboarded: Boolean): Any? {
        Launch.seedSettings(server.url()) { setOnboardingShown(onboarded) }
        val app = RuntimeEnvironment.getApplication()
        assertTrue("application from the manifest: $app", app is App)
        assertTrue((app as App).dependencies.containsKey(CommonMainDependencies::class.java))
        Robolectric.buildActivity(MainActivity::class.java, Launch.launchIntent()).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val activity = controller.get()
            assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
            return activity.supportFragmentManager.findFragmentById(CommonViewIds.pageFirst)
        }
    }

}

@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest : StartRouting() {
    @Test
    fun laterStartOpensTheClubsMainScreen() {
        assertTrue(startScreen(onboarded = true) is DynamoKyivFragment)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class FirstStartTest : StartRouting() {
    @Test
    fun firstStartOpensOnboarding() {
        assertTrue(startScreen(onboarded = false) is OnboardingFragment)
    }
}
