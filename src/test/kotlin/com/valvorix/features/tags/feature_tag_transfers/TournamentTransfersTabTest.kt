/*
 * Runs the tournament transfers tab end to end in Robolectric. A ContentServer runs on a free
 * port, and a network component is pointed at its URL. Real transfers, tournaments and news
 * implementations stand behind a TagTransfersComponent. open() places a Provider of that component
 * in the host application's dependency map, adds the fragment to a FragmentActivity, and fetches
 * the view model from the fragment's own store and factory. Analytics calls are collected as
 * strings for the filter-logging test. After each test the activity is destroyed, the endpoint
 * override is cleared and the server is stopped.
 */
package com.valvorix.features.tags.feature_tag_transfers

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.news.data.NewsRepositoryImpl
import com.valvorix.common.common_bl.news.domain.impl.NewsInteractorImpl
import com.valvorix.common.common_bl.tournaments.data.TournamentsRepositoryImpl
import com.valvorix.common.common_bl.tournaments.domain.impl.GetTournamentParticipantsInteractorImpl
import com.valvorix.common.common_bl.transfers.di.DaggerTransfersComponent
import com.valvorix.common.common_main.di.application_modules.TransfersComponentImpl
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.transfers.TransfersSortType
import com.valvorix.common.common_ui.presentation.ui_model.FeatureTitleUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.buildNetworkComponent
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.tags.feature_tag_transfers.databinding.FragmentTagTeamTransfersBinding
import com.valvorix.features.tags.feature_tag_transfers.di.TagTransfersComponent
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.TagTournamentTransfersFragment
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model.TagTournamentTransfersViewModel
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TournamentTransferItem
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TransfersHeader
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

