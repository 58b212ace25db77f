/*
 * Robolectric tests that tap a content page's own controls and follow what they start. Post and
 * news images open the image viewer, whose share button hands on the image URL. The news header's
 * share button sends the article link through a chooser, whose chosen-app callback ends in a log
 * line. Links shared by news and match pages, started again as VIEW intents, reopen those pages,
 * and the own profile's create-post button opens the post editor with the user's session.
 * ContentActionsBase adds a polling wait, a way to click a list row without laying it out, and a
 * lookup of the screen on top. Started activities are read from Robolectric's activity shadow.
 */
package ru.pelrorex.dinamokiev

import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_main.CommonViewIds
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.core.core_settings.Settings
import com.valvorix.feature.feature_profile.databinding.ProfileContentBinding
import com.valvorix.feature.feature_profile.presentation.screen.profile.main.ProfileMainFragment
import com.valvorix.feature_post_editor.presentation.screen.PostEditorFragment
import com.valvorix.features.content.feature_content_core.FeatureContentIds
import com.valvorix.features.content.feature_content_core.databinding.ImageItemBinding
import com.valvorix.features.content.feature_content_core.databinding.LogoBinding
import com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer.ImageViewerFragment
import com.valvorix.features.content.feature_content_news.domain.models.NewsHeaderModel
import com.valvorix.features.content.feature_content_news.domain.models.NewsTitleModel
import com.valvorix.features.content.feature_content_news.presentation.screen.NewsFragment
import com.valvorix.features.feature_post_editor.PostEditorIds
import com.valvorix.features.match.feature_match_header.presentation.screen.view_model.MatchHeaderViewModel
import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog

/** A content page's own buttons (its image, its share button) tapped the way a reader does. */
abstract class ContentActionsBase : ContentPagesBase() {
    /**
     * Polls the condition for up to 30 seconds, running the main looper's queued tasks and
     * sleeping 20 ms between checks. It does not fail on timeout; the assertion after it reports
     * what was not reached.
     */
    protected fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A last idle runs tasks posted by the step that made the condition true, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Binds a holder for row [position] of [list] as the list would and clicks the part of it [view] picks. */
    protected fun tapRow(list: RecyclerView, position: Int, view: (View) -> View) {
        // The list must have an adapter; otherwise this throws.
        val adapter = list.adapter!!
        // A fresh holder is created and bound as the adapter would, so a row that is off screen
        // can still be clicked. The holder is never attached to the list, so only listeners set
        // while binding take effect.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        view(holder.itemView).performClick()
    }

    /**
     * The fragment in the activity's pageFirst container; requireActivity throws once this
     * fragment is detached.
     */
    protected fun Fragment.screen(): Fragment? = requireActivity().supportFragmentManager.findFragmentById(CommonViewIds.pageFirst)
}

