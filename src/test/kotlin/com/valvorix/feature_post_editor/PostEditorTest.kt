/*
 * Opens the post editor for post p1 and checks that its WebView loads the create-post page with
 * the user's token in a header, then that the close button calls goBack. The token is written into
 * real user settings before the fragment opens, and the current-user interactor reads it back from
 * those settings. Navigation goes through a JDK dynamic proxy that records method names. Two loops
 * idle the main looper in 10 ms steps until the page URL is recorded or goBack is logged, for at
 * most 200 and 100 rounds.
 */
package com.valvorix.feature_post_editor

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.valvorix.common.common_bl.user.domain.GetCurrentUserAuthTokenInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.source.ReactionSource
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.feature_post_editor.di.PostEditorDependencies
import com.valvorix.feature_post_editor.presentation.screen.PostEditorFragment
import com.valvorix.features.feature_post_editor.PostEditorIds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * Hosts PostEditorFragment in a plain FragmentActivity, with its dependencies placed on HostApp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PostEditorTest.HostApp::class)
class PostEditorTest {

    /** The host's part: hands the editor its dependencies, as the app does. */
    class HostApp : Application(), DaggerComponentProvider {
        /**
         * Replaced by the test with the editor's dependency provider before the fragment is
         * committed.
         */
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    @Test
    fun theEditorPageOpensForThePostWithTheUsersTokenAndBackLeaves() {
        val utils = buildAppComponent()
        val settings = buildSettingsComponent()
        // setUserData suspends, so runBlocking makes sure the token is stored before the editor
        // asks for it.
        runBlocking { settings.getUserSettings().setUserData(id = "u1", name = "Fan", logo = "", token = "tok1") }
        val navigation = mutableListOf<String>()
        // Every call on the router records its method name, ignores its arguments and returns
        // null.
        val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NavigationRouter::class.java)) { _, method, _ ->
            navigation += method.name
            null
        } as NavigationRouter
        val deps = object : PostEditorDependencies {
            override fun navigationRouter() = router
            override fun currentUser() = object : GetCurrentUserAuthTokenInteractor {
                // Reads the token at call time, so it returns the "tok1" stored above.
                override suspend fun execute() = Result2.Success(settings.getUserSettings().getUserToken())
            }
            // A club app builds the editor address itself; the tag lookup is for the league apps.
            override fun networkSource(): ReactionSource = object : ReactionSource {
                // Either call throws IllegalStateException, so any reaction request would fail the
                // test.
                override suspend fun addReaction(id: String?, language: String?) = error("not for a club app")
                override suspend fun removeReaction(id: String?, language: String?) = error("not for a club app")
            }
            override fun mainSettings() = settings.getMainSettings()
            override fun appTypeHolder() = utils.appTypeHolder
            override fun resultHandler() = utils.resultHandler
        }
        (org.robolectric.RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(PostEditorDependencies::class.java to Provider { deps })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PostEditorFragment.newInstance("p1"))
            .commitNow()
        // The !! fails the test at once if the editor's layout has no WebView with this id.
        val webView = activity.findViewById<WebView>(PostEditorIds.contentWebViewId)!!
        val shadow = shadowOf(webView)
        // At most 200 rounds of idling plus 10 ms sleeps; once a URL has been loaded the remaining
        // rounds do nothing.
        repeat(200) {
            if (shadow.lastLoadedUrl == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        // The optional /uk segment allows either form of the address, and the actual URL is the
        // failure message.
        assertTrue(shadow.lastLoadedUrl, Regex("https://ua\\.newsportal\\.example(/uk)?/blogs/create-post-mobile/p1").matches(shadow.lastLoadedUrl))
        // The map must hold exactly this one header, carrying the token stored earlier.
        assertEquals(mapOf("x-auth-token-mobile" to "tok1"), shadow.lastAdditionalHttpHeaders)

        activity.findViewById<android.view.View>(PostEditorIds.closeButtonId)!!.performClick()
        // Same bounded wait as above, stopping work once goBack appears.
        repeat(100) {
            if ("goBack" !in navigation) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        // Closing must cause exactly one navigation call, goBack, and nothing else.
        assertEquals(listOf("goBack"), navigation)
    }
}
