/*
 * Robolectric tests that drive the club app from its first screen through the club home feed,
 * search, the team line-up and transfers, the chats and a blog, and check each page against what
 * the test server serves. ClubPages holds the steps the tests repeat. start launches the app, tab
 * switches the bottom bar, top waits for the screen the router shows, and page and rows read child
 * fragments and their list rows. The file-level tap clicks Compose text. Pages load
 * asynchronously, so each test polls with waitForMain before asserting. View models are read
 * through ViewModelProvider with the fragment's own factory, so the test sees the instance the
 * screen already holds.
 */
package ru.pelrorex.dinamokiev

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_search.presentation.screen.SearchFragment
import com.example.feature_search.presentation.screen.state.model.SearchTagItem
import com.example.feature_search.presentation.screen.view_model.SearchViewModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.valvorix.common.common_main.CommonViewIds
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_ui.presentation.ui_control.BottomNavigationControl
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.feature_chat.presentation.screen.chat.ChatFragment
import com.valvorix.feature_chat.presentation.screen.chat.view_model.ChatViewModel
import com.valvorix.feature_chat_feed.presentation.ChatFeedFragment
import com.valvorix.feature_chat_feed.presentation.view_model.ChatFeedViewModel
import com.valvorix.features.clubs.club_feed.databinding.ClubFeedContentBinding
import com.valvorix.features.clubs.club_feed.databinding.ClubFeedCoordinatorBinding
import com.valvorix.features.clubs.club_feed.presentation.header.ClubFeedHeaderFragment
import com.valvorix.features.clubs.club_feed.presentation.main.ClubFeedMainFragment
import com.valvorix.features.clubs.club_feed.presentation.main.view_model.ClubFeedMainViewModel
import com.valvorix.features.clubs.club_feed.presentation.news.ClubFeedNewsFragment
import com.valvorix.features.clubs.club_feed.presentation.posts.ClubFeedPostsFragment
import com.valvorix.features.blogs.feature_blogs_impl.databinding.BlogsFragmentBinding
import com.valvorix.features.feature_blog.presentation.screen.blog.BlogFragment
import com.valvorix.features.feature_blog.presentation.screen.blog.view_model.BlogViewModel
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadFragment
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TagTeamTransfersFragment
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model.SquadViewModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadPlayer
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.features.clubs.club_app_team.databinding.ClubAppTeamFragmentBinding
import com.valvorix.features.tags.feature_tag_transfers.databinding.FragmentTagTeamTransfersBinding
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TournamentTransferItem
import com.valvorix.features.tags.feature_tags_main.presentation.ext.readTagIdModel
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainFragment
import com.valvorix.features.tag.feature_tags_main.databinding.FragmentFeatureTagsMainBinding
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.TagTeamMatchesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication
import ru.pelrorex.dinamokiev.ui.DynamoKyivFragment

/** The club's pages as the user reaches them: the app starts onboarded on its club screen against the stand-in. */
abstract class ClubPages : AppStartBase() {
    /**
     * The cast throws a ClassCastException if the launched app's first screen is anything other
     * than DynamoKyivFragment.
     */
    protected fun start(): DynamoKyivFragment = start(Launch.launchIntent()).screen() as DynamoKyivFragment

    /** Taps the bottom bar's [tab] (unless it is the one shown) and returns its resumed page. */
    protected fun tab(main: DynamoKyivFragment, tab: BottomTabs): Fragment {
        // The activity must implement BottomNavigationControl; otherwise the cast throws.
        val bar = (activity as BottomNavigationControl).bottomNavigation
        // The click happens only when another tab is selected, so asking for the tab already shown
        // just waits for its page. The bar's child at the item's index is clicked, so child order
        // must match getItems order. A tab missing from the items gives index -1, and
        // ViewGroup.getChildAt(-1) returns null, so performClick then throws.
        if (bar.selectedItem?.type != tab) bar.getChildAt(bar.getItems().indexOfFirst { it.type == tab }).performClick()
        var page: Fragment? = null
        // Pages are tagged with their tab's id as a string. A page is accepted only once resumed,
        // so callers get one whose view exists.
        waitForMain { page = main.childFragmentManager.findFragmentByTag(tab.id.toString())?.takeIf { it.isResumed }; page != null }
        // Throws if the wait ended without a resumed page.
        return page!!
    }

