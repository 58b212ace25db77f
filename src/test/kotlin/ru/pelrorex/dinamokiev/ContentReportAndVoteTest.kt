/*
 * Checks reporting, voting and commenting on content pages against the ContentServer. Each class
 * signs a reader in with signedIn and opens a post or news item from the club feed through
 * ContentPagesBase. Actions are taken by binding a row's holder off-screen and clicking a view
 * inside it, and popup menus are answered with clickPopupItem. Commenting instead calls the page's
 * own view model. Results are checked on the page's rebound rows, in Robolectric's toast shadow,
 * and on the server, through the records that complaints reads by reflection or through execute
 * queries.
 */
package ru.pelrorex.dinamokiev

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_delegates.databinding.LargeCardBinding
import com.valvorix.common.common_main.CommonViewIds
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.feature.feature_profile.databinding.FragmentProfileContainerBinding
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.ProfileContainerFragment
import com.valvorix.feature_tags_main_feed.presentation.adapter.TagMainFeedAdapter
import com.valvorix.feature_tags_main_feed.presentation.screen.MainFeedFragment
import com.valvorix.features.content.feature_content_core.FeatureContentIds
import com.valvorix.features.content.feature_content_core.databinding.RecyclerListBinding
import com.valvorix.features.content.feature_content_core.domain.model.TagsModel
import com.valvorix.features.content.feature_content_core.presentation.adapter.TagsAdapter
import com.valvorix.features.content.feature_content_news.presentation.screen.NewsFragment
import com.valvorix.features.content.feature_content_news.presentation.screen.NewsViewModel
import com.valvorix.features.content.feature_content_post.databinding.PostActionsBinding
import com.valvorix.features.content.feature_content_post.domain.models.PostFooterModel
import com.valvorix.features.content.feature_content_post.presentation.screen.PostFragment
import com.valvorix.features.content.feature_content_post.presentation.screen.PostViewModel
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainFragment
import contentserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import com.valvorix.common.common_strings.R as StringsR

