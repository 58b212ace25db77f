/*
 * Drives the content pages under Robolectric the way a reader reaches them. Each test starts the
 * app through AppStartBase, waits for the club main feed's list, binds and clicks one of its rows,
 * and then waits for the page that replaces the main screen in the pageFirst container. Every wait
 * uses the same loop: it advances the main looper's clock one 16 ms frame at a time until a
 * condition holds. Rows are read straight from the list's AsyncListDifferDelegationAdapter, not
 * from laid-out children. Top-level helpers sign a user in on the ContentServer, bind a row's
 * holder off-screen, and click an item of the newest popup window.
 */
package ru.pelrorex.dinamokiev

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_main.CommonViewIds
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_ui.databinding.FragmentSwipeRefreshWithRecyclerBinding
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.core.core_settings.Settings
import com.valvorix.features.clubs.club_feed.presentation.main.ClubFeedMainFragment
import com.valvorix.features.content.feature_content_core.FeatureContentIds
import com.valvorix.features.content.feature_content_core.databinding.ImageItemBinding
import com.valvorix.features.content.feature_content_news.domain.models.NewsHeaderModel
import com.valvorix.features.content.feature_content_news.domain.models.NewsTitleModel
import com.valvorix.features.content.feature_content_news.presentation.adapter.delegates.NewsAdapterDelegates
import com.valvorix.features.content.feature_content_news.presentation.screen.NewsFragment
import com.valvorix.features.content.feature_content_post.domain.models.PostHeaderModel
import com.valvorix.features.content.feature_content_post.domain.models.PostTitleModel
import com.valvorix.features.content.feature_content_post.presentation.adapter.PostAdapter
import com.valvorix.features.content.feature_content_post.presentation.screen.PostFragment
import com.valvorix.features.feature_comments.feature_comments_impl.CommentsIds
import com.valvorix.features.feature_comments.presentation.adapter.CommentsAdapter
import com.valvorix.features.feature_comments.presentation.screen.comments.CommentsScreenFragment
import com.valvorix.features.feature_comments.presentation.screen.comments_container.CommentsContainerFragment
import contentserver.ContentServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.pelrorex.dinamokiev.ui.DynamoKyivFragment

/**
 * The content pages (news, post, comments) opened from the app's start the way a reader does: a row of the
 * club's main feed, then the page's comments counter. One start per class (own JVM).
 */
abstract class ContentPagesBase : AppStartBase() {
    /**
     * Polls [condition] for up to 30 s. Each round moves the main looper's clock by one frame so
     * posted work runs, then sleeps 20 ms of real time so background threads can deliver. A
     * timeout is not an error here: the caller's next assertion or !! reports it.
     */
    protected fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
        // This last idle runs whatever the final round queued, so state read right after agrees
        // with what the condition saw.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the app (with [settings] seeded) and taps the club main feed's row that [row] picks; returns the page it opens. */
    protected fun openFromClubFeed(settings: Settings.Builder.() -> Unit = {}, row: (Any) -> Boolean): Fragment? {
        // [settings] goes to start as its edit, so a profile from signedIn is set before the first
        // screen shows.
        start(edit = settings)
        var list: RecyclerView? = null
        waitFor {
            // The feed sits three levels down: the DynamoKyivFragment in pageFirst, its child
            // tagged with the MAIN tab's id, and that child's ClubFeedMainFragment. list is
            // reassigned every round and stays null until all three levels exist.
            val main = activity.supportFragmentManager.findFragmentById(CommonViewIds.pageFirst) as? DynamoKyivFragment
            list = main?.childFragmentManager?.findFragmentByTag(BottomTabs.MAIN.id.toString())?.childFragmentManager?.fragments
                ?.filterIsInstance<ClubFeedMainFragment>()?.firstOrNull()?.view
                ?.let { FragmentSwipeRefreshWithRecyclerBinding.bind(it).recyclerView }
            // rows(null) is empty, so the wait goes on until the list exists and its adapter holds
            // a matching row.
            rows(list).any(row)
        }
        // If the feed never appeared, list!! throws here, so a timeout surfaces at this step.
        tap(list!!, rows(list).indexOfFirst(row))
        // The opened page takes the main fragment's place in pageFirst, so the main fragment's
        // absence marks the navigation. Whatever replaced it is returned, or null.
        waitFor { activity.supportFragmentManager.findFragmentById(CommonViewIds.pageFirst) !is DynamoKyivFragment }
        return activity.supportFragmentManager.findFragmentById(CommonViewIds.pageFirst)
    }

