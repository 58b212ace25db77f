package ru.pelrorex.dinamokiev

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_delegates.ViewIds as DelegatesViewIds
import com.valvorix.common.common_main.CommonViewIds
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tag.feature_tags_main.databinding.FragmentFeatureTagsMainBinding
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.TagTournamentMatchesFragment
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model.TagTournamentMatchesViewModel
import com.valvorix.features.tags.feature_tags_main.di.FeatureTagsMainDependencies
import com.valvorix.features.tags.feature_tags_main.presentation.model.TagPageItem
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainFragment
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainViewModel
import java.time.Duration
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The tag page from the app's start: the app's router opens a tag, the page loads it from the content
 * server, its header shows the tag's name, its tab row shows the tabs TagTabItemFactory makes for the
 * tag's type, and selecting each tab shows its page with the server's data.
 */
abstract class TagPageBase : AppStartBase() {
    /** Runs the main looper for a frame's time: frames don't move the clock (see openTag), so an endless animation (a shimmer) can't keep it busy. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    protected fun waitFor(what: () -> String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            frame()
        }
        assertTrue(what(), condition())
    }

    /**
     * Every text a view shows: its text views and the texts of its Compose content. Robolectric draws no
     * frames, so Compose content that changes without changing its size (a list filled in) is measured here.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    protected fun texts(view: View?): List<String> = when (view) {
        is ViewRootForTest -> view.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Starts the app, opens the tag through the app's router and checks the page: the header's name,
     * the tab row against TagTabItemFactory, and each page's data ([shows] page title -> a text the
     * page shows from the server).
     */
    protected fun openTag(tagId: String, name: String, shows: Map<String, String?>): TagsMainFragment {
        ShadowChoreographer.setPaused(true)
        val activity = start()
        val dependencies = (app().dependencies[FeatureTagsMainDependencies::class.java] as Provider<*>).get() as FeatureTagsMainDependencies
        val router: NavigationRouter = dependencies.navigation
        router.showTagScreen(TagIdModel(tagId, TagIdModel.Type.ID))
        val shownPage = { activity.supportFragmentManager.findFragmentById(CommonViewIds.pageFirst) }
        waitFor({ "${shownPage()}" }) { (shownPage() as? TagsMainFragment)?.view != null }
        val page = shownPage() as TagsMainFragment
        val header = { page.childFragmentManager.findFragmentByTag("tags_header_tag") }
        waitFor({ "header shows $name: ${texts(header()?.view)}" }) { name in texts(header()?.view) }

        val binding = FragmentFeatureTagsMainBinding.bind(page.requireView())
        val state = ViewModelProvider(page, page.viewModelFactory)[TagsMainViewModel::class.java].container.stateFlow.value
        val made = page.tagsMainPagesProvider.createTabItems(state, null)
        val tabRow = binding.composeView.getChildAt(0) as ViewRootForTest
        fun tabNodes() = tabRow.semanticsOwner.getAllSemanticsNodes(true)
            .filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        // A tab's first text is its title (a market value tab also shows a "new" label).
        fun title(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text
        val shown = tabNodes().map(::title)
        assertEquals(made.map { it.title }, shown)
        assertEquals(made.filterIsInstance<TagPageItem>().size, binding.viewPager.adapter!!.itemCount)

        val pageTitles = made.filterIsInstance<TagPageItem>().map { it.title }
        assertEquals(shows.keys.toList(), pageTitles)
        pageTitles.forEachIndexed { index, title ->
            val tab = tabNodes().first { title(it) == title }
            tab.config[SemanticsActions.OnClick].action!!.invoke()
            frame()
            assertEquals(title, index, binding.viewPager.currentItem)
            val fragment = { page.childFragmentManager.findFragmentByTag("f$index") as Fragment? }
            val expected = shows.getValue(title) ?: return@forEachIndexed assertTrue(title, fragment() != null)
            waitFor({ "$title shows $expected: ${texts(fragment()?.view)}" }) { texts(fragment()?.view).any { expected in it } }
        }
        return page
    }

    /** Taps the header's chip that shows [text]: the tag it names opens as the next page, its name as the toolbar title. */
    protected fun openHeaderChip(page: TagsMainFragment, text: String) {
        fun chip(view: View): View? = view.takeIf { it.hasOnClickListeners() && text in texts(it) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { chip(group.getChildAt(it)) } }
        val header = page.childFragmentManager.findFragmentByTag("tags_header_tag")!!.requireView()
        chip(header)!!.performClick()
        val activity = page.requireActivity()
        val shownPage = { activity.supportFragmentManager.findFragmentById(CommonViewIds.pageFirst) }
        waitFor({ "${shownPage()}" }) { shownPage().let { it is TagsMainFragment && it !== page && it.view != null } }
        assertEquals(text, FragmentFeatureTagsMainBinding.bind(shownPage()!!.requireView()).titleText.text.toString())
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class TeamTagPageTest : TagPageBase() {
    @Test
    fun teamTagPageShowsItsHeaderTabsAndPages() {
        val page = openTag(
            "1047809", "Динамо Київ",
            linkedMapOf(
                "Main" to "Полісся Житомир", "News" to "Динамо обіграло Ворсклу",
                "Posts" to "Редакційна колонка: сезон Динамо", "Calendar" to "Полісся Житомир",
                "Table" to "Шахтар Донецьк", "Squad" to "Руслан Нещерет", "Transfers" to "Владислав Ванат",
                "Market value" to "€ 13", "Музей" to "Музей клубу",
            ),
        )
        // the tournament chip (not its category name) titles the tournament's page
        openHeaderChip(page, "Прем'єр-ліга")
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class TournamentTagPageTest : TagPageBase() {
    @Test
    fun tournamentTagPageShowsItsHeaderTabsAndPages() {
        openTag(
            "1040001", "Прем'єр-ліга",
            linkedMapOf(
                "Main" to "Шахтар Донецьк", "News" to "Динамо обіграло Ворсклу",
                "Calendar" to "5 тур", "Table" to "Кривбас Кривий Ріг", "Transfers" to "Владислав Ванат",
                "Market value" to "€ 23", "Statistics" to "Ярмоленко",
            ),
        )
        // the calendar's share button opens the share sheet with the tab's link
        val page = controller!!.get().supportFragmentManager.findFragmentById(CommonViewIds.pageFirst) as TagsMainFragment
        val calendar = page.childFragmentManager.findFragmentByTag("f2") as TagTournamentMatchesFragment
        calendar.requireView().findViewById<View>(DelegatesViewIds.listIconImage)!!.performClick()
        waitFor({ "the share sheet" }) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val link = ViewModelProvider(calendar, calendar.viewModelFactory)[TagTournamentMatchesViewModel::class.java].container.stateFlow.value.shareLink
        assertTrue(link, link.isNotEmpty() && link in texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class PersonTagPageTest : TagPageBase() {
    @Test
    fun personTagPageShowsItsHeaderTabsAndPages() {
        openTag(
            "1050008", "Андрій Ярмоленко",
            linkedMapOf(
                "Main" to "Шахтар Донецьк", "News" to "Андрій Ярмоленко", "Career" to "Шахтар Донецьк",
                "Statistics" to "Прем'єр-ліга", "Market value" to "€ 1.50",
            ),
        )
    }
}
