package ru.pelrorex.dinamokiev

import android.os.Looper
import com.valvorix.common.common_main.CommonViewIds
import com.valvorix.common.common_main.presentation.screen.MainActivity
import com.valvorix.core.core_auth.di.AuthDependencies
import com.valvorix.core.core_auth.presentation.screen.sign_in.ProfileSignInFragment
import contentserver.ContentServer
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.pelrorex.dinamokiev.ui.DynamoKyivFragment

/** The navigation contract as a feature gets it from the app (here the auth part's NavigationRouter): it opens and closes screens in MainActivity. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NavigationContractTest {
    private val server = ContentServer().apply { start(0) }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aFeaturesRouterOpensTheSignInScreenAndGoesBack() {
        Launch.seedSettings(server.url()) { setOnboardingShown(true) }
        Robolectric.buildActivity(MainActivity::class.java, Launch.launchIntent()).setup().use { controller ->
            val looper = shadowOf(Looper.getMainLooper())
            looper.idle()
            val dependencies = (RuntimeEnvironment.getApplication() as App).dependencies[AuthDependencies::class.java]
            val router = ((dependencies as Provider<*>).get() as AuthDependencies).navigationRouter()
            fun screen() = controller.get().supportFragmentManager.findFragmentById(CommonViewIds.pageFirst)

            router.showProfileSignInScreen()
            looper.idle()
            assertTrue("${screen()}", screen() is ProfileSignInFragment)

            router.goBack()
            looper.idle()
            assertTrue("${screen()}", screen() is DynamoKyivFragment)
        }
    }
}
