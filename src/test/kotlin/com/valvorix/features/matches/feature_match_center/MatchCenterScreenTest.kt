/*
 * Opens the match center's real fragments in a Robolectric FragmentActivity, with the feature's
 * dependencies built here and handed over through HostApp's dependency map. open installs a fresh
 * set of match center and tournaments dependencies before adding the fragment. Tests then fetch
 * the page's view model with the page's own factory and wait with waitForMain for its state to
 * change. Match and country lists come from the content server through one Apollo client; ads,
 * user info and the matches repository's network calls fail or answer fixed values. Stopping and
 * restarting the server on its port shows a failed load and then a retry through the same client.
 */
package com.valvorix.features.matches.feature_match_center

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.countries.di.CountriesModule
import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.matches.data.MatchesRepositoryImpl
import com.valvorix.common.common_bl.matches.domain.impl.CalendarMatchesLoader
import com.valvorix.common.common_bl.matches.domain.impl.FavoriteMatchUpdater
import com.valvorix.common.common_bl.matches.domain.impl.FavoritesBannerChecker
import com.valvorix.common.common_bl.matches.domain.impl.GetFavoriteMatchesInfoInteractorImpl
import com.valvorix.common.common_bl.matches.domain.impl.GetMatchesSavedToDeviceCalendarInteractorImpl
import com.valvorix.common.common_bl.matches.domain.impl.MatchCenterAllSessionCounter
import com.valvorix.common.common_bl.matches.domain.impl.MatchVotesLoader
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments
import com.valvorix.common.common_models.domain.tournaments.TournamentModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchItem
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.presentation.NoAdsDelegateFactory
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_database.di.DatabaseCoreComponent
import com.valvorix.core.core_database.di.DatabaseDependencies
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.mapper.CountryMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchCenterMapper
import com.valvorix.core.core_network.source.MatchPollSource
import com.valvorix.core.core_network.source.PollSource
import com.valvorix.core.core_network.source.PostSource
import com.valvorix.core.core_network.source.TransferSource
import com.valvorix.core.core_network.source.impl.CountryNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.MatchCenterNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.feature_tournaments.di.TournamentsMainDependencies
import com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterDependencies
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.AllMatchesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.CalendarBottomSheetDialog
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model.AllMatchesViewModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.MatchesByCountryFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.view_model.MatchesByCountryViewModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.MatchCenterCountriesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model.CountryUIModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.view_model.MatchCenterCountriesViewModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.view_model.LiveMatchesViewModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterMainFragment
import contentserver.ContentServer
import java.io.IOException
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog

