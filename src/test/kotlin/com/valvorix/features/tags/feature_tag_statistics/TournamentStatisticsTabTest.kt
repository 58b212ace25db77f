/*
 * Opens a tournament's statistics tab in a Robolectric activity over a local content server and
 * checks the rankings its view model produces. It covers the top players per stat, the
 * case-insensitive stat search, the switch to teams, the full-ranking bottom sheets with their
 * per-game view, and the state left behind when the server is down. As in the person tab test,
 * open() puts a TagStatisticsDependencies provider into the host application's map before the
 * fragment is added. It then takes the view model from the fragment's own store through
 * tournamentViewModelFactory. The subTab argument sets the entity the tab opens on, with "clubs"
 * opening on teams, and startConfig passes a starting bundle to the fragment.
 */
package com.valvorix.features.tags.feature_tag_statistics

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerStatRowUi
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.SortBottomSheet
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.TopPlayersRankStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.TopTeamsRankStatsUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_network.di.buildNetworkComponent
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.tags.feature_tag_statistics.di.TagStatisticsDependencies
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.TagTournamentStatisticsFragment
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model.StatEntityType
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.view_model.TournamentStatisticsViewModel
import contentserver.ContentServer
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** A tournament's statistics tab, opened as the tag tab factory opens it, through its own component over the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TournamentStatisticsTabTest.HostApp::class)
class TournamentStatisticsTabTest {
    /**
     * The fragment looks up its dependencies in the Application through DaggerComponentProvider.
     * The var map lets open() install them before the fragment is created.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * The network component targets the running server's URL, so every interactor built by
     * statisticsTabDependencies talks to it.
     */
    private val network = buildNetworkComponent(server.url(), settings, utils)
    private var activity: ActivityController<FragmentActivity>? = null

    @After
    fun stop() {
        // Destroying the activity destroys the tab, which resets the component holder it initialised.
        activity?.pause()?.stop()?.destroy()
        server.stop()
    }

