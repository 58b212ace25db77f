package ru.pelrorex.dinamokiev

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.databinding.JoinedCircleIconsBinding
import com.valvorix.common.common_delegates.databinding.SectionRecyclerBinding
import com.valvorix.common.common_delegates.ViewIds as DelegatesViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvorix.common.common_main.CommonViewIds
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.TransferWidgetContainerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.team_rank.TeamRankInTournamentUIModel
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
import org.robolectric.annotation.GraphicsMode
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

    /** The Compose roots in [view]'s tree. */
    protected fun roots(view: View): List<ViewRootForTest> =
        if (view is ViewRootForTest) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()

    /** The first list in [view]'s tree. */
    protected fun list(view: View?): RecyclerView? =
        view as? RecyclerView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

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
        start()
        val page = showTag(tagId)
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

    /** Opens the tag through the app's router and gives its page once a new one is shown. */
    protected fun showTag(tagId: String): TagsMainFragment {
        val shownBefore = activity.screen()
        ((app().dependencies[FeatureTagsMainDependencies::class.java] as Provider<*>).get() as FeatureTagsMainDependencies)
            .navigation.showTagScreen(TagIdModel(tagId, TagIdModel.Type.ID))
        waitFor({ "${activity.screen()}" }) { activity.screen().let { it is TagsMainFragment && it !== shownBefore && it.view != null } }
        return activity.screen() as TagsMainFragment
    }

    /** The club team's page, its tabs' pages only checked to be there. */
    protected fun openClubTeamPage(): TagsMainFragment = openTag(
        "1047809", "Динамо Київ",
        listOf("Main", "News", "Posts", "Calendar", "Table", "Squad", "Transfers", "Market value", "Музей").associateWithTo(linkedMapOf()) { null },
    )

    /** The main tab's row of the item that [isItem] picks, scrolled to, once [drawn] holds for its view; with the item. */
    protected fun mainTabRow(page: TagsMainFragment, what: String, isItem: (Any?) -> Boolean, drawn: (View) -> Boolean): Pair<View, Any?> {
        FragmentFeatureTagsMainBinding.bind(page.requireView()).viewPager.currentItem = 0
        val feed = { list(page.childFragmentManager.findFragmentByTag("f0")?.view) }
        val items = { (feed()?.adapter as? AsyncListDifferDelegationAdapter<*>)?.items.orEmpty() }
        waitFor({ what }) { items().any(isItem) }
        val row = items().indexOfFirst(isItem)
        feed()!!.scrollToPosition(row)
        waitFor({ "$what drawn" }) { feed()!!.findViewHolderForAdapterPosition(row)?.itemView?.let(drawn) == true }
        return feed()!!.findViewHolderForAdapterPosition(row)!!.itemView to items()[row]
    }

    /** The main tab's transfers widget once it draws its transfer rows. */
    protected fun transfersWidget(page: TagsMainFragment): SectionRecyclerBinding = SectionRecyclerBinding.bind(
        mainTabRow(page, "the transfers widget", { it is TransferWidgetContainerUIModel }) { SectionRecyclerBinding.bind(it).itemsList.childCount > 0 }.first,
    )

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

@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // the main tab's transfers widget draws its transfer rows under its link to all transfers
        assertEquals("All transfers", transfersWidget(page).headerText.text.toString())
        // the squad tab's switcher draws each segment's label in another colour than its segment
        val squad = page.childFragmentManager.findFragmentByTag("f5")!!.requireView().also { texts(it) } // texts() lays its Compose content out
        fun SemanticsNode.shows(label: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        val switcher = roots(squad).first { root -> root.semanticsOwner.getAllSemanticsNodes(false).any { it.shows("Line-up") } }
        val picture = Bitmap.createBitmap(switcher.view.width, switcher.view.height, Bitmap.Config.ARGB_8888).also { switcher.view.draw(Canvas(it)) }
        for (label in listOf("Line-up", "Statistics", "Best players")) {
            val box = switcher.semanticsOwner.getAllSemanticsNodes(false).first { it.shows(label) }.boundsInRoot
            val reds = (box.left.toInt() until box.right.toInt()).flatMap { x -> (box.top.toInt() until box.bottom.toInt()).map { picture.getPixel(x, it) shr 16 and 0xff } }
            assertTrue("$label: red ${reds.min()}..${reds.max()}", reds.max() - reds.min() > 32)
        }
        // the tournament chip (not its category name) titles the tournament's page
        openHeaderChip(page, "Прем'єр-ліга")
    }
}

/** A transfer row of the team's main tab opens its player's tag page. */
@LazyApplication(LazyApplication.LazyLoad.ON)
class TeamTransferRowTest : TagPageBase() {
    @Test
    fun transferRowOpensItsPlayersPage() {
        val page = openClubTeamPage()
        val row = JoinedCircleIconsBinding.bind(transfersWidget(page).itemsList.getChildAt(0))
        val name = row.descriptionText.text.toString()
        row.container.performClick()
        val shownPage = { controller!!.get().supportFragmentManager.findFragmentById(CommonViewIds.pageFirst) }
        val header = { (shownPage() as? TagsMainFragment)?.takeIf { it !== page }?.childFragmentManager?.findFragmentByTag("tags_header_tag")?.view }
        waitFor({ "header shows $name: ${texts(header())}" }) { name in texts(header()) }
    }
}

/** A team's main tab shows its place in its league (the team rank block): the club's, then another team's. */
@LazyApplication(LazyApplication.LazyLoad.ON)
class TeamRankBlockTest : TagPageBase() {
    @Test
    fun mainTabShowsTheTeamsLeaguePlace() {
        assertEquals("Прем'єр-ліга 1", place(openClubTeamPage()))
        assertEquals("Прем'єр-ліга 6", place(showTag("1047813")))
    }

