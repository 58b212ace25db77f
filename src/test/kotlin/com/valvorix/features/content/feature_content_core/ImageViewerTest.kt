/*
 * Opens ImageViewerFragment on an image URL served by ContentServer, inside a bare
 * FragmentActivity whose application hands the content feature its dependencies, and follows one
 * path through the screen: it opens, it is counted, it shares its link, and it leaves. The
 * navigator is a recording proxy, so every router call ends up in one list. The screens counter
 * comes from the app component and is watched from before the fragment is added. The dependencies
 * must be in the application before the fragment is committed, and the counter's first value can
 * only be awaited after the main looper has run the screen's posted work.
 */
package com.valvorix.features.content.feature_content_core

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.content.feature_content_core.di.ContentFeatureDependencies
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider
import com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer.ImageViewerFragment
import contentserver.ContentServer
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = ImageViewerTest.HostApp::class)
class ImageViewerTest {

    /** The host's part: hands the content feature its dependencies, as the app does. */
    class HostApp : Application(), DaggerComponentProvider {
        /**
         * Replaced by the test with a map from ContentFeatureDependencies to a Provider before any
         * fragment is created; it stays empty until then.
         */
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * Builds a dynamic proxy for interface T. Each of its methods appends its own name to calls
     * and returns null, so the test can assert which router methods ran, and in what order.
     */
    private inline fun <reified T> recorder(calls: MutableList<String>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls += method.name
            null
        } as T

    @Test
    fun theImageOpensFullScreenIsCountedSharesItsLinkAndBackLeaves() = runBlocking {
        val server = ContentServer().apply { start(0) }
        val utils = buildAppComponent()
        val navigation = mutableListOf<String>()
        val deps = object : ContentFeatureDependencies {
            override fun getNavigator(): NavigationRouter = recorder(navigation)
            override fun getAnalytics(): AnalyticsTracker = recorder(mutableListOf())
            override fun getCoroutineDispatchers() = utils.dispatchers
            override fun getScreensCounter() = utils.screensCounter
            override fun getFacebookInteractor() = object : FacebookDataProvider {
                override fun getAppId() = ""
                override fun getClientToken() = ""
            }
        }
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(ContentFeatureDependencies::class.java to Provider { deps })
        val imageUrl = server.url() + "/images/missing.jpg"
        // runBlocking runs on one thread, so this async body does not start until the test
        // suspends. The yield below lets it reach first() before the screen opens, and the test
        // expects that first value to be 1.
        val counted = async { utils.screensCounter.observeScreensCount(false).first() }
        yield()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ImageViewerFragment.newInstance(imageUrl))
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, counted.await())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.requestedOrientation)

        // The test expects a click on the closeIcon view to start the system chooser, wrapping an
        // intent whose text is imageUrl.
        activity.findViewById<View>(FeatureContentIds.closeIcon)!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(imageUrl, shared.getStringExtra(Intent.EXTRA_TEXT))

        // After the share, a click on emptyText must cause exactly one router call, goBack. Any
        // other router call made anywhere in the test would make the list differ.
        activity.findViewById<View>(FeatureContentIds.emptyText)!!.performClick()
        assertEquals(listOf("goBack"), navigation)
        server.stop()
    }
}
