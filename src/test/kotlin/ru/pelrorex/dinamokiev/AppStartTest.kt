package ru.pelrorex.dinamokiev

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.valvorix.common.common_main.CommonViewIds
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_main.presentation.screen.MainActivity
import com.valvorix.core.core_settings.Settings
import com.valvorix.features.onboarding.presentation.screen.OnboardingFragment
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import ru.pelrorex.dinamokiev.ui.DynamoKyivFragment

/**
 * The base of the app-start tests: each starts the app as the system does (App from the manifest, then the launcher
 * MainActivity) against the content server stand-in. One start per class: the first commit's component holders
 * (AppComponent, CommonMainComponentHolder, the network and feature holders) are process singletons, so each class
 * needs its own JVM (surefire reuseForks=false for these).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class AppStartBase {
    protected val server = ContentServer().apply { start(0) }
    protected var controller: ActivityController<MainActivity>? = null
    protected val activity: MainActivity get() = controller!!.get()

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        server.stop()
    }

    /** Starts the app, onboarded unless [edit] says otherwise, and returns it once its start screen is shown. */
    protected fun start(
        intent: Intent = Launch.launchIntent(),
        beforeLaunch: () -> Unit = {},
        edit: Settings.Builder.() -> Unit = {},
    ): MainActivity {
        Launch.seedSettings(server.url()) { setOnboardingShown(true); edit() }
        beforeLaunch()
        controller = Launch.startMainActivity(intent)
        return activity
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(CommonViewIds.pageFirst)

    protected fun app() = RuntimeEnvironment.getApplication() as App
}

/** The app start: App from the manifest builds its graph, the launcher activity opens the start screen. */
abstract class StartRouting : AppStartBase() {
    protected fun startScreen(onboarded: Boolean): Any? {
        start { setOnboardingShown(onboarded) }
        assertTrue("application from the manifest: ${RuntimeEnvironment.getApplication()}", RuntimeEnvironment.getApplication() is App)
        assertTrue(app().dependencies.containsKey(CommonMainDependencies::class.java))
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        return activity.screen()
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
