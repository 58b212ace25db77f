package ru.pelrorex.dinamokiev

import android.content.Intent
import android.graphics.RenderNode
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.valvorix.common.common_main.presentation.screen.MainActivity
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventsWidgetUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineUpPlayerUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadFormationUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_ui.presentation.ui_model.match.PlayerMatchStatHeaderUIModel
import com.valvorix.feature_chat.presentation.screen.chat.ChatFragment
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.MatchBroadcastFragment
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.view_model.MatchBroadcastViewModel
import com.valvorix.features.match.feature_match_header.presentation.screen.view_model.MatchHeaderViewModel
import com.valvorix.features.match.feature_match_home.presentation.screen.MatchHomeFragment
import com.valvorix.features.match.feature_match_home.presentation.screen.view_model.MatchViewModel
import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainFragment
import com.valvorix.features.match.feature_match_squad.presentation.screen.MatchSquadFragment
import com.valvorix.features.match.feature_match_squad.presentation.screen.view_model.MatchSquadViewModel
import com.valvorix.features.match.feature_match_statistics.presentation.screen.MatchStatisticsFragment
import com.valvorix.features.match.feature_match_statistics.presentation.screen.view_model.MatchStatisticsViewModel
import com.valvorix.features.match.feature_match_table.presentation.screen.MatchTableFragment
import com.valvorix.features.match.feature_match_table.presentation.screen.view_model.MatchTableViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.orbitmvi.orbit.ContainerHost
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