/** The match center as the app opens it: its host fragment, the feature component and its pages, over the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatchCenterScreenTest.HostApp::class)
class MatchCenterScreenTest {

    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * A new server per test instance, shut down in stop().
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private var headers: HeaderInterceptorProvider? = null
    /**
     * Set by open, and still null for a test that never opens a fragment, hence the ?. in stop().
     */
    private var host: ActivityController<FragmentActivity>? = null
    /**
     * Navigation calls from the match center pages; the countries test expects one entry after a
     * click.
     */
    private val navigationCalls = mutableListOf<String>()
    /**
     * Analytics calls from the match center pages, each argument rendered by its simple class
     * name.
     */
    private val analyticsCalls = mutableListOf<String>()

    @After
    fun stop() {
        // The activity is destroyed first, so its fragments are torn down while the header
        // provider and the server still exist.
        host?.destroy()
        headers?.dispose()
        server.stop()
    }

    /**
     * The same void-returns-null, everything-else-throws proxy as in the all-matches tests.
     * Suspend methods also throw IOException("offline").
     */
    private inline fun <reified T> offline(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Void.TYPE) null else throw IOException("offline")
        } as T

    /**
     * The URL is fixed here, so a stopped server must come back on the same port for this client
     * to reach it.
     */
    private fun client(): ApolloClient {
        val (client, headerProvider) = serverClient(server.url(), utils, locale = "en")
        headers = headerProvider
        return client
    }

    /** What the app module hands the match center: the network source on the content server, settings, database, matches logic; no ads. */
    private fun matchCenterDependencies(): FeatureMatchCenterDependencies {
        // Each call builds new settings and database components and a new client, so every open
        // gets its own set.
        val app = RuntimeEnvironment.getApplication()
        val settings = buildSettingsComponent()
        // Resets user data to signed out before anything is handed out, so the pages start as a
        // guest.
        runBlocking { settings.userSettings.setUserData("", "", "", "") }
        val database = DatabaseCoreComponent.create(object : DatabaseDependencies {
            override fun getContext(): Context = app
        })
        // Backs favourites, calendar, votes and counters. Its three network sources are offline
        // proxies, so only its settings and database paths can answer.
        val matches = MatchesRepositoryImpl(
            settingsLocalSource = settings.mainSettings,
            matchesNetworkSource = offline<PostSource>(),
            tabMatchesNetworkSource = offline<PollSource>(),
            resultHandler = utils.resultHandler,
            favoriteMatchesLocalDataSource = database.favoriteRepository,
            deviceCalendarMatchesLocalDataSource = database.calendarRepository,
            matchPollNetworkSource = offline<MatchPollSource>(),
        )
        // One client serves both the match center source and the countries source. Stopping the
        // server fails both, and a restart on the same port restores both.
        val apollo = client()
        val source = MatchCenterNetworkSourceImpl(apollo, MatchCenterMapper(), LanguageMapper())
        val countriesModule = CountriesModule()
        // The countries repository also reads from the content server, which is where the country
        // names the tests expect come from.
        val countries = countriesModule.provideCountriesRepository(utils.resultHandler, CountryNetworkSourceImpl(apollo, CountryMapper()))
        val noAds = IOException("no ads")
        // Each override returns its object for the feature's component. The interactor overrides
        // build a new object on every call, while source, database, settings and utils members are
        // shared.
        return object : FeatureMatchCenterDependencies {
            override fun getUserDomainUseCase() = object : GetCurrentUserIdInteractor {
                override suspend fun execute() = Result2.Success("")
            }
            override fun getNetworkSource() = source
            override fun getDatabaseCache() = database.storage
            override fun getUserSettings() = settings.userSettings
            override fun getMainSettings() = settings.mainSettings
            override fun getDatabaseRepository() = database.favoriteRepository
            // User info always fails, so the match center sees no signed-in user.
            override fun getUserUseCase() = object : GetCurrentUserInfoInteractor {
                override suspend fun execute() = Result2.Error(IOException("guest"))
            }
            override fun getDiscussionsUseCase() = object : GetUnreadDiscussionsCountInteractor {
                override suspend fun execute() = Result2.Success(0)
            }
            override fun getMatchesUseCase() = GetMatchesSavedToDeviceCalendarInteractorImpl(matches)
            override fun getMatchesRepository() = CalendarMatchesLoader(matches)
            override fun getMatchesCountUseCase() = MatchVotesLoader(matches)
            override fun getMatchesFilterUseCase() = FavoriteMatchUpdater(matches)
            override fun getCountriesUseCase() = countriesModule.provideGetCountriesInteractor(settings.mainSettings, countries)
            override fun getCountriesFilterUseCase() = countriesModule.provideGetRecommendedCountriesInteractor(countries)
            override fun getMatchesSettingsUseCase() = MatchCenterAllSessionCounter(matches)
            override fun getMatchesDetailsUseCase() = GetFavoriteMatchesInfoInteractorImpl(matches)
            override fun getMatchesSortUseCase() = FavoritesBannerChecker(matches)
            override fun getSubscriptionsUseCase() = object : CheckShouldShowTopBarSubscriptionButtonInteractor {
                override suspend fun execute() = Result2.Success(false)
            }
            // All four ad interactors answer Result2.Error with the one noAds exception.
            override fun getAdsUseCase() = object : GetBannerAdInteractor {
                override suspend fun execute() = Result2.Error(noAds)
            }
            override fun getAdsConfigUseCase() = object : GetTeaserAdInteractor {
                override suspend fun execute() = Result2.Error(noAds)
            }
            override fun getAdsRefreshUseCase() = object : GetHeaderBannerAdInteractor {
                override suspend fun execute() = Result2.Error(noAds)
            }
            override fun getAdsLoaderUseCase() = object : GetFooterBannerAdInteractor {
                override suspend fun execute() = Result2.Error(noAds)
            }
            override fun getResourceManager() = utils.resourceManager
            override fun getEventMediator() = utils.eventMediator
            override fun getResultHandler() = utils.resultHandler
            // Arguments are recorded by simple class name, as in the all-matches tests.
            override fun getAnalytics(): AnalyticsTracker = recordCalls(AnalyticsTracker::class.java, analyticsCalls) { it?.javaClass?.simpleName ?: "null" }
            // Any subscription call through this proxy throws, except void ones.
            override fun getContentSubscriptionsUseCase() = offline<ContentSubscriptionManager>()
            override fun getScreensCounter() = utils.screensCounter
            // No formatter here. The countries test expects an entry of the form
            // "showMatchesByCountryScreen <countryId>", built from the default rendering.
            override fun getNavigation(): NavigationRouter = recordCalls(NavigationRouter::class.java, navigationCalls)
        }
    }

    /** The tournaments page of the pager takes its own dependencies; here its source has nothing. */
    private fun tournamentsDependencies(): TournamentsMainDependencies {
        // open must supply the tournaments page's dependencies alongside the match center's. Every
        // call on its network source throws, and its interactors answer errors or fixed values.
        val settings = buildSettingsComponent()
        // One exception shared by every failing call in this set.
        val nothing = IOException("not in this test")
        return object : TournamentsMainDependencies {
            override fun getTournamentsNetworkSource() = object : TransferSource {
                override suspend fun loadTransfers(id: String, countryId: String): List<TournamentModel> { throw nothing }
                override suspend fun loadTransferById(countryId: String): RecommendedTournaments { throw nothing }
                // Nothing is a subtype of every type, so these overrides may declare it as their
                // return type; each one throws before it could return.
                override suspend fun loadTournamentParticipants(tournamentId: String): Nothing = throw nothing
                override suspend fun loadTopTournamentsForTransfers(): Nothing = throw nothing
                override suspend fun loadTournamentTopPlayersStats(tournamentId: String): Nothing = throw nothing
            }
            override fun getSettingsLocalSource() = settings.mainSettings
            override fun getUserDataLocalSource() = settings.userSettings
            override fun getResultHandler() = utils.resultHandler
            override fun getResourceManager() = utils.resourceManager
            override fun getEventMediator() = utils.eventMediator
            // Recorded into throwaway lists, because no test checks tournaments analytics or
            // navigation.
            override fun getAnalyticsTracker(): AnalyticsTracker = recordCalls(AnalyticsTracker::class.java, mutableListOf())
            override fun getNavigationRouter(): NavigationRouter = recordCalls(NavigationRouter::class.java, mutableListOf())
            override fun getCountriesInteractor() = object : GetCountriesInteractor {
                override suspend fun execute() = Result2.Error(nothing)
            }
            override fun getUnreadDiscussionsCountInteractor() = object : GetUnreadDiscussionsCountInteractor {
                override suspend fun execute() = Result2.Success(0)
            }
            override fun getCurrentUserIdInteractor() = object : GetCurrentUserIdInteractor {
                override suspend fun execute() = Result2.Success("")
            }
            override fun getCurrentUserInfoInteractor() = object : GetCurrentUserInfoInteractor {
                override suspend fun execute() = Result2.Error(nothing)
            }
            override fun getCheckShouldShowTopBarSubscriptionButtonInteractor() = object : CheckShouldShowTopBarSubscriptionButtonInteractor {
                override suspend fun execute() = Result2.Success(false)
            }
            override fun getHeaderBannerAdInteractor() = object : GetHeaderBannerAdInteractor {
                override suspend fun execute() = Result2.Error(nothing)
            }
            override fun getFooterBannerAdInteractor() = object : GetFooterBannerAdInteractor {
                override suspend fun execute() = Result2.Error(nothing)
            }
            // Ads for the tournaments page come from a factory that shows none.
            override fun getAdsDelegateFactory() = NoAdsDelegateFactory()
        }
    }

    /**
     * Fills HostApp's map before the activity and fragment exist, so anything read from the map
     * while the fragment is created sees this test's objects.
     */
    private fun <T : Fragment> open(fragment: T): T {
        val matchCenter = matchCenterDependencies()
        val tournaments = tournamentsDependencies()
        (RuntimeEnvironment.getApplication() as HostApp).dependencies = mapOf(
            FeatureMatchCenterDependencies::class.java to Provider { matchCenter },
            TournamentsMainDependencies::class.java to Provider { tournaments },
        )
        // setup() takes the activity through create, start and resume. The controller is kept so
        // stop() can destroy it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { host = it }.get()
        // commitNow adds the fragment to the content view at once instead of queueing the
        // transaction, so it is attached when open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * With the fragment as owner, ViewModelProvider returns the view model already stored for that
     * class under the default key, and only uses factory to make one if none exists yet.
     */
    private inline fun <reified VM : ViewModel> Fragment.viewModel(factory: ViewModelProvider.Factory): VM =
        ViewModelProvider(this, factory)[VM::class.java]

    /**
     * Opening the main fragment for a day must show that day on the all-matches page, with its
     * matches and live count from the server.
     */
    @Test
    fun theMatchCenterOpensOnTheChosenDayWithItsMatchesFromTheServer() {
        val day = System.currentTimeMillis()
        val main = open(MatchCenterMainFragment.create(matchesForDate = day))
        // The all-matches page is a child fragment of the main one; the test waits until it exists
        // before looking it up.
        waitForMain { main.childFragmentManager.fragments.any { it is AllMatchesFragment } }
        val page = main.childFragmentManager.fragments.filterIsInstance<AllMatchesFragment>().single()
        // viewModelFactory is a Provider on the page. Passing its factory means an existing view
        // model is reused, and if none exists one is made the way the page would make it.
        val allMatches: AllMatchesViewModel = page.viewModel(page.viewModelFactory.get())
        val state = { allMatches.container.stateFlow.value }
        waitForMain { state().tournamentsMatches != null }

        val ids = state().tournamentsMatches.orEmpty().flatMap { block -> block.matches.map { it.id } }
        assertTrue(ids.containsAll(listOf("4006", "4007")))
        // The day passed to create comes back unchanged as the selected calendar date.
        assertEquals(day, state().horizontalCalendarState.selectedDate)
        assertEquals(2, state().liveMatchesCount)
    }

    /**
     * Waits for a child page of type F; single() fails if the page is there more than once.
     */
    private inline fun <reified F : Fragment> MatchCenterMainFragment.page(): F {
        waitForMain { childFragmentManager.fragments.any { it is F } }
        return childFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /**
     * Opening the main fragment on its live page must list only the matches being played.
     */
    @Test
    fun theLivePageShowsOnlyTheMatchesBeingPlayed() {
        val main = open(MatchCenterMainFragment.create(liveMatches = true))
        val page = main.page<LiveMatchesFragment>()
        val live: LiveMatchesViewModel = page.viewModel(page.viewModelFactory.get())
        val state = { live.container.stateFlow.value }
        waitForMain { state().tournamentsMatches != null }

        // An exact list: only 4006 and 4007, in that order.
        assertEquals(listOf("4006", "4007"), state().tournamentsMatches.orEmpty().flatMap { block -> block.matches.map { it.id } })
    }

    /**
     * A live page opened while the server is down must show the error; reloadData() after a
     * restart must load it.
     */
    @Test
    fun aLivePageThatFailsToLoadShowsTheErrorAndARetryLoadsIt() {
        // Same port parsing as in the all-matches failure test.
        val port = server.url().substringAfterLast(':').substringBefore('/').toInt()
        // Stopped before open, so the live page's first load fails.
        server.stop()
        val main = open(MatchCenterMainFragment.create(liveMatches = true))
        val page = main.page<LiveMatchesFragment>()
        val live: LiveMatchesViewModel = page.viewModel(page.viewModelFactory.get())
        val state = { live.container.stateFlow.value }
        waitForMain { state().error }
        // The error state must also clear the loading flag.
        assertFalse(state().loading)

        // The same port, because the client built inside open kept the old URL.
        server.start(port)
        live.reloadData()
        waitForMain { state().tournamentsMatches != null }
        assertFalse(state().error)
    }

    /**
     * The default main fragment must list the server's countries on its countries page. Tapping
     * one must navigate to that country's matches.
     */
    @Test
    fun theCountriesPageListsTheServersCountriesAndOpensACountrysMatches() {
        val main = open(MatchCenterMainFragment.create())
        val page = main.page<MatchCenterCountriesFragment>()
        val countries: MatchCenterCountriesViewModel = page.viewModel(page.viewModelFactory.get())
        val state = { countries.container.stateFlow.value }
        // Waits until the country list has arrived from the server.
        waitForMain { state().allCountries.isNotEmpty() }

        assertTrue(state().allCountries.map { it.name }.containsAll(listOf("Ukraine", "Portugal", "Netherlands")))
        // Taken from renderItems, the list the page shows, because onCountryClick takes a
        // CountryUIModel.
        val ukraine = state().renderItems.items.filterIsInstance<CountryUIModel>().first { it.name == "Ukraine" }
        countries.onCountryClick(ukraine)
        waitForMain { navigationCalls.isNotEmpty() }
        // Exactly one navigation call, carrying the tapped country's id.
        assertEquals(listOf("showMatchesByCountryScreen ${ukraine.countryId}"), navigationCalls)
    }

    /**
     * A country's page, opened on its own, must show the country's name and its matches from the
     * server.
     */
    @Test
    fun aCountrysPageShowsItsTournamentsNextMatchDay() {
        // Added straight into the activity with code "UA", without the main fragment. open still
        // installs both dependency sets.
        val page = open(MatchesByCountryFragment.newInstance("UA"))
        val byCountry: MatchesByCountryViewModel = page.viewModel(page.viewModelFactory.get())
        val state = { byCountry.container.stateFlow.value }
        waitForMain { state().tournamentsMatches != null }

        assertEquals("Ukraine", state().countryName)
        val ids = state().tournamentsMatches.orEmpty().flatMap { block -> block.matches.map { it.id } }
        assertTrue(ids.containsAll(listOf("4006", "4007")))
        // None of these ids may appear on this country's page.
        assertTrue(ids.none { it in listOf("4001", "4005", "4009") })
    }

    /**
     * A country's page opened while the server is down must show the error; reloadData() after a
     * restart must load it.
     */
    @Test
    fun aCountrysPageThatFailsToLoadShowsTheErrorAndARetryLoadsIt() {
        val port = server.url().substringAfterLast(':').substringBefore('/').toInt()
        server.stop()
        val page = open(MatchesByCountryFragment.newInstance("UA"))
        val byCountry: MatchesByCountryViewModel = page.viewModel(page.viewModelFactory.get())
        val state = { byCountry.container.stateFlow.value }
        waitForMain { state().error }
        // A failed first load leaves no list at all.
        assertEquals(null, state().tournamentsMatches)

        server.start(port)
        byCountry.reloadData()
        waitForMain { state().tournamentsMatches != null }
        assertFalse(state().error)
        // The country name is expected once the retry succeeds.
        assertEquals("Ukraine", state().countryName)
    }

    /**
     * One tap must store a single favourite entry for 4007, and a second tap must remove it.
     */
    @Test
    fun aFavouriteTappedOnACountrysPageIsKeptOnceAndASecondTapRemovesIt() {
        val page = open(MatchesByCountryFragment.newInstance("UA"))
        val byCountry: MatchesByCountryViewModel = page.viewModel(page.viewModelFactory.get())
        val state = { byCountry.container.stateFlow.value }
        // Re-reads the state on each call; single() requires exactly one row for 4007.
        val row = { state().renderItems.items.filterIsInstance<MatchItem>().single { it.matchId == "4007" } }
        waitForMain { state().tournamentsMatches != null }
        // The row must start as not favourite, or the first tap would remove it instead.
        assertFalse(row().isFavorite)

        byCountry.onFavoriteClick(row())
        waitForMain { row().isFavorite }
        // The condition is never true, so this only waits out 20 tries, letting any further writes
        // from the tap land before counting.
        waitForMain(tries = 20) { false }
        // other tests of the run may keep their own favourites in the shared database
        assertEquals(1, state().favoriteMatchesInfo.count { it.matchId == "4007" })

        // The second tap on the same row must undo the first.
        byCountry.onFavoriteClick(row())
        waitForMain { !row().isFavorite }
        // Removal must drop every stored entry for 4007, not only clear the row's flag.
        assertFalse(state().favoriteMatchesInfo.any { it.matchId == "4007" })
    }

    /**
     * onShowFullCalendar on the all-matches page must put the full calendar dialog on screen.
     */
    @Test
    fun theFullCalendarOpensFromTheAllMatchesPage() {
        val main = open(MatchCenterMainFragment.create())
        val page = main.page<AllMatchesFragment>()
        val allMatches: AllMatchesViewModel = page.viewModel(page.viewModelFactory.get())
        // Waits for the page's first load before asking for the calendar.
        waitForMain { allMatches.container.stateFlow.value.tournamentsMatches != null }

        allMatches.onShowFullCalendar()
        // Under Robolectric, ShadowDialog.getLatestDialog returns the last dialog created; the
        // test waits until it is showing.
        waitForMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog on screen must be the calendar bottom sheet, not some other dialog.
        assertTrue(ShadowDialog.getLatestDialog() is CalendarBottomSheetDialog)
    }
}
