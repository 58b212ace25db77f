/*
 * Hosts the tournaments page and a selected tournaments group in a FragmentActivity, serving them
 * TournamentsMainDependencies through the host application's map and a TransferSource that returns
 * fixed lists and can be switched offline. open() installs the dependencies and adds a fragment;
 * each test then pulls the fragment's view model through its own factory and waits on the main
 * looper for the state to settle. Navigation, analytics and source calls are recorded as strings,
 * so the tests check both what the screens show and how often the source was asked. Ads and user
 * info return errors, and the countries interactor gives Germany and Spain.
 */
package com.valvorix.features.feature_tournaments

import android.app.Application
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments
import com.valvorix.common.common_models.domain.tournaments.TournamentModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.presentation.NoAdsDelegateFactory
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.source.TransferSource
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.feature_tournaments.di.TournamentsMainDependencies
import com.valvorix.features.feature_tournaments.presentation.model.TournamentGroupType
import com.valvorix.features.feature_tournaments.presentation.model.TournamentGroupUIModel
import com.valvorix.features.feature_tournaments.presentation.model.TournamentUIModel
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsPageType
import com.valvorix.features.feature_tournaments.presentation.screen.page.TournamentsPageFragment
import com.valvorix.features.feature_tournaments.presentation.screen.page.view_model.TournamentsPageViewModel
import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.SelectedTournamentsGroupFragment
import java.io.IOException
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The tournaments page and a tournaments group as the app hosts them, over a small tournaments source. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TournamentsScreensTest.HostApp::class)
class TournamentsScreensTest {

    /**
     * The screens look their dependencies up through the application; open() replaces this map
     * before adding each fragment.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * Navigation calls as method name and arguments, for example "showSelectedTournamentsGroup de
     * BY_COUNTRY Germany".
     */
    private val navigation = mutableListOf<String>()
    /**
     * Analytics calls with each argument reduced to its class's simple name, for example
     * "trackEvent GoToSelectedTournamentsAnalyticsEvent".
     */
    private val analytics = mutableListOf<String>()
    /**
     * One entry per source call, written before the offline check, so failed loads are counted
     * too.
     */
    private val sourceCalls = mutableListOf<String>()
    /**
     * When false, both loading methods throw IOException after recording the call; a test may flip
     * it between loads.
     */
    private var sourceOnline = true
    /**
     * The last opened activity controller, kept so closeScreen can destroy it; it stays null when
     * no screen was opened.
     */
    private var host: ActivityController<FragmentActivity>? = null

    /** The feature component lives while a screen holds it: closing the screen lets the next test build its own. */
    @After
    fun closeScreen() {
        host?.destroy()
    }

    /**
     * The tag is "tag-" plus the id, and the logo URL is empty.
     */
    private fun tournament(id: String, name: String) = TournamentModel(id = id, tag = "tag-$id", name = name, logoUrl = "")

    /** What the server would give: recommended lists and one country's tournaments. */
    private val source = object : TransferSource {
        // Any id and country get the same two German tournaments; the call is recorded as "country
        // <id> <countryId>".
        override suspend fun loadTransfers(id: String, countryId: String): List<TournamentModel> {
            sourceCalls += "country $id $countryId"
            if (!sourceOnline) throw IOException("offline")
            return listOf(tournament("bl", "Bundesliga"), tournament("cup", "DFB-Pokal"))
        }

        // Three lists: the page test expects the first list's two names as the page's tournament
        // rows, and the international club group test expects the euro list's single entry.
        override suspend fun loadTransferById(countryId: String): RecommendedTournaments {
            sourceCalls += "recommended $countryId"
            if (!sourceOnline) throw IOException("offline")
            return RecommendedTournaments(
                ru = listOf(tournament("upl", "Premier League"), tournament("ucup", "Cup")),
                euro = listOf(tournament("ucl", "Champions League")),
                international = listOf(tournament("wc", "World Cup")),
            )
        }

        // Calls the tests never expect; each throws, so an unexpected call ends in an error rather
        // than in data.
        override suspend fun loadTournamentParticipants(tournamentId: String): Nothing = throw IOException("not in this test")
        override suspend fun loadTopTournamentsForTransfers(): Nothing = throw IOException("not in this test")
        override suspend fun loadTournamentTopPlayersStats(tournamentId: String): Nothing = throw IOException("not in this test")
    }