    /** The main tab's rank block, once drawn: its tournament and the team's place there. */
    private fun place(page: TagsMainFragment): String {
        val model = mainTabRow(page, "the team rank block", { it is TeamRankInTournamentUIModel }) { "Rank in tournaments" in texts(it) }.second as TeamRankInTournamentUIModel
        return model.selectedTournamentName + model.points.filterIsInstance<TeamRankInTournamentUIModel.DataPoint>().joinToString("") { " " + it.textValue }
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class TournamentTagPageTest : TagPageBase() {
    private val pages = linkedMapOf(
        "Main" to "Шахтар Донецьк", "News" to "Динамо обіграло Ворсклу",
        "Calendar" to "5 тур", "Table" to "Кривбас Кривий Ріг", "Transfers" to "Владислав Ванат",
        "Market value" to "€ 23", "Statistics" to "Ярмоленко",
    )

    @Test
    fun tournamentTagPageShowsItsHeaderTabsAndPages() {
        openTag("1040001", "Прем'єр-ліга", pages)
        // the table's column heads are words or the usual abbreviations, not the string names' initials
        val heads = texts((controller!!.get().supportFragmentManager.findFragmentById(CommonViewIds.pageFirst) as TagsMainFragment).childFragmentManager.findFragmentByTag("f3")!!.view)
        assertTrue("$heads", "Goals" in heads && listOf("TIP", "TIG", "TIW", "TID", "TIL", "TIGD", "TILR").none { it in heads })
        // the calendar's share button opens the share sheet with the tab's link and, once the list is captured, its
        // picture: save stores the picture in the gallery, share sends it with the link to the chooser
        val page = controller!!.get().supportFragmentManager.findFragmentById(CommonViewIds.pageFirst) as TagsMainFragment
        val calendar = page.childFragmentManager.findFragmentByTag("f2") as TagTournamentMatchesFragment
        calendar.requireView().findViewById<View>(DelegatesViewIds.listIconImage)!!.performClick()
        waitFor({ "the share sheet" }) { ShadowDialog.getShownDialogs().any { it is BottomSheetDialog } }
        val link = ViewModelProvider(calendar, calendar.viewModelFactory)[TagTournamentMatchesViewModel::class.java].container.stateFlow.value.shareLink
        val sheet = ShadowDialog.getShownDialogs().first { it is BottomSheetDialog }.window!!.decorView
        waitFor({ "the list's picture: ${texts(sheet)}" }) { "Save image" in texts(sheet) }
        assertTrue(link, link.isNotEmpty() && link in texts(sheet) && "Close" in texts(sheet))
        val stored = shadowOf(activity.contentResolver).insertStatements
        tap(sheet, "Save image")
        waitFor({ "the picture stored" }) { stored.size == 1 }
        assertTrue("${stored[0].contentValues}", stored[0].contentValues.getAsInteger(MediaStore.Images.Media.HEIGHT) > 300)
        tap(sheet, "Share")
        waitFor({ "the chooser" }) { shadowOf(activity).peekNextStartedActivity() != null }
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(link, sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), stored[1].uri)
        assertTrue("${sent.extras}", sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.toString().startsWith("${stored[1].uri}/"))
        // the calendar's switcher shows its selected mode on a background its tint colours, not only in another text colour
        val selected = ArrayList<View>().also { calendar.requireView().findViewsWithText(it, "Calendar", View.FIND_VIEWS_WITH_TEXT) }.single()
        assertTrue("the selected mode's background", selected.background != null)
    }

    /**
     * The toolbar's share on the Table tab sends the table's picture (its title, head and rows, drawn offscreen) to
     * the chooser. Native graphics: the legacy shadows' Bitmap.createBitmap gives null for the rows' vector icons.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun tableTabSharesItsPicture() {
        val page = openTag("1040001", "Прем'єр-ліга", pages)
        FragmentFeatureTagsMainBinding.bind(page.requireView()).apply { viewPager.currentItem = 3 }.iconThree.performClick()
        waitFor({ "the chooser" }) { shadowOf(activity).peekNextStartedActivity() != null }
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val stored = shadowOf(activity.contentResolver).insertStatements.single()
        assertTrue("${stored.contentValues}", stored.contentValues.getAsInteger(MediaStore.Images.Media.HEIGHT) > 300)
        assertTrue("${sent.extras}", sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.toString().startsWith("${stored.uri}/"))
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun tap(view: View, label: String) {
        roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}

/**
 * A calendar of one round (Champions League): its share control shows a picture, and its share sheet gets the list's
 * picture (the round's header and matches) as the many rounds' calendar does.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class OneRoundTournamentTagPageTest : TagPageBase() {
    @Test
    fun oneRoundCalendarSharesItsPicture() {
        val page = openTag("1040002", "Ліга чемпіонів", linkedMapOf("Main" to null, "News" to null, "Calendar" to "2 тур", "Table" to "Аякс", "Statistics" to null))
        val share = (page.childFragmentManager.findFragmentByTag("f2") as Fragment).requireView().findViewById<ImageView>(DelegatesViewIds.listIconImage)!!
        assertTrue("the share control's picture", share.drawable != null)
        share.performClick()
        waitFor({ "the share sheet" }) { ShadowDialog.getShownDialogs().any { it is BottomSheetDialog } }
        val sheet = ShadowDialog.getShownDialogs().first { it is BottomSheetDialog }.window!!.decorView
        waitFor({ "the list's picture: ${texts(sheet)}" }) { "Save image" in texts(sheet) }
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
