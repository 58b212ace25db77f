/*
 * Drives a tournament's matches tab end to end under Robolectric against a local content server.
 * For each test, open builds the same chain as the team tab test: a database, a network component,
 * the tag matches dependencies placed in the host application's map, and the fragment added to an
 * activity. The view model is then taken from the fragment's store. No time mode is passed, so the
 * tab starts in whatever mode the season allows, and the tests check the opening list, switching
 * to results, and the round and team filters.
 */
package com.valvorix.features.tags.feature_tag_matches

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.tags.ButtonModel
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterType
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_database.di.DatabaseComponent
import com.valvorix.core.core_database.di.DatabaseDependencies
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.buildNetworkComponent
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.tags.feature_tag_matches.di.TagMatchesComponentHolder
import com.valvorix.features.tags.feature_tag_matches.di.TagMatchesDependencies
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.TagTournamentMatchesFragment
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model.TagTournamentMatchesViewModel
import contentserver.ContentServer
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A tournament's matches tab, opened as the tag page's tab factory opens it, through its own component over the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TagTournamentMatchesTabTest.HostApp::class)
class TagTournamentMatchesTabTest {
    /**
     * Starts empty; open puts the TagMatchesDependencies entry in before the fragment is
     * committed.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * A new server per test instance; its url feeds the network component built in open.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun stop() {
        // Tear-down order: activity first, then the component holder reset, then the server.
        activity.destroy()
        TagMatchesComponentHolder.reset()
        server.stop()
    }

    /**
     * Only the view model is returned; the matches component half of the pair is dropped, since no
     * test here reads favourites.
     */
    private fun open(): TagTournamentMatchesViewModel {
        val app = RuntimeEnvironment.getApplication() as HostApp
        val database = DatabaseComponent.builder().setDependencies(object : DatabaseDependencies {
            override fun getContext(): Context = app
        }).build()
        val network = buildNetworkComponent(server.url(), settings, utils)
        val (dependencies, _) = tagMatchesDependencies(
            network, utils, settings, database, recordCalls(NavigationRouter::class.java, mutableListOf()),
        )
        app.dependencies = mapOf(TagMatchesDependencies::class.java to Provider { dependencies })
        // The third argument, the time mode, is null, so the opening mode is left to the tab; the
        // first test expects CALENDAR.
        val fragment = TagTournamentMatchesFragment.newInstance("1040001", "3001", null, null)
        activity.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Returns the instance the fragment already holds in its store, because commitNow has
        // attached the fragment.
        return ViewModelProvider(fragment.viewModelStore, fragment.viewModelFactory, fragment.defaultViewModelCreationExtras)[TagTournamentMatchesViewModel::class.java]
    }

    /**
     * Unlike the team test, this maps straight to match ids, so assertions compare lists of
     * strings.
     */
    private fun TagTournamentMatchesViewModel.teasers() =
        container.stateFlow.value.items.filterIsInstance<MatchTeaserUIModel>().map { it.matchId }

    @Test
    fun theTabShowsTheTournamentsMatchesOfItsSeasonFromTheServer() {
        val viewModel = open()
        waitForMain { viewModel.teasers().isNotEmpty() }

        val state = viewModel.container.stateFlow.value
        assertEquals(false, state.error)
        // With no season passed in, the tab settles on season 3101.
        assertEquals("3101", state.filtersState.selectedSeasonId)
        // The season runs, so both modes are offered and the calendar (soonest first) comes first.
        assertEquals(listOf(TabMatchesTimeMode.CALENDAR, TabMatchesTimeMode.RESULTS), state.filtersState.availableModes)
        // Five upcoming matches, soonest first; 4009 appears neither here nor among the results.
        assertEquals(listOf("4006", "4007", "4008", "4010", "4011"), viewModel.teasers())
    }

    @Test
    fun switchingToResultsAndPickingARoundReloadsThoseMatches() {
        val viewModel = open()
        waitForMain { viewModel.teasers().isNotEmpty() }

        // Switches the tab from calendar to results, which triggers a reload.
        viewModel.categorySelected(ButtonModel(ButtonCategory.RESULTS))
        // The calendar list is already non-empty, so the wait keys on 4005 heading the list; 4003,
        // which the team tab files under tournament 3002, does not appear among this tournament's
        // results.
        waitForMain { viewModel.teasers().firstOrNull() == "4005" }
        // Played matches of the season, newest first.
        assertEquals(listOf("4005", "4004", "4002", "4001"), viewModel.teasers())

        // Round r3101-1 narrows the four results to 4001 alone, and the selected mode stays
        // RESULTS after the filter.
        viewModel.onFilterSelected(MatchesFilterItem("r3101-1", "1", MatchesFilterType.BY_ROUND))
        waitForMain { viewModel.teasers().size == 1 }
        assertEquals(listOf("4001"), viewModel.teasers())
        assertEquals(TabMatchesTimeMode.RESULTS, viewModel.container.stateFlow.value.filtersState.selectedMode)
    }

    @Test
    fun pickingATeamAsksTheServerForItsMatchesOnly() {
        val viewModel = open()
        waitForMain { viewModel.teasers().isNotEmpty() }

        // Team 2005 is picked from the calendar list the tab opened with.
        viewModel.onFilterSelected(MatchesFilterItem("2005", "Vorskla Poltava", MatchesFilterType.BY_TEAM))
        // Waiting for one teaser tells the reloaded list apart from the five shown before.
        waitForMain { viewModel.teasers().size == 1 }

        // Of the season's upcoming matches, only the one Vorskla plays.
        assertEquals(listOf("4008"), viewModel.teasers())
    }
}