/**
 * Robolectric loads the Application lazily for this test class.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class PostImageOpensTheImageViewerTest : ContentActionsBase() {
    @Test
    fun thePostsImageOpensFullScreenWithTheServersImage() {
        val page = openFromClubFeed { it is PostFeedModel && it.id == "8001" }!!
        val (list, items) = pageRows(page) { items -> items.any { it is StructuredBodyItem.ImageBlock } }
        val image = items.first { it is StructuredBodyItem.ImageBlock } as StructuredBodyItem.ImageBlock
        // The image URL must point at the local server on any port, with the post's own image
        // path.
        assertTrue(image.url, Regex("http://127\\.0\\.0\\.1:\\d+/image/post-8001\\.png").matches(image.url))

        // The image row's logoImage is the view that opens the viewer.
        tapRow(list, items.indexOf(image)) { LogoBinding.bind(it).logoImage }
        waitUntil { page.screen() is ImageViewerFragment }
        val viewer = page.screen()
        assertTrue("$viewer", viewer is ImageViewerFragment)
        // the viewer's share button hands on the image it shows
        viewer!!.requireView().findViewById<View>(FeatureContentIds.closeIcon)!!.performClick()
        // getParcelableExtra(String) is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        val shared = shadowOf(viewer.requireActivity()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(image.url, shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class NewsImageOpensTheImageViewerTest : ContentActionsBase() {
    @Test
    fun theArticlesImageOpensFullScreenWithTheServersImage() {
        val page = openFromClubFeed { it is NewsItem && it.id == "7001" }!!
        val (list, items) = pageRows(page) { items -> items.any { it is StructuredBodyItem.ImageBlock } }
        val image = items.first { it is StructuredBodyItem.ImageBlock } as StructuredBodyItem.ImageBlock
        // The news image must come from the local server too, with the article's image path.
        assertTrue(image.url, Regex("http://127\\.0\\.0\\.1:\\d+/image/news-7001\\.png").matches(image.url))

        tapRow(list, items.indexOf(image)) { LogoBinding.bind(it).logoImage }
        waitUntil { page.screen() is ImageViewerFragment }
        assertTrue("${page.screen()}", page.screen() is ImageViewerFragment)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class NewsShareButtonSendsTheArticleLinkToTheChooserTest : ContentActionsBase() {
    @Test
    fun theNewsHeadersShareButtonOffersTheLinkAndTheChoiceIsRecorded() {
        val page = openFromClubFeed { it is NewsItem && it.id == "7001" }!!
        val (list, items) = pageRows(page) { items -> items.any { it is NewsHeaderModel } }
        // In the news header row, imageView is the share button.
        tapRow(list, items.indexOfFirst { it is NewsHeaderModel }) { ImageItemBinding.bind(it).imageView }

        // The chooser is the activity the share button started; reading it removes it from the
        // queue.
        val chooser = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The shared text is the article's public link for news 7001.
        assertEquals("https://ua.sportsite.example/football/7001", shared.getStringExtra(Intent.EXTRA_TEXT))

        // the system tells the app's ShareResultReceiver which app the reader picked
        @Suppress("DEPRECATION")
        val sender = chooser.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)!!
        val picked = Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("org.example.messenger", "org.example.messenger.Share"))
        // picked is the fill-in intent, so the receiver gets the chosen component as the system
        // would pass it.
        sender.sendIntent(page.requireContext(), 0, picked, null, null)
        // The receiver logs asynchronously under the Valvorix tag. The wait looks for the prefix,
        // then the assertion checks the exact text with the package name.
        waitUntil { ShadowLog.getLogsForTag("Valvorix").any { "content shared with" in it.msg } }
        assertTrue(ShadowLog.getLogsForTag("Valvorix").any { it.msg == "content shared with org.example.messenger" })
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class SharedNewsAndMatchLinksOpenTheirPagesTest : ContentActionsBase() {
    /** Starts the app anew (as on the phone the link was sent to) with [link] as a VIEW intent; returns the page once [opened] holds. */
    private fun startWith(link: String, opened: (Fragment?) -> Boolean): Fragment? {
        // The running activity is taken down through its lifecycle before a new one starts, as on
        // a cold launch. controller must be set, i.e. an activity must already have been started.
        controller!!.pause().stop().destroy()
        // The link arrives as a VIEW intent, so the app has to route it to the page itself.
        start(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        waitUntil { opened(activity.screen()) }
        return activity.screen()
    }

    @Test
    fun theLinksThatANewsPageAndAMatchPageShareOpenThatNewsAndThatMatch() {
        val page = openFromClubFeed { it is NewsItem && it.id == "7001" }!!
        val (list, items) = pageRows(page) { items -> items.any { it is NewsHeaderModel } }
        tapRow(list, items.indexOfFirst { it is NewsHeaderModel }) { ImageItemBinding.bind(it).imageView }
        @Suppress("DEPRECATION")
        val newsLink = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val news = startWith(newsLink) { it is NewsFragment }
        assertTrue("$newsLink: $news", news is NewsFragment)
        // pageRows returns the list and its rows; second is the rows, and the title row must carry
        // the article's title.
        val title = pageRows(news!!) { rows -> rows.any { it is NewsTitleModel } }.second.first { it is NewsTitleModel } as NewsTitleModel
        assertEquals("Динамо обіграло Ворсклу", title.title)

        // the match page's header shares the link that the server gives for the match
        val match = startWith("https://ua.sportsite.example/football/match/4001") { it?.childFragmentManager?.findFragmentByTag("match_header_tag") != null }!!
        // The anonymous Factory overrides nothing, so this only returns the MatchHeaderViewModel
        // the header fragment has already created; it cannot build a new one.
        val header = ViewModelProvider(match.childFragmentManager.findFragmentByTag("match_header_tag")!!, object : ViewModelProvider.Factory {})[MatchHeaderViewModel::class.java]
        // shareLink stays empty until the match loads from the server.
        waitUntil { header.container.stateFlow.value.shareLink.isNotEmpty() }
        val matchLink = header.container.stateFlow.value.shareLink
        val shared = startWith(matchLink) { it is MatchMainFragment }
        assertTrue("$matchLink: $shared", shared is MatchMainFragment)
        // Opening the match link must give the match page for id 4001, read from its arguments.
        assertEquals("4001", shared!!.requireArguments().getString("arg_match_id"))
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileCreatePostOpensThePostEditorTest : ProfilePages() {
    @Test
    fun theOwnProfilesCreatePostButtonOpensTheEditorWithTheUsersSession() {
        // The sign-in runs directly on the server to obtain a real session token.
        val signin = server.execute(
            """mutation { authMutations { emailPasswordSignin(email: "fan@example.com", password: "dynamo1927") { session { token } } } }""",
            null, emptyMap(), null,
        )
        // The token is taken from the response map's toString: the characters after token= up to
        // the next comma or closing brace. For example, session={token=abc} gives abc.
        val token = Regex("token=([^,}]+)").find(signin.toString())!!.groupValues[1]
        // The app starts with a stored profile for u1 carrying that token, so it opens signed in.
        val activity = start { setUserProfile(Settings.UserProfile.newBuilder().setId("u1").setUserToken(token)) }
        val profile = activity.openProfileTab()
        // The profile tab must show the user's own main profile page.
        waitFor("the own profile") { profile.page() is ProfileMainFragment }
        val main = profile.page()!!
        // The header is a child fragment tagged tags_header_tag; its view must exist before
        // binding.
        waitFor("the header") { main.childFragmentManager.findFragmentByTag("tags_header_tag")?.view != null }
        val header = ProfileContentBinding.bind(main.childFragmentManager.findFragmentByTag("tags_header_tag")!!.requireView())
        // Clicking before the button is shown would test nothing, so the test waits for it first.
        waitFor("the own profile's create-post button") { header.first.actionButton.isShown }
        header.first.actionButton.performClick()
        waitFor("the post editor") { activity.screen() is PostEditorFragment }

        // The editor hosts a WebView; its shadow records what it was asked to load.
        val web = shadowOf(activity.screen()!!.requireView().findViewById<WebView>(PostEditorIds.contentWebViewId)!!)
        waitFor("the editor page") { web.lastLoadedUrl != null }
        // a new post in the club app starts tagged with the club
        val url = Regex("https://ua\\.newsportal\\.example(/uk)?/blogs/create-post-mobile#tags=${AppType.DYNAMO_KYIV.teamTagId}")
        assertTrue(web.lastLoadedUrl, url.matches(web.lastLoadedUrl))
        // The page load must carry exactly one extra header, the session token under
        // x-auth-token-mobile.
        assertEquals(mapOf("x-auth-token-mobile" to token), web.lastAdditionalHttpHeaders)
    }
}
