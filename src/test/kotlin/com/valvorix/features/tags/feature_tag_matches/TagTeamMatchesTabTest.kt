/*
 * Drives a team's matches tab end to end under Robolectric against a local content server. For
 * each test, open builds a database, a network component and the tag matches dependencies, puts
 * them in the host application's map and adds the fragment to an activity. It then takes the view
 * model from the fragment's own store. Tests call view model actions and wait on its state flow
 * until the expected teasers appear, then check the order, the result and tournament filters and
 * the favourite star. JUnit builds a new instance for each test, so every test gets its own
 * server, components and activity, and the @After method tears them down.
 */
package com.valvorix.features.tags.feature_tag_matches

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterType
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_database.di.DatabaseComponent
import com.valvorix.core.core_database.di.DatabaseDependencies
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.buildNetworkComponent
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.tags.feature_tag_matches.di.TagMatchesComponentHolder
import com.valvorix.features.tags.feature_tag_matches.di.TagMatchesDependencies
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.TagTeamMatchesFragment
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model.TagTeamMatchesViewModel
import contentserver.ContentServer
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A team's matches tab, opened as the tag page's tab factory opens it, through its own component over the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TagTeamMatchesTabTest.HostApp::class)
class TagTeamMatchesTabTest {
    /**
     * The map starts empty; open replaces it with a single entry keyed by TagMatchesDependencies
     * before the fragment is added, so the fragment can only be created after that assignment.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * Started when the test instance is built; its url is what open hands to
     * buildNetworkComponent.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * Handed to recordCalls as the list behind the NavigationRouter given to the tab.
     */
    private val navigation = mutableListOf<String>()
    /**
     * Only a controller here; setup() in open drives it through create, start and resume before
     * the fragment is added.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java)

    @After
    fun stop() {
        // The activity goes first, then the component holder is reset, and only then is the server
        // it talked to stopped.
        activity.destroy()
        TagMatchesComponentHolder.reset()
        server.stop()
    }

    /**
     * Returns the view model and the matches component that backs its favourites, so a test can
     * read saved favourites through the same instance; `mode` is the time mode the fragment opens
     * in.
     */
    private fun open(mode: TabMatchesTimeMode?): Pair<TagTeamMatchesViewModel, com.valvorix.common.common_bl.matches.di.MatchesComponent> {
        val app = RuntimeEnvironment.getApplication() as HostApp
        val database = DatabaseComponent.builder().setDependencies(object : DatabaseDependencies {
            override fun getContext(): Context = app
        }).build()
        val network = buildNetworkComponent(server.url(), settings, utils)
        val (dependencies, matches) = tagMatchesDependencies(
            network, utils, settings, database, recordCalls(NavigationRouter::class.java, navigation),
        )
        // Must come before the fragment is committed, as the fragment's dependencies are looked up
        // from this map.
        app.dependencies = mapOf(TagMatchesDependencies::class.java to Provider { dependencies })
        val fragment = TagTeamMatchesFragment.newInstance("1047809", "2001", mode, null)
        // commitNow runs the transaction at once, so the fragment is attached and its
        // viewModelFactory is ready by the next line.
        activity.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment's store already holds a TagTeamMatchesViewModel, so this returns that same
        // instance rather than a second one.
        val viewModel = ViewModelProvider(fragment.viewModelStore, fragment.viewModelFactory, fragment.defaultViewModelCreationExtras)[TagTeamMatchesViewModel::class.java]
        return viewModel to matches
    }

    /**
     * Keeps only match teasers, in render order, dropping every other render item.
     */
    private fun TagTeamMatchesViewModel.teasers() =
        container.stateFlow.value.renderItems.filterIsInstance<MatchTeaserUIModel>()

    @Test
    fun theResultsListTheTeamsPlayedMatchesFromTheServerNewestFirst() {
        val (viewModel, _) = open(TabMatchesTimeMode.RESULTS)
        // Loading is asynchronous, so the test waits for the first teasers before reading any
        // state.
        waitForMain { viewModel.teasers().isNotEmpty() }

        val state = viewModel.container.stateFlow.value
        assertEquals(false, state.error)
        assertEquals("2026/2027", state.filtersState.selectedTeamSeasonName)
        // Five played matches, ids falling from 4005 to 4001, which is the newest-first order.
        assertEquals(listOf("4005", "4004", "4003", "4002", "4001"), viewModel.teasers().map { it.matchId })
        // The seasons' dates are in the form the tab parses: a season that has begun offers its results.
        assertTrue("${state.filtersState.availableModes}", TabMatchesTimeMode.RESULTS in state.filtersState.availableModes)
    }

    @Test
    fun pickingAResultReloadsOnlyThoseMatches() {
        val (viewModel, _) = open(TabMatchesTimeMode.RESULTS)
        waitForMain { viewModel.teasers().isNotEmpty() }

        // The filter's id "LOST" picks lost matches; of the five results only 4005 is left.
        viewModel.onFilterSelected(MatchesFilterItem("LOST", "Lost", MatchesFilterType.BY_RESULT))
        // Waiting for exactly one teaser tells the reload apart from the five-item list shown
        // before it.
        waitForMain { viewModel.teasers().size == 1 }

        assertEquals(listOf("4005"), viewModel.teasers().map { it.matchId })
    }

    @Test
    fun pickingATournamentKeepsOnlyItsSeasonsMatches() {
        val (viewModel, _) = open(TabMatchesTimeMode.RESULTS)
        waitForMain { viewModel.teasers().isNotEmpty() }

        // Tournament 3002 holds a single one of the five results, 4003, and the state keeps 3002
        // as the selected tournament.
        viewModel.onFilterSelected(MatchesFilterItem("3002", "Cup", MatchesFilterType.BY_TOURNAMENT))
        waitForMain { viewModel.teasers().size == 1 }

        assertEquals(listOf("4003"), viewModel.teasers().map { it.matchId })
        assertEquals("3002", viewModel.container.stateFlow.value.filtersState.selectedTournamentId)
    }

    @Test
    fun theStarKeepsAMatchAmongTheFavouritesOnTheDeviceAndTakesItOutAgain() {
        val (viewModel, matches) = open(TabMatchesTimeMode.RESULTS)
        waitForMain { viewModel.teasers().isNotEmpty() }
        // Each call blocks on the favourites interactor of the component the tab writes through
        // and maps the result to match ids.
        val saved = { runBlocking { matches.getFavoriteMatchesInfoInteractor.execute().getOrThrow().map { it.matchId } } }

        // The first teaser is the newest, 4005, so that is the id the saved list must hold after
        // the star is set.
        viewModel.onFavoriteClick(viewModel.teasers().first())
        waitForMain { viewModel.teasers().first().favoriteSelected }
        assertEquals(listOf("4005"), saved())

        // Clicking the star of the same teaser again takes 4005 out, leaving nothing saved.
        viewModel.onFavoriteClick(viewModel.teasers().first())
        waitForMain { !viewModel.teasers().first().favoriteSelected }
        assertTrue(saved().isEmpty())
    }
}