    /**
     * Builds fresh app and settings components, installs a new dependency set over them, starts a
     * FragmentActivity and adds the fragment synchronously; the fragment comes back already
     * attached.
     */
    private fun <T : Fragment> open(fragment: T): T {
        val utils = buildAppComponent()
        val settings = buildSettingsComponent()
        // One exception shared by every interactor here that reports failure.
        val noAd = IOException("no ads")
        val deps = object : TournamentsMainDependencies {
            override fun getTournamentsNetworkSource() = source
            override fun getSettingsLocalSource() = settings.mainSettings
            override fun getUserDataLocalSource() = settings.userSettings
            override fun getResultHandler() = utils.resultHandler
            override fun getResourceManager() = utils.resourceManager
            override fun getEventMediator() = utils.eventMediator
            // Only the argument's class simple name is kept, or "null" when the argument is null.
            override fun getAnalyticsTracker() = recordCalls(AnalyticsTracker::class.java, analytics) { it?.javaClass?.simpleName ?: "null" }
            // Without a mapper, each argument is recorded in its default string form.
            override fun getNavigationRouter() = recordCalls(NavigationRouter::class.java, navigation)
            override fun getCountriesInteractor() = object : GetCountriesInteractor {
                override suspend fun execute() = Result2.Success(listOf(Country("de", "Germany", ""), Country("es", "Spain", "")))
            }
            override fun getUnreadDiscussionsCountInteractor() = object : GetUnreadDiscussionsCountInteractor {
                override suspend fun execute() = Result2.Success(0)
            }
            override fun getCurrentUserIdInteractor() = object : GetCurrentUserIdInteractor {
                // An empty user id is returned as a success.
                override suspend fun execute() = Result2.Success("")
            }
            override fun getCurrentUserInfoInteractor() = object : GetCurrentUserInfoInteractor {
                // User info fails with the same exception as the ads.
                override suspend fun execute() = Result2.Error(noAd)
            }
            override fun getCheckShouldShowTopBarSubscriptionButtonInteractor() = object : CheckShouldShowTopBarSubscriptionButtonInteractor {
                override suspend fun execute() = Result2.Success(false)
            }
            override fun getHeaderBannerAdInteractor() = object : GetHeaderBannerAdInteractor {
                override suspend fun execute() = Result2.Error(noAd)
            }
            override fun getFooterBannerAdInteractor() = object : GetFooterBannerAdInteractor {
                override suspend fun execute() = Result2.Error(noAd)
            }
            override fun getAdsDelegateFactory() = NoAdsDelegateFactory()
        }
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(TournamentsMainDependencies::class.java to Provider { deps })
        // The controller is stored in host before the fragment is added, so closeScreen can
        // destroy it even if adding fails.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { host = it }.get()
        // commitNow attaches the fragment before open() returns, so its view model factory is
        // usable right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Looks the view model up in the fragment's own store under the default key; it returns the
     * instance already stored there if any, otherwise the factory makes one.
     */
    private inline fun <reified VM : ViewModel> Fragment.viewModel(factory: ViewModelProvider.Factory): VM =
        ViewModelProvider(this, factory)[VM::class.java]

    @Test
    fun thePageListsRecommendedTournamentsAndTheSearchFindsACountryGroupThatOpens() {
        val fragment = open(TournamentsPageFragment.create(TournamentsPageType.FOOTBALL))
        val viewModel: TournamentsPageViewModel = fragment.viewModel(fragment.viewModelFactory)
        // Reads the state again on each call, so waits and assertions always see the latest value.
        val state = { viewModel.container.stateFlow.value }
        // The first tournament row marks the recommended load as done.
        waitForMain { state().renderItems.any { it is TournamentUIModel } }

        val items = state().renderItems
        // Only the first recommended list reaches the page as tournament rows; the euro and
        // international entries do not appear as TournamentUIModel here.
        assertEquals(listOf("Premier League", "Cup"), items.filterIsInstance<TournamentUIModel>().map { it.name })
        // Two fixed international groups come first, then one group per country whose id is the
        // country id followed by the class's simple name, so "de" gives
        // "deTournamentGroupUIModel".
        assertEquals(
            listOf("international_club_tournaments_item_id", "international_team_tournaments_item_id", "deTournamentGroupUIModel", "esTournamentGroupUIModel"),
            items.filterIsInstance<TournamentGroupUIModel>().map { it.id },
        )
        // The page loaded once, and only through the recommended method.
        assertTrue(sourceCalls.single().startsWith("recommended "))

        // "ger" is expected to match Germany only, not Spain.
        viewModel.onTournamentGroupSearch("ger")
        waitForMain { state().bottomSheetDialogRenderItems.isNotEmpty() }
        val found = state().bottomSheetDialogRenderItems.filterIsInstance<TournamentGroupUIModel>()
        assertEquals(listOf("Germany"), found.map { it.name })

        viewModel.onGroupClick(found.single())
        waitForMain { navigation.isNotEmpty() }
        // The route carries the country id, the group type's name and the display name, in that
        // order.
        assertEquals("showSelectedTournamentsGroup de BY_COUNTRY Germany", navigation.single())
        assertTrue(analytics.contains("trackEvent GoToSelectedTournamentsAnalyticsEvent"))
    }

    @Test
    fun anInternationalClubGroupOpenedBesideThePageShowsThePagesListWithoutLoadingItAgain() {
        val page = open(TournamentsPageFragment.create(TournamentsPageType.FOOTBALL))
        val pageModel: TournamentsPageViewModel = page.viewModel(page.viewModelFactory)
        waitForMain { pageModel.container.stateFlow.value.renderItems.any { it is TournamentUIModel } }

        // Opened with an empty country id and the BY_CLUB_INTERNATIONAL type.
        val group = SelectedTournamentsGroupFragment.newInstance("", TournamentGroupType.BY_CLUB_INTERNATIONAL.name, "Clubs")
        // Added to the page's activity rather than through open(), so no new dependency set is
        // installed.
        page.requireActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, group).commitNow()
        val viewModel: com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.view_model.SelectedTournamentsGroupViewModel =
            group.viewModel(group.viewModelFactory)
        waitForMain { viewModel.container.stateFlow.value.tournaments.isNotEmpty() }
        assertEquals(listOf("Champions League"), viewModel.container.stateFlow.value.tournaments.map { it.name })
        // Still one recommended call: opening the group caused no second load.
        assertEquals(1, sourceCalls.count { it.startsWith("recommended ") })
    }

    @Test
    fun aCountryGroupLoadsItsTournamentsAndAFailedLoadShowsTheErrorUntilARetry() {
        // Set before opening, so the very first load fails.
        sourceOnline = false
        val fragment = open(
            SelectedTournamentsGroupFragment.newInstance("de", TournamentGroupType.BY_COUNTRY.name, "Germany")
        )
        val viewModel: com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.view_model.SelectedTournamentsGroupViewModel =
            fragment.viewModel(fragment.viewModelFactory)
        val state = { viewModel.container.stateFlow.value }
        // Waits until the error flag turns true.
        waitForMain { state().error }
        assertTrue(state().error)

        // Back online before the retry, so the second load returns the two German tournaments.
        sourceOnline = true
        viewModel.onRetryClick()
        waitForMain { state().tournaments.isNotEmpty() }
        assertEquals(listOf("Bundesliga", "DFB-Pokal"), state().renderItems.filterIsInstance<TournamentUIModel>().map { it.name })
        // Every recorded call, the failed one and the retry, passed "de" as its first argument.
        assertTrue(sourceCalls.all { it.startsWith("country de ") })
    }
}