    private fun open(subTab: String?, startConfig: Bundle? = null): TournamentStatisticsViewModel {
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(TagStatisticsDependencies::class.java to Provider { statisticsTabDependencies(network, utils, settings) })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activity = it }.get()
        // The fragment is created through its constructor, which receives the tag ids along with
        // subTab and startConfig.
        val fragment = TagTournamentStatisticsFragment(tagId = "1040001", tagObjectId = "3001", subTab = subTab, startConfig = startConfig)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The view model is resolved with the fragment's own store and factory, so the test reads
        // the same instance the fragment drives.
        return ViewModelProvider(fragment.viewModelStore, fragment.tournamentViewModelFactory, fragment.defaultViewModelCreationExtras)[TournamentStatisticsViewModel::class.java]
    }

    private fun TournamentStatisticsViewModel.items() = container.stateFlow.value.renderItems.items

    @Test
    fun theTabShowsTheSeasonsPlayerRankingsFromTheServer() {
        val viewModel = open(subTab = null)
        // The wait also ends when an error is set, so a failed load reaches the error assert below
        // instead of leaving the wait running.
        waitForMain { viewModel.items().any { it is TopPlayersRankStatsUIModel } || viewModel.container.stateFlow.value.error != null }

        val state = viewModel.container.stateFlow.value
        assertEquals(null, state.error)
        assertEquals(StatEntityType.PLAYERS, state.statEntityType)
        // The tournament's only season is selected, and each stat lists its top three.
        assertEquals("3101", state.selectedSeasonId)
        val goals = viewModel.items().filterIsInstance<TopPlayersRankStatsUIModel>().first()
        // The first group is goals, and it lists exactly three players. 5008 is the player that
        // the person tab test opens.
        assertEquals(listOf("5008", "5009", "5101"), goals.players.map { it.tagObjectId })
    }

    @Test
    fun theSearchKeepsTheMatchingStatsAndSwitchingToTeamsShowsTheirRankingsWithTheSearchCleared() {
        val viewModel = open(subTab = null)
        waitForMain { viewModel.items().any { it is TopPlayersRankStatsUIModel } }

        viewModel.onRankStatsSearch("ASSIST")
        // The wait watches the stored search text, since the filtered items are rebuilt from that
        // text.
        waitForMain { viewModel.container.stateFlow.value.searchFieldText == "ASSIST" }
        // Matching ignores case.
        assertEquals(listOf("Assists", "Goals and assists"), viewModel.items().filterIsInstance<TopPlayersRankStatsUIModel>().map { it.statAttributeTitle })

        viewModel.onButtonSelected(StatEntityType.TEAMS)
        waitForMain { viewModel.items().any { it is TopTeamsRankStatsUIModel } }
        // Switching to teams clears the search, so all thirteen team stat groups are shown rather
        // than a filtered few.
        assertEquals("", viewModel.container.stateFlow.value.searchFieldText)
        assertEquals(13, viewModel.items().count { it is TopTeamsRankStatsUIModel })
        // The club's five goals in the season's finished matches put it first.
        val goals = viewModel.items().filterIsInstance<TopTeamsRankStatsUIModel>().first()
        assertEquals("Goals", goals.statAttributeTitle)
        // statValue is text, so the club's five goals compare as the string "5". 2001 is the team
        // that the table test opens.
        assertEquals("2001" to "5", goals.teams.first().let { it.tagObjectId to it.statValue })
    }

    @Test
    fun aFullPlayerRankingOpensInTheSheetAndPerGameShowsEachCountOverTheMatchesPlayed() {
        val viewModel = open(subTab = null)
        waitForMain { viewModel.items().any { it is TopPlayersRankStatsUIModel } }
        val goals = viewModel.items().filterIsInstance<TopPlayersRankStatsUIModel>().first()
        // The sheet is filled asynchronously, so rows is a lambda that reads the current state
        // again on every call.
        viewModel.onShowFullPlayerStatsClicked(goals.statAttribute)
        val rows = { viewModel.container.stateFlow.value.rankStatsPlayersBottomSheetDialogState.list.filterIsInstance<PlayerStatRowUi>().map { it.statValue } }
        waitForMain { rows().isNotEmpty() }
        assertEquals(listOf("2", "2", "2", "1", "1"), rows())

        // The sheet's list mixes the sort selector with the player rows. The per-game option is
        // found by its PER_GAME payload, not by its position.
        val perGame = viewModel.container.stateFlow.value.rankStatsPlayersBottomSheetDialogState.list.filterIsInstance<SortBottomSheet>().single()
            .sortingSelectors.items.single { it.payload == RankStatSelectorType.PER_GAME }
        viewModel.onBottomSheetDialogStatSelect(perGame)
        // Per-game values carry a decimal point while plain totals do not, so a dot in the first
        // row shows the new sort has been applied.
        waitForMain { rows().firstOrNull()?.contains('.') == true }
        // The same goals over each scorer's matches played (two in one match first), of all the tournament's teams.
        assertEquals(listOf("2.00", "1.00", "0.50", "0.50", "0.25"), rows())
    }

    @Test
    fun theClubsSubTabOpensOnTheTeamsAndAFullRankingOpensInTheSheetUntilDismissed() {
        val viewModel = open(subTab = "clubs")
        waitForMain { viewModel.items().any { it is TopTeamsRankStatsUIModel } }
        assertEquals(StatEntityType.TEAMS, viewModel.container.stateFlow.value.statEntityType)

        val group = viewModel.items().filterIsInstance<TopTeamsRankStatsUIModel>().first()
        viewModel.onShowFullTeamStatsClicked(group.statAttribute)
        // A non-empty teams list in the sheet state shows that the full ranking for the chosen
        // stat has loaded.
        waitForMain { viewModel.container.stateFlow.value.rankStatsTeamsBottomSheetDialogState.teams.isNotEmpty() }
        val sheet = viewModel.container.stateFlow.value.rankStatsTeamsBottomSheetDialogState
        // The sheet keeps the stat it was opened for and takes its title from that stat.
        assertEquals(group.statAttribute, sheet.selectedAttribute)
        assertEquals("Goals", sheet.title)

        // Dismissing the sheet empties its teams list, and that empty list is what the wait checks
        // for.
        viewModel.onBottomSheetDialogDismiss()
        waitForMain { viewModel.container.stateFlow.value.rankStatsTeamsBottomSheetDialogState.teams.isEmpty() }
        assertTrue(viewModel.container.stateFlow.value.rankStatsTeamsBottomSheetDialogState.teams.isEmpty())
    }

    @Test
    fun aTeamsTabThatCannotLoadKeepsTheTeamsAndTheirSeasonForTheRetry() {
        // Stopping the server before the tab opens makes every request fail.
        server.stop()
        // The start bundle's tournament_id 3101 has to survive the failed load as
        // selectedSeasonId, along with the teams entity from the clubs sub-tab, so that a retry
        // asks for the same data.
        val viewModel = open(subTab = "clubs", startConfig = bundleOf("tournament_id" to "3101"))
        waitForMain { viewModel.container.stateFlow.value.error != null }

        val state = viewModel.container.stateFlow.value
        assertTrue(state.error != null)
        assertEquals(StatEntityType.TEAMS to "3101", state.statEntityType to state.selectedSeasonId)
    }
}
