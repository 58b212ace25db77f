/*
 * Opens a player's statistics tab inside a Robolectric FragmentActivity, with data served by a
 * local content server, and checks what the view model renders. Before adding the fragment, open()
 * puts a TagStatisticsDependencies provider into the host application's dependencies map, so the
 * fragment's injection finds components built over the server's URL. The view model is then
 * resolved from the fragment's own store and factory, which gives the test the instance the
 * fragment works with. Each test waits on the main thread until table rows appear, then reads the
 * render items: match rows, the totals row, the tournament and season selectors, and the summary
 * block.
 */
package com.valvorix.features.tags.feature_tag_statistics

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_network.di.buildNetworkComponent
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.tags.feature_tag_statistics.di.TagStatisticsDependencies
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.TagPersonStatisticsFragment
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsSelectorListUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonTableStat
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PlayerSummaryStatsUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.TablePersonStatItemUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.TablePersonStatSummaryUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model.PersonStatisticsViewModel
import contentserver.ContentServer
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** A player's statistics tab, opened as the tag tab factory opens it, through its own component over the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PersonStatisticsTabTest.HostApp::class)
class PersonStatisticsTabTest {
    /**
     * The tab reaches its dependencies through the Application as a DaggerComponentProvider, so
     * the test application has to implement that interface. The map is a var so that open() can
     * fill it before the fragment is added.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * The server starts as soon as the test instance is created, before the network component
     * below is built from its URL. stop() shuts it down after each test.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    private val network = buildNetworkComponent(server.url(), settings, utils)
    /**
     * The recording analytics tracker and navigation router from statisticsTabDependencies append
     * each call they receive to this list.
     */
    private val calls = mutableListOf<String>()
    private var activity: ActivityController<FragmentActivity>? = null

    @After
    fun stop() {
        // Destroying the activity destroys the tab, which resets the component holder it initialised.
        activity?.pause()?.stop()?.destroy()
        server.stop()
    }

    private fun open(): PersonStatisticsViewModel {
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(TagStatisticsDependencies::class.java to Provider { statisticsTabDependencies(network, utils, settings, calls) })
        // setup() brings the activity to the resumed state, so the synchronous commitNow below
        // takes the fragment straight through its lifecycle and starts its loading.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activity = it }.get()
        // 5008 is also the first player in the tournament tab's goals ranking in the tournament
        // statistics test.
        val fragment = TagPersonStatisticsFragment.newInstance(tagId = "1050008", tagObjectId = "5008")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Using the fragment's own viewModelStore, factory and creation extras makes the provider
        // resolve to the view model held in that store.
        return ViewModelProvider(fragment.viewModelStore, fragment.viewModelFactory, fragment.defaultViewModelCreationExtras)[PersonStatisticsViewModel::class.java]
    }

    private fun PersonStatisticsViewModel.items() = container.stateFlow.value.renderItems.items

    @Test
    fun theTabShowsThePlayersMatchesOfTheSeasonFromTheServer() {
        val viewModel = open()
        // The first TablePersonStatItemUIModel shows that the season's matches have been fetched
        // and mapped. The state is read only after that point.
        waitForMain { viewModel.items().any { it is TablePersonStatItemUIModel } }

        val state = viewModel.container.stateFlow.value
        assertEquals(LoadUIStateType.NONE, state.loadingState)
        val rows = viewModel.items().filterIsInstance<TablePersonStatItemUIModel>()
        assertEquals(listOf("4001", "4002", "4003"), rows.map { it.matchId })
        // The match on the bench shows its status instead of stats.
        assertEquals(listOf(true, false, true), rows.map { it.showStats })
        // Totals: 150 minutes, 3 goals (one from a penalty in its row), 1 assist, 1 yellow card.
        val totals = viewModel.items().filterIsInstance<TablePersonStatSummaryUIModel>().single().itemTableStats.items
        // Index 1 of the totals row is the goals column, which holds 3 here.
        assertEquals("3", (totals[1] as PersonTableStat.CommonTableStat).text)
        // The third match's goal cell reads "1 (1)": one goal, with the penalty count in brackets.
        assertEquals("1 (1)", (rows[2].itemTableStats.items[1] as PersonTableStat.CommonTableStat).text)
        // The cards stat comes last in each row, with yellow cards counted on their own.
        assertEquals(1, (totals.last() as PersonTableStat.CardsTableStat).yellowCardsCount)
        // Both tournaments of the season are offered, after "all tournaments".
        val selectors = viewModel.items().filterIsInstance<PersonStatisticsSelectorListUIModel>().single().selectorItems
        // selectors[0] is the tournament selector and selectors[1] the season selector. The season
        // selector's title is the selected season's name, and its text uses the four-digit form
        // 2026/2027.
        assertEquals(3, selectors[0]!!.availableFilters.size)
        assertEquals("2026/2027", selectors[1]!!.title)
        // The summary stats block is rendered next to the table once the data has loaded.
        assertTrue(viewModel.items().any { it is PlayerSummaryStatsUIModel })
    }

    @Test
    fun pickingATournamentNarrowsTheTableToItsMatchesAndAllTournamentsBringsThemBack() {
        val viewModel = open()
        waitForMain { viewModel.items().any { it is TablePersonStatItemUIModel } }
        val tournaments = viewModel.items().filterIsInstance<PersonStatisticsSelectorListUIModel>().single().selectorItems[0]!!.availableFilters
        // 3002 is the cup among the season's two tournaments. The filter lists hold nullable
        // items, which is why the !! is needed.
        val cup = tournaments.single { it!!.id == "3002" }!!

        viewModel.onFilterItemSelect(cup)
        // Only match 4003 belongs to the cup, so this wait ends once the table has been rebuilt
        // for that tournament alone.
        waitForMain { viewModel.items().filterIsInstance<TablePersonStatItemUIModel>().map { it.matchId } == listOf("4003") }
        assertEquals(listOf("4003"), viewModel.items().filterIsInstance<TablePersonStatItemUIModel>().map { it.matchId })
        // The selector now names the picked tournament, and only its seasons are offered.
        val selectors = viewModel.items().filterIsInstance<PersonStatisticsSelectorListUIModel>().single().selectorItems
        assertEquals(cup.text, selectors[0]!!.title)
        assertEquals(listOf("2026/2027"), selectors[1]!!.availableFilters.map { it!!.text })

        // The first filter is the all-tournaments entry, which the selector puts ahead of the
        // tournaments.
        viewModel.onFilterItemSelect(tournaments.first()!!)
        waitForMain { viewModel.items().filterIsInstance<TablePersonStatItemUIModel>().size == 3 }
        assertEquals(3, viewModel.items().filterIsInstance<TablePersonStatItemUIModel>().size)
        // Only the fact that the cup is no longer selected is asserted; the id used by all
        // tournaments is not pinned down here.
        assertFalse(viewModel.container.stateFlow.value.selectedTournamentId == cup.id)
    }
}