/** The complaints the content server has recorded (it keeps them in its data set; no operation reads them back). */
@Suppress("UNCHECKED_CAST")
private fun ContentServer.complaints(): List<Map<String, Any?>> {
    // Reaches the server's private store field and that object's private db field by reflection; a
    // renamed field throws NoSuchFieldException.
    val store = javaClass.getDeclaredField("store").apply { isAccessible = true }.get(this)
    // db maps a collection name to its records by id, and each record maps field names to values.
    val db = store.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(store) as Map<String, Map<String, Map<String, Any?>>>
    // Reads under a lock on store and copies each record into a new LinkedHashMap, so the returned
    // list does not change when the server writes again. With no complaints collection, the result
    // is empty.
    return synchronized(store) { db["complaints"].orEmpty().values.map { LinkedHashMap(it) } }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ReportPostAndCommentFromThePostPageTest : ContentPagesBase() {
    @Test
    fun thePostMenuAndACommentMenuSendTheReportsAndThePageTellsTheyAreOpen() {
        // u3 reads u1's post 8001 and u1's reply c6 under it
        val page = openFromClubFeed(server.signedIn("ultras@example.com", "ultras1927")) { it is PostFeedModel && it.id == "8001" }
        assertTrue("$page", page is PostFragment)
        val (list, items) = pageRows(page!!) { items -> items.any { it is CommentModel } && items.any { it is PostFooterModel } }
        // The status text the page shows as a toast after each accepted report.
        val open = RuntimeEnvironment.getApplication().getString(StringsR.string.complaint_status_open)

        // the footer's menu: "report", then a reason
        PostActionsBinding.bind(list.bound(items.indexOfFirst { it is PostFooterModel })).postMenu.performClick()
        // Each call clicks the newest popup, so the second call lands in the reasons menu that the
        // first one opened.
        clickPopupItem(0)
        clickPopupItem(0)
        // The server record and the toast arrive separately, so the wait needs both.
        waitFor { server.complaints().isNotEmpty() && ShadowToast.getTextOfLatestToast() == open }
        assertEquals(open, ShadowToast.getTextOfLatestToast())

        // the reply's menu: "report" sends it at once, under its post
        LargeCardBinding.bind(list.bound(items.indexOfFirst { it is CommentModel && it.id == "c6" })).badgeIcon.performClick()
        clickPopupItem(0)
        // The second toast repeats the first one's text, so the count, not the text, shows that it
        // came.
        waitFor { server.complaints().size == 2 && ShadowToast.shownToastCount() == 2 }
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(open, ShadowToast.getTextOfLatestToast())
        // The first row of the reasons menu must give this reason, as the post's record below
        // expects.
        val reason = RuntimeEnvironment.getApplication().getString(StringsR.string.complaint_reason_spam)
        // Each record is cut to six fields. The post has no parent. The comment names its post as
        // parent. Both carry the signed-in reader u3 as user.
        assertEquals(
            listOf(
                listOf("POST", "8001", null, null, reason, "u3"),
                listOf("COMMENT", "c6", "POST", "8001", "u1", "u3"), // the app sends the author's id as the reason
            ),
            server.complaints().map { listOf(it["objectClass"], it["objectID"], it["parentObjectClass"], it["parentObjectID"], it["reason"], it["user"]) },
        )
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class VoteOnAPostFromTheTagFeedTest : ContentPagesBase() {
    @Test
    fun theUpArrowUnderThePostSendsTheLikeAndThePostAndTheTagFeedShowTheServersNewRating() {
        // frames only as the clock moves: the tag page's market value tab shimmers without end
        ShadowChoreographer.setPaused(true)
        // Kept as first so the post opened later from the tag feed can be told apart by identity.
        val first = openFromClubFeed(server.signedIn("ultras@example.com", "ultras1927")) { it is PostFeedModel && it.id == "8001" }
        assertTrue("$first", first is PostFragment)
        val activity = first!!.requireActivity()
        fun screen() = activity.supportFragmentManager.findFragmentById(CommonViewIds.pageFirst)

        // the post's team tag opens the tag page, whose main feed lists the post with its 14 likes
        val (list, items) = pageRows(first) { items -> items.any { it is TagsModel } }
        // The tags row holds a nested list of its own; bound off-screen, that list exposes its
        // TagsAdapter items to search for tag 1047809.
        val tags = RecyclerListBinding.bind(list.bound(items.indexOfFirst { it is TagsModel })).recyclerView
        tags.bound((tags.adapter as TagsAdapter).items!!.indexOfFirst { (it as? TagModel)?.id == "1047809" }).performClick()
        // Searches every fragment under the tag page, nested ones included, for its
        // MainFeedFragment, then takes the first RecyclerView in that fragment's view.
        fun feed(): RecyclerView? = (screen() as? TagsMainFragment)?.let { all(it.childFragmentManager) }
            ?.filterIsInstance<MainFeedFragment>()?.firstOrNull()?.view?.let(::recycler)
        // Read afresh on every call, because the feed's adapter gets a new item list when the
        // rating changes.
        fun feedPost() = (feed()?.adapter as? TagMainFeedAdapter)?.items.orEmpty().filterIsInstance<PostFeedModel>().firstOrNull { it.id == "8001" }
        waitFor { feedPost() != null }
        // Before the vote, the reader's own vote is UNKNOWN and the rating is the server's 14
        // likes.
        assertEquals(VoteRatingModel(VoteResult.UNKNOWN, 14), feedPost()!!.rating)

        // the post opened from the feed: its up arrow sends the like and the footer shows the server's count
        feed()!!.bound((feed()!!.adapter as TagMainFeedAdapter).items!!.indexOf(feedPost())).performClick()
        // A new PostFragment must be in place (not first, checked by identity) with its list view
        // created before pageRows can look it up.
        waitFor { screen() is PostFragment && screen() !== first && screen()?.view?.findViewById<View>(FeatureContentIds.recyclerView) != null }
        val page = screen()!!
        val (postList, postItems) = pageRows(page) { rows -> rows.any { it is PostFooterModel } }
        val footer = postItems.indexOfFirst { it is PostFooterModel }
        assertEquals(VoteRatingModel(VoteResult.UNKNOWN, 14), (postItems[footer] as PostFooterModel).voteRatingModel)
        PostActionsBinding.bind(postList.bound(footer)).incVoteRating.rightAvatar.performClick()
        // single() throws if the page ever shows more than one footer.
        fun shown() = pageRows(page) { true }.second.filterIsInstance<PostFooterModel>().single()
        // One like on top of 14 gives 15.
        waitFor { shown().voteRatingModel.voteRating == 15 }
        assertEquals(VoteRatingModel(VoteResult.VOTE_UP, 15), shown().voteRatingModel)
        // Rebinding the footer checks that the view shows the new count, not just the model.
        assertEquals("15", PostActionsBinding.bind(postList.bound(footer)).incVoteRating.nameText.text.toString())
        // Asks the server itself, so the like is known to have been stored and not only shown.
        val likes = server.execute("""{ postQueries { get(input: { id: "8001" }) { reactions { likeCount } } } }""", null, emptyMap(), null)
        assertTrue(likes.toString(), "likeCount=15" in likes.toString())

        // back on the tag feed, the post shows the new rating the vote core told it
        activity.onBackPressedDispatcher.onBackPressed()
        // No reload is triggered, so the feed's item must change to VOTE_UP with 15 on its own.
        waitFor { feedPost()?.rating == VoteRatingModel(VoteResult.VOTE_UP, 15) }
        assertEquals(VoteRatingModel(VoteResult.VOTE_UP, 15), feedPost()!!.rating)
    }

    /**
     * Flattens a fragment tree depth-first, parents before their children.
     */
    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Depth-first search for the first RecyclerView under a view.
     */
    private fun recycler(v: View): RecyclerView? =
        v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class VoteOnAPostWithDislikesTest : ContentPagesBase() {
    @Test
    fun aLikeOnAPostWithDislikesShowsItsLikesMinusDislikesAsTheListsDo() {
        // post 8005 has 7 likes and 1 dislike: the lists rate it 6, and one more like makes it 7
        val page = openFromClubFeed(server.signedIn("ultras@example.com", "ultras1927")) { it is PostFeedModel && it.id == "8005" }
        val (list, items) = pageRows(page!!) { rows -> rows.any { it is PostFooterModel } }
        val footer = items.indexOfFirst { it is PostFooterModel }
        // 7 likes minus 1 dislike gives 6.
        assertEquals(VoteRatingModel(VoteResult.UNKNOWN, 6), (items[footer] as PostFooterModel).voteRatingModel)
        PostActionsBinding.bind(list.bound(footer)).incVoteRating.rightAvatar.performClick()
        fun shown() = pageRows(page) { true }.second.filterIsInstance<PostFooterModel>().single().voteRatingModel
        // Waits on the reader's own vote, not the count, so that a count the page rounds
        // differently still ends the wait.
        waitFor { shown().selfVoteResult == VoteResult.VOTE_UP }
        // 8 likes minus 1 dislike gives 7, the same rule the lists use.
        assertEquals(VoteRatingModel(VoteResult.VOTE_UP, 7), shown())
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class OwnPostOffersNoVoteNorReportTest : ContentPagesBase() {
    @Test
    fun theAuthorsOwnPostShowsNeitherTheVoteNorTheReportMenu() {
        // u1 reads their own post 8005
        val page = openFromClubFeed(server.signedIn("fan@example.com", "dynamo1927")) { it is PostFeedModel && it.id == "8005" }
        val (list, items) = pageRows(page!!) { rows -> rows.any { it is PostFooterModel } }
        val footer = PostActionsBinding.bind(list.bound(items.indexOfFirst { it is PostFooterModel }))
        // Both the vote control and the report menu are hidden for the author.
        assertEquals(listOf(View.GONE, View.GONE), listOf(footer.incVoteRating.root.visibility, footer.postMenu.visibility))
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ReportAUserFromThePostPageTest : ContentPagesBase() {
    @Test
    fun aCommentersAvatarOpensTheirProfileWhoseReportIconSendsTheReportAndTellsIt() {
        val page = openFromClubFeed(server.signedIn("ultras@example.com", "ultras1927")) { it is PostFeedModel && it.id == "8001" }
        assertTrue("$page", page is PostFragment)
        // Waits for reply c6, whose avatar leads to its author's profile.
        val (list, items) = pageRows(page!!) { items -> items.any { it is CommentModel && it.id == "c6" } }
        val activity = page.requireActivity()

        // u1's reply: its avatar opens u1's profile, whose header offers the report to a signed-in reader
        LargeCardBinding.bind(list.bound(items.indexOfFirst { it is CommentModel && it.id == "c6" })).avatarImage.performClick()
        fun profile() = activity.supportFragmentManager.findFragmentById(CommonViewIds.pageFirst) as? ProfileContainerFragment
        // Waits until the profile container is in pageFirst and its report icon is actually on
        // screen, not just set visible.
        waitFor { profile()?.view?.let { FragmentProfileContainerBinding.bind(it).ivReport.isShown } == true }
        val header = FragmentProfileContainerBinding.bind(profile()!!.requireView())
        assertTrue(header.ivReport.isShown)

        // Report icon, then the menu's first row, then the first reason, as on the post page.
        header.ivReport.performClick()
        clickPopupItem(0)
        clickPopupItem(0)
        // Collects every TextView's text under a view, depth-first.
        fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        // the app names the user as ContentType.BLOG, which has no ObjectClass (it goes as UNKNOWN__) and the
        // server's schema refuses it; the profile then tells the default complaint text
        val told = RuntimeEnvironment.getApplication().getString(StringsR.string.complaint_status_default)
        // The status text is searched for in the activity's view tree, not among toasts.
        waitFor { told in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).toString(), told in texts(activity.window.decorView))
        // The server recorded no complaint.
        assertEquals(emptyList<Any>(), server.complaints())
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class SendACommentFromThePostPageTest : ContentPagesBase() {
    @Test
    fun aSentCommentIsListedAndThePageScrollsToIt() {
        val page = openFromClubFeed(server.signedIn("ultras@example.com", "ultras1927")) { it is PostFeedModel && it.id == "8001" }
        assertTrue("$page", page is PostFragment)
        // Rows must be loaded before the layout manager is swapped, so the only scroll recorded is
        // the one that follows sending.
        val (list, _) = pageRows(page!!) { items -> items.any { it is CommentModel } && items.any { it is PostFooterModel } }
        val scrolled = mutableListOf<Int>()
        // Replaces the list's layout manager with one that records each scrollToPosition call and
        // then scrolls as usual.
        list.layoutManager = object : LinearLayoutManager(list.context) {
            override fun scrollToPosition(position: Int) {
                scrolled += position
                super.scrollToPosition(position)
            }
        }

        // Using the fragment as owner with its own factory returns the view model instance the
        // page already holds, so the page sees the text and the send.
        val viewModel = ViewModelProvider(page, (page as PostFragment).viewModelFactory.get())[PostViewModel::class.java]
        viewModel.commentInputTextChanged("What a save")
        viewModel.sendComment()
        // The scroll comes only after the sent comment is listed, so it marks the end of the round
        // trip.
        waitFor { scrolled.isNotEmpty() }
        val rows = pageRows(page) { true }.second
        // There is exactly one scroll, and it goes to the new comment's row.
        assertEquals(listOf(rows.indexOfFirst { it is CommentModel && it.comment == "What a save" }), scrolled)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class SendACommentFromTheNewsPageTest : ContentPagesBase() {
    @Test
    fun aSentCommentIsListedAndThePageScrollsToIt() {
        val page = openFromClubFeed(server.signedIn("ultras@example.com", "ultras1927")) { it is NewsItem && it.id == "7001" }
        assertTrue("$page", page is NewsFragment)
        val (list, _) = pageRows(page!!) { items -> items.any { it is CommentModel } }
        val scrolled = mutableListOf<Int>()
        list.layoutManager = object : LinearLayoutManager(list.context) {
            override fun scrollToPosition(position: Int) {
                scrolled += position
                super.scrollToPosition(position)
            }
        }

        // Same owner and factory as the page uses, so this is the page's own view model.
        val viewModel = ViewModelProvider(page, (page as NewsFragment).factoryCreator.get())[NewsViewModel::class.java]
        viewModel.commentInputTextChanged("Well played")
        viewModel.sendComment()
        waitFor { scrolled.isNotEmpty() }
        val rows = pageRows(page) { true }.second
        // There is exactly one scroll, and it goes to the row of the comment just sent.
        assertEquals(listOf(rows.indexOfFirst { it is CommentModel && it.comment == "Well played" }), scrolled)
    }
}