    /** The screen on top of the app's stack once the router has put it there. */
    protected inline fun <reified T : Fragment> top(): T {
        // T is reified, so the is-check runs at runtime against the fragment in the pageFirst
        // container. The lookup is repeated after the wait, and the cast throws if the wait gave
        // up.
        waitForMain { activity.supportFragmentManager.findFragmentById(CommonViewIds.pageFirst) is T }
        return activity.supportFragmentManager.findFragmentById(CommonViewIds.pageFirst) as T
    }

    /**
     * No waiting here: null until a T is added to host, which is why callers wrap it in
     * waitForMain or check it first.
     */
    protected inline fun <reified T : Fragment> page(host: Fragment): T? =
        host.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** The rows of the first list in [fragment]'s view. */
    protected fun rows(fragment: Fragment?): List<Any?> {
        // A null fragment, a fragment without a view, or a view tree with no RecyclerView all give
        // an empty list rather than failing.
        val list = fragment?.view?.let(::findList) ?: return emptyList()
        // Delegation adapters yield their real items. Any other adapter yields only the Ints 0
        // until itemCount, so type checks such as is NewsItem match nothing. A list without an
        // adapter gives an empty list.
        return when (val adapter = list.adapter) {
            is AsyncListDifferDelegationAdapter<*> -> adapter.items.orEmpty()
            is ListDelegationAdapter<*> -> (adapter.items as? List<*>).orEmpty()
            else -> List(adapter?.itemCount ?: 0) { it }
        }
    }

    /**
     * Depth-first search, children in order, so a RecyclerView nested inside an earlier child is
     * found before a later sibling.
     */
    private fun findList(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findList(group.getChildAt(it)) } }
}

/** The Compose root under this view, if any. */
internal fun View.composeRoot(): ViewRootForTest? =
    this as? ViewRootForTest ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.composeRoot() }