/** The match page and the match center, opened from the app's start the way the app opens them. */
abstract class MatchAppBase : AppStartBase() {
    /** Idles the main looper until [condition] holds, as screens load off the main thread (30 s at most). */
    protected fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return condition()
    }

    protected inline fun <reified F : Fragment> Fragment.child(): F {
        assertTrue("${F::class.simpleName} in $this", waitFor { childFragmentManager.fragments.any { it is F } })
        return childFragmentManager.fragments.filterIsInstance<F>().first()
    }

    /** The view model the fragment made for itself (the fragment's own factory already ran). */
    @Suppress("UNCHECKED_CAST")
    protected inline fun <reified VM : ViewModel> Fragment.state(): () -> Any =
        (ViewModelProvider(this, object : ViewModelProvider.Factory {})[VM::class.java] as ContainerHost<Any, *>)
            .let { host -> { host.container.stateFlow.value } }

    protected fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { if (it.isAdded) all(it.childFragmentManager.fragments) else emptyList() }

    /** The first fragment of type [F] anywhere under the activity's screens. */
    protected inline fun <reified F : Fragment> MainActivity.find(): F {
        assertTrue("${F::class.simpleName}", waitFor { all(supportFragmentManager.fragments).any { it is F } })
        return all(supportFragmentManager.fragments).filterIsInstance<F>().first()
    }

    protected fun Any.field(name: String): Any? = javaClass.getMethod("get" + name.replaceFirstChar { it.uppercase() }).invoke(this)
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class MatchPageFromLinkTest : MatchAppBase() {
    @Test
    fun aMatchLinkOpensTheMatchPageWithItsHeaderAndEachTabLoadsTheMatch() {
        // the site's match link, on its statistics tab
        val activity = start(Intent(Intent.ACTION_VIEW, Uri.parse("https://ua.sportsite.example/football/match/4001/stat")))
        assertTrue("${activity.screen()}", waitFor { activity.screen() is MatchMainFragment })
        val page = activity.screen() as MatchMainFragment

        val header = page.childFragmentManager.findFragmentByTag("match_header_tag")!!.state<MatchHeaderViewModel>()
        assertTrue(waitFor { header().field("renderedData") != null })
        val rendered = header().field("renderedData")!!
        assertEquals("4001", rendered.field("matchId"))
        assertEquals(listOf("Динамо Київ", "Ворскла Полтава"), listOf("homeTeam", "awayTeam").map { rendered.field(it)!!.field("name") })

        val tabs = page.requireView().findViewById<TabLayout>(com.valvorix.features.match.feature_match_main.MatchMainIds.tabLayoutId)!!
        val pager = page.requireView().findViewById<ViewPager2>(com.valvorix.features.match.feature_match_main.MatchMainIds.viewPagerId)!!
        assertEquals(4, tabs.tabCount)
        // the link's tab is the one shown; the pages' container (the app bar's coordinator) fills the page, so the pages
        // show below the header down to the page's bottom (the error container lies over them, not under them)
        assertEquals(1, pager.currentItem)
        assertEquals(page.requireView().height, (pager.parent as android.view.View).height)
        val loaded = mapOf<MatchTab, (Fragment) -> () -> Any>(
            MatchTab.MAIN to { it.child<MatchHomeFragment>().state<MatchViewModel>() },
            MatchTab.STATISTICS to { it.child<MatchStatisticsFragment>().state<MatchStatisticsViewModel>() },
            MatchTab.SQUAD to { it.child<MatchSquadFragment>().state<MatchSquadViewModel>() },
            MatchTab.TABLE to { it.child<MatchTableFragment>().state<MatchTableViewModel>() },
        )
        loaded.entries.forEachIndexed { index, (tab, state) ->
            tabs.getTabAt(index)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, pager.currentItem)
            val tabState = state(page)
            assertTrue("$tab: ${tabState()}", waitFor { tabState().field("data") != null })
        }
        // the finished match's Main tab shows its events
        val homeItems = page.child<MatchHomeFragment>().state<MatchViewModel>()().field("renderItems")!!.field("items") as List<*>
        assertTrue(homeItems.filterIsInstance<MatchEventsWidgetUIModel>().single().allEvents.isNotEmpty())

        // the statistics tab compares the teams' passes and crosses
        tabs.getTabAt(1)!!.select()
        val statistics = page.child<MatchStatisticsFragment>().state<MatchStatisticsViewModel>()().field("renderItems")!!.field("items") as List<*>
        assertEquals(listOf("512" to "388", "14" to "9"), statistics.filterIsInstance<MatchStatisticsItemUIModel>()
            .filter { it.id.endsWith(" TOTAL_PASS") || it.id.endsWith(" TOTAL_CROSS") }.map { it.homeValueText to it.awayValueText })

        // the line-up list shows the club's coach, then its starting eleven under "starting", and a player's tap opens his stats sheet
        tabs.getTabAt(2)!!.select()
        val squadPage = page.child<MatchSquadFragment>()
        val squad = ViewModelProvider(squadPage, object : ViewModelProvider.Factory {})[MatchSquadViewModel::class.java]
        squad.onMatchSquadViewTypeClick(MatchSquadViewType.LINEUP)
        val rows = { squad.container.stateFlow.value.renderItems.items.filterIsInstance<MatchLineUpPlayerUiModel>().map { it.id.substringBefore(' ') } }
        assertTrue("${rows()}", waitFor { rows().isNotEmpty() })
        assertEquals(listOf("match_squad_line_up_coach") + List(11) { "match_squad_line_up_STARTING" }, rows())
        tap(squadPage, "Руслан Нещерет")
        val sheet = { squad.container.stateFlow.value.bottomSheetRenderItems.items.filterIsInstance<PlayerMatchStatHeaderUIModel>() }
        assertTrue(waitFor { sheet().isNotEmpty() })
        assertEquals("1050001", sheet().single().playerId)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the shared pictures are drawn
class FinishedMatchShareAndFullTableTest : MatchAppBase() {
    @Test
    fun shareFromTheMainSquadAndTableTabsReachesTheChooserAndTheMainTabsLinksOpenTheirTabs() {
        // Compose takes its pictures as on a device (under Robolectric's name it draws them in software, which its layers refuse)
        ShadowBuild.setFingerprint("device")
        val activity = start(Intent(Intent.ACTION_VIEW, Uri.parse("https://ua.sportsite.example/football/match/4001")))
        assertTrue("${activity.screen()}", waitFor { activity.screen() is MatchMainFragment })
        val page = activity.screen() as MatchMainFragment
        val header = ViewModelProvider(page.childFragmentManager.findFragmentByTag("match_header_tag")!!, object : ViewModelProvider.Factory {})[MatchHeaderViewModel::class.java]
        assertTrue(waitFor { header.container.stateFlow.value.shareLink.isNotEmpty() })
        val tabs = page.requireView().findViewById<TabLayout>(com.valvorix.features.match.feature_match_main.MatchMainIds.tabLayoutId)!!
        val pager = page.requireView().findViewById<ViewPager2>(com.valvorix.features.match.feature_match_main.MatchMainIds.viewPagerId)!!
        // the header's Share sends the match's link from each tab
        for (index in listOf(0, 2, 3)) {
            tabs.getTabAt(index)!!.select()
            header.onMatchShareClick()
            var chooser: Intent? = null
            // the pictures are drawn off screen, on a presentation that Robolectric lays out but leaves undrawn
            assertTrue("tab $index", waitFor {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
                ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView?.takeIf { v -> v.width > 0 } }
                    .forEach { view -> RenderNode("display").apply { setPosition(0, 0, view.width, view.height) }.run { view.draw(beginRecording()); endRecording() } }
                chooser = chooser ?: shadowOf(activity).nextStartedActivity
                chooser != null
            })
            assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
            val sent = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(header.container.stateFlow.value.shareLink, sent.getStringExtra(Intent.EXTRA_TEXT))
            assertTrue(sent.hasExtra(Intent.EXTRA_STREAM))
        }
        // "Full table" on the Main tab opens the Table tab, its statistics link the Statistics tab
        tabs.getTabAt(0)!!.select()
        val home = ViewModelProvider(page.child<MatchHomeFragment>(), object : ViewModelProvider.Factory {})[MatchViewModel::class.java]
        home.onFullTableClick()
        assertTrue(waitFor { pager.currentItem == 3 })
        home.onShowMoreStatisticsClick()
        assertTrue(waitFor { pager.currentItem == 1 })
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp") // the start command's phone: the default screen leaves the tabs no room below the header
class UpcomingMatchPageFromLinkTest : MatchAppBase() {
    @Test
    @OptIn(ExperimentalComposeUiApi::class)
    fun anUpcomingMatchsPageCountsTheDaysToItsKickOff() {
        // match 4009 starts in four days: its about widget counts down the days, a plural
        val activity = start(Intent(Intent.ACTION_VIEW, Uri.parse("https://ua.sportsite.example/football/match/4009")))
        assertTrue("${activity.screen()}", waitFor { activity.screen() is MatchMainFragment })
        val home = (activity.screen() as MatchMainFragment).child<MatchHomeFragment>()
        val texts = { home.requireView().composeRoot()?.apply { measureAndLayoutForTest() }?.semanticsOwner?.getAllSemanticsNodes(false).orEmpty()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        assertTrue("${texts()}", waitFor { texts().any { it.matches(Regex("[34] days")) } })
        // no events yet: no events widget
        assertEquals(emptyList<Any>(), (home.state<MatchViewModel>()().field("renderItems")!!.field("items") as List<*>).filterIsInstance<MatchEventsWidgetUIModel>())
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class LiveMatchPageFromLinkTest : MatchAppBase() {
    @Test
    fun aLiveMatchsLinkOpensItsTextBroadcastAndItsChatTabHandsTheMatchToTheChat() {
        val activity = start(Intent(Intent.ACTION_VIEW, Uri.parse("https://ua.sportsite.example/football/match/4006/broadcast")))
        assertTrue("${activity.screen()}", waitFor { activity.screen() is MatchMainFragment })
        val page = activity.screen() as MatchMainFragment
        val pager = page.requireView().findViewById<ViewPager2>(com.valvorix.features.match.feature_match_main.MatchMainIds.viewPagerId)!!
        assertTrue(waitFor { pager.adapter?.itemCount == 6 })
        // the server lists the broadcast second: the link's tab is the one shown, with the match's broadcast
        assertEquals(1, pager.currentItem)
        val broadcast = page.child<MatchBroadcastFragment>().state<MatchBroadcastViewModel>()
        assertTrue("${broadcast()}", waitFor { broadcast().field("data") != null })
        // the chat tab is the chat screen of this match
        val tabs = page.requireView().findViewById<TabLayout>(com.valvorix.features.match.feature_match_main.MatchMainIds.tabLayoutId)!!
        tabs.getTabAt(5)!!.select()
        assertEquals("4006", page.child<ChatFragment>().requireArguments().getString("arg_match_id"))
        // the line-ups tab draws its pitch with the legend under it, and a tap on a player there opens his stats sheet
        tabs.getTabAt(3)!!.select()
        val squadPage = page.child<MatchSquadFragment>()
        val squad = ViewModelProvider(squadPage, object : ViewModelProvider.Factory {})[MatchSquadViewModel::class.java]
        assertTrue(waitFor { squad.container.stateFlow.value.renderItems.items.any { it is MatchSquadFormationUIModel } })
        // the pitch's players take a tap half a second after the last one (the clock starts near 0)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        tap(squadPage, "Нещерет")
        val sheet = { squad.container.stateFlow.value.bottomSheetRenderItems.items.filterIsInstance<PlayerMatchStatHeaderUIModel>() }
        assertTrue(waitFor { sheet().isNotEmpty() })
        assertEquals("1050001", sheet().single().playerId)
    }
}

