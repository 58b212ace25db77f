/*
 * Opens a team's squad tab under Robolectric against a local content server and checks the roster
 * table and the popular line-up. The ApolloClient comes from serverClient over the server's url,
 * and squadTabDependencies builds the tab's dependencies over it. Those are placed in the host
 * application's map before the fragment is committed. The view model is taken from the fragment's
 * store, and the test waits first for players and then for the line-up, which arrives separately.
 */
package com.valvorix.features.tags.feature_tag_squad

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadPlayer
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadTableHeaderUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.tags.feature_tag_squad.di.SquadComponentHolder
import com.valvorix.features.tags.feature_tag_squad.di.SquadDependencies
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadFragment
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model.SquadViewModel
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

/** A team's squad tab, opened as the club team tab and the tag tab factory open it, through its own component over the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquadTabTest.HostApp::class)
class SquadTabTest {
    /**
     * Starts empty; the test puts the SquadDependencies entry in before the fragment is created.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * A new server for each test instance; its url is what the client connects to.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * The first half of the pair is the ApolloClient handed to the dependencies; the second is
     * disposed in stop; "en" is passed as the language.
     */
    private val connection = serverClient(server.url(), utils, "en")

    @After
    fun stop() {
        // The holder is reset first, then the connection is disposed, and only then is the server
        // stopped.
        SquadComponentHolder.reset()
        connection.second.dispose()
        server.stop()
    }

    /**
     * Builds a fresh dependency set on each call, so the Provider below yields a new one each time
     * it is asked.
     */
    private fun dependencies() = squadTabDependencies(connection.first, utils, settings)

    @Test
    fun theLineUpTabListsTheTeamsRosterByPositionAndItsPopularLineUpWithAdsSwitchedOff() {
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(SquadDependencies::class.java to Provider { dependencies() })
        // Set up only after the map has been filled, since adding the fragment reads its
        // dependencies.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SquadFragment.create("1047809", "2001", TagCategory.FOOTBALL_TEAM)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Returns the instance the fragment already holds, because commitNow has attached it.
        val viewModel = ViewModelProvider(fragment.viewModelStore, fragment.viewModelFactory, fragment.defaultViewModelCreationExtras)[SquadViewModel::class.java]
        val items = { viewModel.container.stateFlow.value.renderItems.items }
        // The roster loads asynchronously, so the test waits until at least one player row
        // appears.
        waitForMain { items().any { it is SquadPlayer } }

        val state = viewModel.container.stateFlow.value
        assertEquals(null, state.error)
        // The team's seasons give the tournament the tabs load for.
        assertEquals("3101" to "2026/2027", state.selectedTournamentId to state.selectedSeasonName)
        // Four header rows, one for each position group named in the comment below.
        assertEquals(4, items().count { it is SquadTableHeaderUIModel })
        val players = items().filterIsInstance<SquadPlayer>()
        // Eleven players across all groups.
        assertEquals(11, players.size)
        // Goalkeepers head the table, then defenders, midfielders and forwards.
        assertEquals("Ruslan Neshcheret", players.first().name)
        // The table starts with the goalkeeper wearing jersey number 1.
        assertEquals("1", players.first().jerseyNumber)

        // The formation the team started its played matches in most often, as the server counts it.
        val lineup = { viewModel.container.stateFlow.value.squadLineUpScreenState.popularLineup }
        // The popular line-up can still be missing once players are shown, so the test waits for
        // it separately.
        waitForMain { lineup() != null }
        assertEquals("4-4-2", lineup()?.formation)
    }
}