/**
 * The tournament transfers tab as the tag page opens it (TagTournamentTransfersFragment.newInstance(statObjectId,
 * tagId), injected from the TagTransfersComponent the app registers), over the network component against the
 * content server: the Premier League (3001) of the 2026 season, whose summer moves the server holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TournamentTransfersTabTest.HostApp::class)
class TournamentTransfersTabTest {
    /**
     * Implements DaggerComponentProvider with a mutable map, empty until open() fills it, so each
     * test can supply its own dependencies.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * Port 0 lets the server pick a free port; server.url() then gives the address the network
     * component uses.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * Every network source used below talks to this server through this component.
     */
    private val network = buildNetworkComponent(server.url(), settings, utils)
    /**
     * The activity is built lazily on first use; stop() reads it too, so after every test it
     * exists and is destroyed.
     */
    private val activity = lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup() }
    /**
     * Set by open(); the first test binds its view to reach the RecyclerView.
     */
    private lateinit var fragment: TagTournamentTransfersFragment
    /**
     * Filled by the analytics tracker's recordCalls, then searched for "filter_open" entries.
     */
    private val analytics = mutableListOf<String>()

    @After
    fun stop() {
        activity.value.destroy()
        // setOverwrittenEndpointUrl is a suspend call, hence runBlocking; it runs after the
        // activity is destroyed and before the server stops.
        runBlocking { settings.networkSettings.setOverwrittenEndpointUrl("") }
        server.stop()
    }

    /** What the app registers (TagsModule.TagTransfersDependencies), built from the app's components; no ads. */
    private fun dependencies(): TagTransfersComponent {
        // The transfers interactors come from the Dagger component, fed by TransfersComponentImpl
        // over this test's utils, network and settings.
        val transfers = DaggerTransfersComponent.builder().transfersDependencies(TransfersComponentImpl(utils, network, settings)).build()
        // This repository reads the profile update and transfer sources from the network component
        // and backs the participants interactor below.
        val tournaments = TournamentsRepositoryImpl(
            network.provideProfileUpdateSource(), network.provideTransferSource(), utils.resultHandler, settings.mainSettings,
        )
        // Built anew on each call, which happens each time the registered Provider is asked for
        // it.
        return object : TagTransfersComponent {
            override val getTeamTransferWindowsInteractor get() = transfers.getTeamTransferWindowsInteractor
            override val getTournamentTransfersInteractor get() = transfers.getTournamentTransfersInteractor
            override val navigationRouter = recordCalls(NavigationRouter::class.java, mutableListOf())
            override val getTournamentTransferWindowsInteractor get() = transfers.getTournamentTransferWindowsInteractor
            override val getTeamTransfersInteractor get() = transfers.getTeamTransfersInteractor
            override val transfersUtil = utils.appUtils
            override val eventMediator = utils.eventMediator
            // Records into the class's analytics list, unlike the other recordCalls uses, so tests
            // can inspect what was tracked.
            override val analyticsTracker = recordCalls(AnalyticsTracker::class.java, analytics)
            override val resourceManager = utils.resourceManager
            // Both ad interactors fail with Result2.Error, so no ad data is ever loaded.
            override val getFooterBannerAdInteractor = object : GetFooterBannerAdInteractor {
                override suspend fun execute(): Result2<AdsFooterBannerModel> = Result2.Error(IllegalStateException("ads off"))
            }
            override val getHeaderBannerAdInteractor = object : GetHeaderBannerAdInteractor {
                override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Error(IllegalStateException("ads off"))
            }
            override val dateUtils = utils.dateUtils
            override val imageShareHandler = recordCalls(ImageShareHandler::class.java, mutableListOf())
            // The tournament's tag news comes from the server's news feed through the real
            // repository; those rows follow the FeatureTitleUIModel in the list.
            override val newsInteractor = NewsInteractorImpl(NewsRepositoryImpl(network.provideNewsFeedSource(), settings.mainSettings, utils.resultHandler))
            // Uses the repository built above from the network component's sources.
            override val getTournamentParticipantsInteractor = GetTournamentParticipantsInteractorImpl(tournaments)
        }
    }

    /**
     * The map must be in place before the fragment is added, since the component is fetched
     * through HostApp's dependencies. commitNow attaches the fragment synchronously.
     */
    private fun open(): TagTournamentTransfersViewModel {
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(TagTransfersComponent::class.java to Provider { dependencies() })
        // statObjectId "3001" is the tournament id and tagId the tag whose news is shown.
        fragment = TagTournamentTransfersFragment.newInstance(statObjectId = "3001", tagId = "1040001")
        activity.value.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Fetching from the fragment's viewModelStore with its factory and creation extras returns
        // the view model instance kept in that store.
        return ViewModelProvider(fragment.viewModelStore, fragment.viewModelFactory, fragment.defaultViewModelCreationExtras)[
            TagTournamentTransfersViewModel::class.java,
        ]
    }

    /**
     * The current rows of the transfers state, including header, title and news rows.
     */
    private fun TagTournamentTransfersViewModel.items() = container.stateFlow.value.transfersState.items

    /**
     * Player ids of the transfer rows only, in displayed order.
     */
    private fun TagTournamentTransfersViewModel.players() = items().filterIsInstance<TournamentTransferItem>().map { it.playerId }

    @Test
    fun theTabShowsTheTournamentsTransfersNewestFirstWithItsTransferNewsBelow() {
        val viewModel = open()
        // Transfers and news load separately, so the test waits until both the transfer rows and
        // the news title are present.
        waitForMain { viewModel.players().isNotEmpty() && viewModel.items().any { it is FeatureTitleUIModel } }

        // The moves of the season's teams in its summer window, newest first, then the news of the tournament's tag.
        assertEquals(listOf("5011", "5009", "5010"), viewModel.players())
        // One snapshot of the rows, used for all the checks that follow.
        val items = viewModel.items()
        assertEquals(1, items.count { it is TransfersHeader })
        // dropWhile removes everything before the news title, and drop(1) removes the title
        // itself, leaving only the news ids.
        assertEquals(listOf("7001", "7003", "7005", "7007"), items.dropWhile { it !is FeatureTitleUIModel }.drop(1).map { it.id })
        // The fragment's list shows these rows.
        val list = FragmentTagTeamTransfersBinding.bind(fragment.requireView()).list
        // The adapter can trail the state, so the test waits until its count matches the
        // snapshot's row count.
        waitForMain { list.adapter?.itemCount == items.size }
        assertEquals(items.size, list.adapter?.itemCount)
    }

    @Test
    fun choosingThePriceOrderReloadsDearestFirstAndChoosingItAgainDoesNothing() {
        val viewModel = open()
        waitForMain { viewModel.players().isNotEmpty() }
        // single() fails unless the one header holds exactly one DESC_PRICE option.
        val byPrice = viewModel.items().filterIsInstance<TransfersHeader>().single().sortOptions.single { it.sortType == TransfersSortType.DESC_PRICE }

        viewModel.onSortClick(byPrice)
        // The reload has landed once 5009 heads the list.
        waitForMain { viewModel.players().firstOrNull() == "5009" }
        assertEquals(TransfersSortType.DESC_PRICE, viewModel.container.stateFlow.value.sortType)
        assertEquals("5009", viewModel.players().first())
        // The same three players come back, only reordered.
        assertEquals(3, viewModel.players().size)

        // The identity check !== ends the wait on any new emission, even an equal one. The bounded
        // wait is followed by assertEquals, which requires the state still to match this snapshot
        // after the repeated click.
        val shown = viewModel.container.stateFlow.value
        viewModel.onSortClick(byPrice)
        waitForMain(tries = 20) { viewModel.container.stateFlow.value !== shown }
        assertEquals(shown, viewModel.container.stateFlow.value)
    }

    @Test
    fun showingMoreTransfersLogsNoFilterOpeningButOpeningTheFilterDoes() {
        val viewModel = open()
        waitForMain { viewModel.players().isNotEmpty() }

        viewModel.onTransfersListEnd()
        // Loading more is awaited through the isLoading flag, because the row count is expected to
        // stay the same.
        waitForMain { !viewModel.container.stateFlow.value.isLoading }
        assertEquals(listOf("5011", "5009", "5010"), viewModel.players()) // page 2 is empty: page 1 is not added again
        // Reaching the end of the list must not log a filter opening.
        assertTrue(analytics.none { "filter_open" in it })

        viewModel.onFilterClick()
        // The filter click is logged asynchronously, so the test waits for the entry and then
        // requires exactly one.
        waitForMain { analytics.any { "filter_open" in it } }
        assertEquals(1, analytics.count { "filter_open" in it })
    }
}