    /** The page's list once [ready] holds for its rows. */
    protected fun pageRows(page: Fragment, ready: (List<Any>) -> Boolean): Pair<RecyclerView, List<Any>> {
        // News and post pages share this list id. requireView throws if the page has no view yet.
        val list = page.requireView().findViewById<RecyclerView>(FeatureContentIds.recyclerView)!!
        // [ready] gets the rows read afresh every round, because the differ publishes each new
        // list asynchronously.
        waitFor { ready(rows(list)) }
        return list to rows(list)
    }

    /** Taps the comments counter in row [counter] of the page; returns the screen it opens. */
    protected fun openComments(page: Fragment, counter: Int, view: (View) -> View): Fragment? {
        // [view] picks the counter inside the bound row; the tests below pick the loaderState root
        // of ImageItemBinding in the header row.
        tap(page.requireView().findViewById<RecyclerView>(FeatureContentIds.recyclerView)!!, counter, view)
        val fragments = page.requireActivity().supportFragmentManager
        waitFor { fragments.findFragmentById(CommonViewIds.pageFirst) is CommentsContainerFragment }
        return fragments.findFragmentById(CommonViewIds.pageFirst)
    }

    /** The comments the comments container's first tab shows, once it shows some. */
    protected fun shownComments(container: Fragment): List<CommentModel> {
        // The lookup is re-walked on every call: the first CommentsScreenFragment child, its
        // comments list, then the CommentsAdapter's items, keeping only CommentModel rows. A
        // missing step at any level gives an empty list, which keeps the wait going.
        fun shown() = container.childFragmentManager.fragments.filterIsInstance<CommentsScreenFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(CommentsIds.commentsListId)
            ?.let { (it.adapter as? CommentsAdapter)?.items }.orEmpty().filterIsInstance<CommentModel>()
        waitFor { shown().isNotEmpty() }
        return shown()
    }

    /**
     * Any adapter other than an AsyncListDifferDelegationAdapter, or a null list, yields no rows
     * instead of throwing, so waitFor conditions just stay false. The cast only widens the list
     * for reading.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView?): List<Any> = when (val adapter = list?.adapter) {
        is AsyncListDifferDelegationAdapter<*> -> adapter.items.orEmpty() as List<Any>
        else -> emptyList()
    }

    /** Binds a holder for [position] as the list would and clicks it (or the part of it [view] picks). */
    private fun tap(list: RecyclerView, position: Int, view: (View) -> View = { it }) {
        // The bound view is not attached to the list. performClick runs its click listener
        // directly, without layout or touch events.
        view(list.bound(position)).performClick()
    }
}

/** Signs the content server's user [email] in and returns the settings that start the app as that user. */
internal fun ContentServer.signedIn(email: String, password: String): Settings.Builder.() -> Unit {
    // Runs the sign-in mutation in-process on the server and asks only for the session token and
    // the user's id.
    val answer = execute("""mutation { authMutations { emailPasswordSignin(email: "$email", password: "$password") { session { token user { id } } } } }""", null, emptyMap(), null)
    // Parses the answer's toString rendering. In a map-style text such as {session={token=abc,
    // user={id=u3}}}, this yields abc, the text up to the next comma or closing brace. The !!
    // fails if no token came back.
    val token = Regex("token=([^,}]+)").find(answer.toString())!!.groupValues[1]
    // Takes the first id= in the text, which is the user's, because the selection asks for no
    // other id.
    val id = Regex("id=([^,}]+)").find(answer.toString())!!.groupValues[1]
    return { setUserProfile(Settings.UserProfile.newBuilder().setId(id).setUserToken(token)) }
}