/** Clicks the nearest clickable around the node of [fragment]'s Compose content that shows [text]. */
@OptIn(ExperimentalComposeUiApi::class)
internal fun tap(fragment: Fragment, text: String) {
    // measureAndLayoutForTest brings the semantics tree up to date before it is read. Passing
    // false reads the unmerged tree, so a Text node stays its own node instead of being folded
    // into a clickable parent. The !! throws when the view holds no Compose root.
    val nodes = fragment.requireView().composeRoot()!!.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(false)
    // Matches a node whose Text list has an entry exactly equal to text; substrings do not match.
    var node: SemanticsNode? = nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
    // On failure the message lists every text in the tree, to show what the screen did display.
    assertTrue("$text in ${nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }}", node != null)
    // Climbs from the text to the nearest ancestor that has OnClick, e.g. from a player's name up
    // to the row that handles the tap.
    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
    // If no ancestor is clickable, node becomes null here and !! throws.
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/**
 * Robolectric loads the Application lazily for these test classes.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class ClubHomeTabsTest : ClubPages() {
    /** Jobs 109-113: the club home with its header teasers, then its main, posts and news pages. */
    @Test
    fun theClubHomeShowsTheClubsTeasersFeedPostsAndNews() {
        val home = tab(start(), BottomTabs.MAIN)
        // The main feed fills in later, so the test waits for the first news row before counting.
        waitForMain { rows(page<ClubFeedMainFragment>(home)).any { it is NewsItem } }
        val main = rows(page<ClubFeedMainFragment>(home))
        // The main feed mixes both kinds of rows; these counts, 8 news and 5 posts, must match
        // what the server returns for the club.
        assertEquals(8, main.count { it is NewsItem })
        assertEquals(5, main.count { it is PostFeedModel })
        // A lambda, so each poll looks up the header again. It gives 0 while the header, its view
        // or its adapter is still missing.
        val teasers = { page<ClubFeedHeaderFragment>(home)?.view?.let { ClubFeedContentBinding.bind(it).stateBinding.recyclerView.adapter?.itemCount } ?: 0 }
        waitForMain { teasers() > 0 }
        assertTrue(teasers() > 0)

        // Tab 1 of this layout holds the posts page and tab 2 the news page, as the waits below
        // expect.
        val frame = ClubFeedCoordinatorBinding.bind(home.requireView())
        frame.tabLayout.getTabAt(1)!!.select()
        waitForMain { rows(page<ClubFeedPostsFragment>(home)).any { it is PostFeedModel } }
        assertTrue(rows(page<ClubFeedPostsFragment>(home)).any { it is PostFeedModel })
        frame.tabLayout.getTabAt(2)!!.select()
        waitForMain { rows(page<ClubFeedNewsFragment>(home)).any { it is NewsItem } }
        assertTrue(rows(page<ClubFeedNewsFragment>(home)).any { it is NewsItem })

        // the header's "all matches" opens the club's tag page on its matches tab
        val allMatches = ClubFeedContentBinding.bind(page<ClubFeedHeaderFragment>(home)!!.requireView()).stateBinding.titleText
        // The text is compared in English, so the test depends on the default locale's strings.
        assertEquals("All matches", allMatches.text.toString())
        allMatches.performClick()
        val tag = top<TagsMainFragment>()
        // The tag page must be opened for the club's tag id, read back from its arguments.
        assertEquals(TagIdModel("1047809", TagIdModel.Type.ID), tag.requireArguments().readTagIdModel())
        // FragmentStateAdapter tags its fragments "f" plus the item id. That equals the position
        // only while getItemId is not overridden, so this lookup finds the page at currentItem.
        val shown = { tag.childFragmentManager.findFragmentByTag("f${FragmentFeatureTagsMainBinding.bind(tag.requireView()).viewPager.currentItem}") }
        waitForMain { shown() is TagTeamMatchesFragment }
        assertTrue("${shown()}", shown() is TagTeamMatchesFragment)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ClubSearchTest : ClubPages() {
    /** Job 120: the club home's toolbar search opens search, which finds the server's tags (Back from a found tag's page comes back to it). */
    @Test
    fun theToolbarSearchFindsTheServersPlayer() {
        val home = tab(start(), BottomTabs.MAIN)
        // The coordinator's action image is the toolbar search button.
        ClubFeedCoordinatorBinding.bind(home.requireView()).actionImage.performClick()
        val search = top<SearchFragment>()
        // ViewModelProvider returns the SearchViewModel already stored in the fragment, so the
        // test reads and drives the screen's own state.
        val viewModel = ViewModelProvider(search, search.factoryCreator.get())[SearchViewModel::class.java]
        val state = { viewModel.container.stateFlow.value }
        val found = { state().data.items.filterIsInstance<SearchTagItem>().map { it.title } }
        // Recommendations must arrive before searching, so the later results are not confused with
        // them.
        waitForMain { state().recommendations.items.isNotEmpty() }
        assertTrue(state().recommendations.items.filterIsInstance<SearchTagItem>().isNotEmpty())
        // The query goes straight to the view model instead of being typed into the field.
        viewModel.searchTag("yarmo")
        // All three must hold: the query is accepted, loading has ended and tags were found, so a
        // half-finished search is never read.
        waitForMain { state().searchValue == "yarmo" && !state().loading && found().isNotEmpty() }
        assertEquals(listOf("Андрій Ярмоленко"), found())

        // the found player's tag page; Back from it goes back to search, not to the club home
        viewModel.openTag(state().data.items.filterIsInstance<SearchTagItem>().single())
        top<TagsMainFragment>()
        // Back from the tag page must return to search, not to the club home.
        activity.onBackPressedDispatcher.onBackPressed()
        waitForMain { activity.screen() is SearchFragment }
        assertTrue("${activity.screen()}", activity.screen() is SearchFragment)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ClubTeamTabTest : ClubPages() {
    /** Job 116: the team tab holds the line-up and transfers pages; the line-up shows the club's squad from the server. */
    @Test
    fun theTeamTabShowsTheLineUp() {
        val team = tab(start(), BottomTabs.TEAM)
        // The team page holds both pages, and both must be added before either is used.
        waitForMain { page<SquadFragment>(team) != null && page<TagTeamTransfersFragment>(team) != null }
        val squad = page<SquadFragment>(team)!!
        // Same store, factory and extras as the fragment, so this is the squad screen's existing
        // view model.
        val viewModel = ViewModelProvider(squad.viewModelStore, squad.viewModelFactory, squad.defaultViewModelCreationExtras)[SquadViewModel::class.java]
        val players = { viewModel.container.stateFlow.value.renderItems.items.filterIsInstance<SquadPlayer>() }
        waitForMain { players().isNotEmpty() }
        // The server's squad for the club has 11 players.
        assertEquals(11, players().size)

        // a player's row opens his tag page, and so does a transfer's row
        tap(squad, "Руслан Нещерет")
        assertEquals(TagIdModel("1050001", TagIdModel.Type.ID), top<TagsMainFragment>().requireArguments().readTagIdModel())
        activity.onBackPressedDispatcher.onBackPressed()
        // The team page is looked up again from the main screen now on top rather than reusing
        // team. No click is made since TEAM stays selected.
        val shown = tab(top<DynamoKyivFragment>(), BottomTabs.TEAM)
        // Tab 1 of the team page shows the transfers list.
        ClubAppTeamFragmentBinding.bind(shown.requireView()).tabLayout.getTabAt(1)!!.select()
        val transfers = page<TagTeamTransfersFragment>(shown)!!
        waitForMain { rows(transfers).any { (it as? TournamentTransferItem)?.playerName == "Владислав Ванат" } }
        val list = FragmentTagTeamTransfersBinding.bind(transfers.requireView()).list
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // row must be on screen; the click must open the player's tag page.
        list.findViewHolderForAdapterPosition(rows(transfers).indexOfFirst { (it as? TournamentTransferItem)?.playerName == "Владислав Ванат" })!!.itemView.performClick()
        assertEquals(TagIdModel("1050009", TagIdModel.Type.ID), top<TagsMainFragment>().requireArguments().readTagIdModel())
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ClubChatsTabTest : ClubPages() {
    /** Jobs 117-118: the chats tab lists the server's rooms and a tapped room opens with its messages. */
    @Test
    fun theChatsTabListsTheRoomsAndOneOpens() {
        // The CHATS tab's page must be a ChatFeedFragment, or the cast throws.
        val chats = tab(start(), BottomTabs.CHATS) as ChatFeedFragment
        val feed = ViewModelProvider(chats, chats.factoryCreator.get())[ChatFeedViewModel::class.java]
        // The server has exactly two rooms, ch1 and ch2.
        waitForMain { feed.container.stateFlow.value.chatFeed.size == 2 }
        assertEquals(listOf("ch1", "ch2"), feed.container.stateFlow.value.chatFeed.map { it.id })

        // Opening the room goes through the view model rather than a tap on its row.
        feed.onChatClick("ch1")
        val room = top<ChatFragment>()
        val chat = ViewModelProvider(room, room.factoryCreator.get())[ChatViewModel::class.java]
        // The room's four messages must load before its state is checked.
        waitForMain(1000) { chat.container.stateFlow.value.messages.size == 4 }
        assertEquals(4, chat.container.stateFlow.value.messages.size)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ClubBlogTest : ClubPages() {
    /** Job 119: a post's blog, opened from the club's main feed, lists that blog's posts from the server. */
    @Test
    fun aBlogOpenedFromTheFeedListsItsPosts() {
        val home = tab(start(), BottomTabs.MAIN)
        waitForMain { page<ClubFeedMainFragment>(home) != null }
        val feed = page<ClubFeedMainFragment>(home)!!
        // The blog is opened through the feed's view model with blog id b1, not by tapping a row.
        ViewModelProvider(feed, feed.viewModelFactory.get())[ClubFeedMainViewModel::class.java].onBlogClick("b1")
        val blog = top<BlogFragment>()
        val viewModel = ViewModelProvider(blog, blog.factoryCreator.get())[BlogViewModel::class.java]
        val posts = { viewModel.container.stateFlow.value.data.filterIsInstance<PostFeedModel>().map { it.id } }
        waitForMain { posts().isNotEmpty() }
        // Compared as a set: the order of the posts does not matter, only which of the blog's
        // posts arrive.
        assertEquals(setOf("8001", "8003", "8005", "8006"), posts().toSet())
        // and the page lays its rows out
        val list = BlogsFragmentBinding.bind(blog.requireView()).recyclerView
        // childCount counts laid-out row views, so this checks that rows are drawn, not only that
        // data arrived.
        waitForMain { list.childCount > 0 }
        assertTrue(list.childCount > 0)
    }
}