/** The holder's view for [position], bound as the list binds it. */
internal fun RecyclerView.bound(position: Int): View =
    adapter!!.let { a -> a.createViewHolder(this, a.getItemViewType(position)).also { a.bindViewHolder(it, position) }.itemView }

/** Clicks row [position] of the popup menu shown last (a window of its own over the activity). */
internal fun clickPopupItem(position: Int) {
    // Depth-first search for the first ListView under a view.
    fun list(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
    val windows = WindowManagerGlobal.getInstance()
    // Searches every window root and keeps the last one that holds a ListView, in the order
    // WindowManagerGlobal lists them. With no popup open, last() throws.
    val menu = windows.viewRootNames.mapNotNull { list(windows.getRootView(it)) }.last()
    // Passes the adapter's own view and item id for [position], as a tap on that row would, so the
    // popup's item listener runs.
    menu.performItemClick(menu.adapter.getView(position, null, menu), position, menu.adapter.getItemId(position))
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class NewsArticleAndItsCommentsFromTheClubFeedTest : ContentPagesBase() {
    @Test
    fun aNewsRowOpensTheArticleWithTheServersTitleAndBodyAndItsCounterOpensTheComments() {
        val page = openFromClubFeed { it is NewsItem && it.id == "7001" }
        assertTrue("$page", page is NewsFragment)
        // Waits for both the title row and the header row, because the article's rows arrive
        // asynchronously.
        val (list, items) = pageRows(page!!) { items -> items.any { it is NewsTitleModel } && items.any { it is NewsHeaderModel } }
        assertTrue(list.adapter is NewsAdapterDelegates)
        assertEquals("Динамо обіграло Ворсклу", (items.first { it is NewsTitleModel } as NewsTitleModel).title)
        assertTrue(items.any { it is StructuredBodyItem.ParagraphBlock })

        // The counter is in the header row, so that row's index picks the holder to bind.
        val comments = openComments(page, items.indexOfFirst { it is NewsHeaderModel }) { ImageItemBinding.bind(it).loaderState.root }
        assertTrue("$comments", comments is CommentsContainerFragment)
        // This order is not id order, so the check pins the order the comments screen shows them
        // in.
        assertEquals(listOf("c1", "c3", "c4", "c2"), shownComments(comments!!).map { it.id })
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class PostAndItsCommentsFromTheClubFeedTest : ContentPagesBase() {
    @Test
    fun aPostCardOpensThePostWithTheServersTitleAndCommentsAndItsCounterOpensTheComments() {
        val page = openFromClubFeed { it is PostFeedModel && it.id == "8001" }
        assertTrue("$page", page is PostFragment)
        // The post page lists its comments inline, so the wait also needs a comment row besides
        // the header.
        val (list, items) = pageRows(page!!) { items -> items.any { it is CommentModel } && items.any { it is PostHeaderModel } }
        assertTrue(list.adapter is PostAdapter)
        assertEquals("Чому Динамо виграє лігу", (items.first { it is PostTitleModel } as PostTitleModel).title)
        // These inline comments are the ones the container below must show too.
        assertEquals(listOf("c5", "c6"), items.filterIsInstance<CommentModel>().map { it.id })

        // the counter opens the comments of the post (not of a news item with the post's id)
        val comments = openComments(page, items.indexOfFirst { it is PostHeaderModel }) { ImageItemBinding.bind(it).loaderState.root }
        assertTrue("$comments", comments is CommentsContainerFragment)
        // The container carries the content type as an int argument holding a ContentType ordinal.
        assertEquals(ContentType.POST.ordinal, comments!!.requireArguments().getInt("arg_content_type"))
        assertEquals(listOf("c5", "c6"), shownComments(comments).map { it.id })
    }
}
