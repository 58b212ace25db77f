/*
 * Drives the match center's all-matches, live and host view models through the feature module's
 * providers and the view model factories. Match lists come from the content server, while ads,
 * votes and the other remote calls are made to fail. Each openAllMatches or openLiveMatches call
 * builds a fresh Wiring, so every page gets its own settings component, database component and
 * Apollo client. The analytics and navigation lists are shared by everything opened within one
 * test. Tests read the view model's stateFlow through a lambda and block with waitForMain until
 * the expected state appears, then check match ids, calendar selection, error flags and recorded
 * calls.
 */
package com.valvorix.features.matches.feature_match_center

import android.app.Application
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.matches.data.MatchesRepositoryImpl
import com.valvorix.common.common_bl.matches.domain.impl.CalendarMatchesLoader
import com.valvorix.common.common_bl.matches.domain.impl.FavoriteMatchUpdater
import com.valvorix.common.common_bl.matches.domain.impl.FavoritesBannerChecker
import com.valvorix.common.common_bl.matches.domain.impl.GetFavoriteMatchesInfoInteractorImpl
import com.valvorix.common.common_bl.matches.domain.impl.GetMatchesSavedToDeviceCalendarInteractorImpl
import com.valvorix.common.common_bl.matches.domain.impl.MatchCenterAllSessionCounter
import com.valvorix.common.common_bl.matches.domain.impl.MatchVotesLoader
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchItem
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_database.di.DatabaseCoreComponent
import com.valvorix.core.core_database.di.DatabaseDependencies
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchCenterMapper
import com.valvorix.core.core_network.source.MatchPollSource
import com.valvorix.core.core_network.source.PollSource
import com.valvorix.core.core_network.source.PostSource
import com.valvorix.core.core_network.source.impl.MatchCenterNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterModule
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model.AllMatchesViewModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model.AllMatchesViewModelFactory
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.view_model.MatchCenterMainViewModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.view_model.LiveMatchesViewModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.view_model.LiveMatchesViewModelFactory
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.view_model.MatchCenterMainViewModelFactory
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The match center's all-matches page built through the feature's module and view model factory, against the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchCenterAllScreenTest {
    /**
     * JUnit builds a new instance of the class for each test, so each test starts its own server;
     * stop() shuts it down afterwards.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    /**
     * Holds only the header provider from the latest client() call, and that is the one stop()
     * disposes.
     */
    private var headers: HeaderInterceptorProvider? = null
    /**
     * Every analytics recorder built by the providers below appends to this one list, so a test
     * sees the events of every view model it opened.
     */
    private val analytics = mutableListOf<String>()
    /**
     * Shared the same way as analytics; the login test expects this list to hold exactly one entry
     * after its click.
     */
    private val navigation = mutableListOf<String>()

    @After
    fun stop() {
        headers?.dispose()
        server.stop()
    }

    /**
     * Builds a dynamic proxy for interface T. Methods declared void return null, and every other
     * method throws IOException("offline"), including suspend functions, whose JVM return type is
     * Object. It fills slots where a dependency must exist but any remote call through it should
     * fail.
     */
    private inline fun <reified T> offline(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Void.TYPE) null else throw IOException("offline")
        } as T

    /**
     * The client is aimed at the server's URL as it is at this call, with the "en" locale. That
     * fixed URL is why the failure test restarts the server on the same port rather than a new
     * one.
     */
    private fun client(): ApolloClient {
        val (client, headerProvider) = serverClient(server.url(), utils, locale = "en")
        headers = headerProvider
        return client
    }

    /** What the feature module and the matches business logic give the pages here; ads are off (each ad request fails). */
    private inner class Wiring {
        /**
         * Wiring is inner so it can use client(), offline() and utils. Its properties initialise
         * top to bottom, so the user data reset in init runs after settings exists and before the
         * database and repositories are built.
         */
        val app = RuntimeEnvironment.getApplication()
        val settings = buildSettingsComponent()
        // the settings component lives for the whole test run: start signed out whatever ran before
        init { runBlocking { settings.userSettings.setUserData("", "", "", "") } }
        /**
         * The database component runs on the Robolectric application; the favourite and calendar
         * repositories below come from it.
         */
        val database = DatabaseCoreComponent.create(object : DatabaseDependencies {
            override fun getContext(): Context = app
        })
        /**
         * This repository backs favourites, votes, calendar entries and session counters. Its
         * three network sources are offline proxies, so any call it makes over them throws, and
         * only its settings and database paths can answer. The match lists come from repository
         * instead.
         */
        val matchesData = MatchesRepositoryImpl(
            settingsLocalSource = settings.mainSettings,
            matchesNetworkSource = offline<PostSource>(),
            tabMatchesNetworkSource = offline<PollSource>(),
            resultHandler = utils.resultHandler,
            favoriteMatchesLocalDataSource = database.favoriteRepository,
            deviceCalendarMatchesLocalDataSource = database.calendarRepository,
            matchPollNetworkSource = offline<MatchPollSource>(),
        )
        val module = FeatureMatchCenterModule()
        /**
         * This is the only source that reaches the content server; repository, and through it the
         * match lists the pages show, depend on it.
         */
        val source = MatchCenterNetworkSourceImpl(client(), MatchCenterMapper(), LanguageMapper())
        /**
         * Built by the feature module itself, so the pages get the same repository the app would
         * give them, on this source, settings and favourites.
         */
        val repository = module.provideMatchesRepository(source, utils.resultHandler, settings.mainSettings, database.favoriteRepository)
        /**
         * The common UI mapper is built around the short-teaser mapper and shared by the
         * all-matches, promo-block and live mappers below.
         */
        val common = module.provideCommonMatchCenterUIMapper(utils.resourceManager, module.provideMatchShortTeaserUIMapper(utils.resourceManager))
        /**
         * One exception instance, returned inside Result2.Error by every ad interactor of this
         * wiring.
         */
        val noAds = IOException("no ads")
    }

    /** The page for the day of [dateMs], wired as the feature module wires it. */
    private fun openAllMatches(dateMs: Long): AllMatchesViewModel = with(Wiring()) {
        // Arguments are positional and must follow the factory's constructor order. Each Provider
        // runs its lambda on every get(), so a new instance is built each time, but all of them
        // share this Wiring's repositories and the test's recording lists.
        val factory = AllMatchesViewModelFactory(
            Provider { module.provideAllMatchesInteractor(repository) },
            Provider {
                // The all-matches state holder is built from the all-matches UI mapper, which
                // wraps its promo-block mapper, and from the horizontal calendar mapper.
                module.provideAllMatchCenterState(
                    module.provideAllMatchCenterUIMapper(common, module.provideMatchCenterPromoBlockUIMapper(common)),
                    module.provideHorizontalCalendarMapper(),
                )
            },
            Provider { module.provideAnalyticsInteractor(recordCalls(AnalyticsTracker::class.java, analytics) { it?.javaClass?.simpleName ?: "null" }) },
            Provider { recordCalls(NavigationRouter::class.java, navigation) },
            Provider { utils.eventMediator },
            Provider { object : GetTeaserAdInteractor { override suspend fun execute() = Result2.Error(noAds) } },
            Provider { GetFavoriteMatchesInfoInteractorImpl(matchesData) },
            Provider { FavoriteMatchUpdater(matchesData) },
            Provider { MatchVotesLoader(matchesData) },
            Provider { module.provideSwipeMenuInteractor(repository) },
            Provider { module.provideMatchesInteractor(repository) },
            Provider { offline<ContentSubscriptionManager>() },
            Provider { GetMatchesSavedToDeviceCalendarInteractorImpl(matchesData) },
            Provider { CalendarMatchesLoader(matchesData) },
            Provider { object : GetHeaderBannerAdInteractor { override suspend fun execute() = Result2.Error(noAds) } },
            Provider { object : GetFooterBannerAdInteractor { override suspend fun execute() = Result2.Error(noAds) } },
            Provider { object : GetBannerAdInteractor { override suspend fun execute() = Result2.Error(noAds) } },
            Provider { MatchCenterAllSessionCounter(matchesData) },
            Provider { FavoritesBannerChecker(matchesData) },
        )
        // The factory reads the page's arguments from DEFAULT_ARGS_KEY. "arg_matches_for_date"
        // carries dateMs, which the first test expects back unchanged as
        // horizontalCalendarState.selectedDate.
        val extras = MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, bundleOf("arg_matches_for_date" to dateMs)) }
        factory.create(AllMatchesViewModel::class.java, extras)
    }

    /** The live page as the feature module wires it. */
    private fun openLiveMatches(): LiveMatchesViewModel = with(Wiring()) {
        // Same wiring for the live page, minus the teaser ad, the swipe menu, the matches
        // interactor, the session counter and the favourites banner check. create is called
        // without extras.
        LiveMatchesViewModelFactory(
            Provider { module.provideAllMatchesInteractor(repository) },
            Provider { module.provideLiveState(module.provideLiveMatchCenterUIMapper(common)) },
            Provider { module.provideAnalyticsInteractor(recordCalls(AnalyticsTracker::class.java, analytics) { it?.javaClass?.simpleName ?: "null" }) },
            Provider { recordCalls(NavigationRouter::class.java, navigation) },
            Provider { utils.eventMediator },
            Provider { GetFavoriteMatchesInfoInteractorImpl(matchesData) },
            Provider { FavoriteMatchUpdater(matchesData) },
            Provider { MatchVotesLoader(matchesData) },
            Provider { offline<ContentSubscriptionManager>() },
            Provider { GetMatchesSavedToDeviceCalendarInteractorImpl(matchesData) },
            Provider { CalendarMatchesLoader(matchesData) },
            Provider { object : GetHeaderBannerAdInteractor { override suspend fun execute() = Result2.Error(noAds) } },
            Provider { object : GetFooterBannerAdInteractor { override suspend fun execute() = Result2.Error(noAds) } },
            Provider { object : GetBannerAdInteractor { override suspend fun execute() = Result2.Error(noAds) } },
        ).create(LiveMatchesViewModel::class.java)
    }

    /**
     * Loads today, then picks a day four days later from the page's own calendar. It expects that
     * day's matches, the new selection, a live count of zero and a date-select analytics event.
     */
    @Test
    fun theDayListsItsMatchesByTournamentAndAnotherDateLoadsThatDay() {
        // the data set's two live matches are on today's date; 4009 and 4012 are in four days
        val now = System.currentTimeMillis()
        val viewModel = openAllMatches(now)
        // A lambda, not a value, so each call reads the state as it is now rather than a snapshot.
        val state = { viewModel.container.stateFlow.value }
        // Waits for the first list to arrive from the server.
        waitForMain { state().tournamentsMatches != null }

        // Flattens the tournament blocks into one list of match ids.
        val ids = state().tournamentsMatches.orEmpty().flatMap { block -> block.matches.map { it.id } }
        assertTrue(ids.containsAll(listOf("4006", "4007")))
        assertEquals(2, state().liveMatchesCount)
        assertFalse(state().error)
        // renderItems is checked apart from tournamentsMatches: the MatchItem rows the page
        // renders must carry the same ids.
        assertTrue(state().renderItems.items.filterIsInstance<MatchItem>().map { it.matchId }.containsAll(listOf("4006", "4007")))
        // The selected date must equal the raw timestamp passed in, with no rounding to a day
        // boundary.
        assertEquals(now, state().horizontalCalendarState.selectedDate)
        // Exactly one calendar cell may be marked, the one for the selected day.
        assertEquals(1, state().horizontalCalendarState.items.count { it.isSelected })

        // 4 days × 86,400,000 ms per day = 345,600,000 ms.
        val inFourDays = now + 345_600_000L
        viewModel.onSelectedCalendarItem(inFourDays)
        // tournamentsMatches is already non-null from today's load, so the wait is for a match of
        // the new day to appear instead.
        waitForMain { state().tournamentsMatches.orEmpty().flatMap { it.matches }.any { it.id == "4009" } }
        assertEquals(listOf("4009", "4012"), state().tournamentsMatches.orEmpty().flatMap { block -> block.matches.map { it.id } }.sorted())
        assertEquals(inFourDays, state().horizontalCalendarState.selectedDate)
        // No live matches on the later day, so the count must drop back to zero.
        assertEquals(0, state().liveMatchesCount)
        // The formatter given to recordCalls in openAllMatches renders each argument as its simple
        // class name, which gives the "trackEvent DateSelectEvent" entry.
        assertTrue(analytics.contains("trackEvent DateSelectEvent"))
    }

    /**
     * A date picked on the host view model must load that day on the all-matches page. As a guest,
     * the host's notification click must open the login screen.
     */
    @Test
    fun aDatePickedOnTheHostScreenLoadsThatDayAndNotificationsWithoutAUserOpenTheLogin() {
        val now = System.currentTimeMillis()
        val allMatches = openAllMatches(now)
        val state = { allMatches.container.stateFlow.value }
        waitForMain { state().tournamentsMatches != null }
        // A second module instance is enough here, since the host only takes its analytics
        // interactor and main state from it.
        val module = FeatureMatchCenterModule()
        // The host is built on its own and holds no reference to the page. It is tied to the page
        // only through objects both receive, such as utils.eventMediator and the recording lists.
        val host = MatchCenterMainViewModelFactory(
            Provider { recordCalls(NavigationRouter::class.java, navigation) },
            Provider { module.provideAnalyticsInteractor(recordCalls(AnalyticsTracker::class.java, analytics) { it?.javaClass?.simpleName ?: "null" }) },
            Provider { object : GetCurrentUserInfoInteractor { override suspend fun execute() = Result2.Error(IOException("guest")) } },
            Provider { buildSettingsComponent().userSettings },
            Provider { utils.eventMediator },
            Provider { object : GetUnreadDiscussionsCountInteractor { override suspend fun execute() = Result2.Success(0) } },
            Provider { module.provideMatchCenterMainState() },
            Provider { Unit },
            Provider { object : CheckShouldShowTopBarSubscriptionButtonInteractor { override suspend fun execute() = Result2.Success(true) } },
        ).create(MatchCenterMainViewModel::class.java, MutableCreationExtras())
        // CheckShouldShowTopBarSubscriptionButtonInteractor answers Success(true), so the premium
        // button is expected to come on. Waiting for it first lets the host's start-up work run.
        waitForMain { host.container.stateFlow.value.showPremiumButton }
        assertTrue(host.container.stateFlow.value.showPremiumButton)

        val inFourDays = now + 345_600_000L
        // Same four-day step as the first test, but picked on the host rather than on the page.
        host.selectDate(inFourDays)
        waitForMain { state().tournamentsMatches.orEmpty().flatMap { it.matches }.any { it.id == "4009" } }
        assertEquals(inFourDays, state().horizontalCalendarState.selectedDate)
        assertEquals(listOf("4009", "4012"), state().tournamentsMatches.orEmpty().flatMap { block -> block.matches.map { it.id } }.sorted())

        // User info fails with "guest" and Wiring reset user data to signed out, so the click is
        // expected to record exactly one navigation call, showLoginScreen.
        host.onNotificationClick()
        waitForMain { navigation.isNotEmpty() }
        assertEquals(listOf("showLoginScreen"), navigation)
    }

    /**
     * The first load fails while the server is down; after a restart, refresh() must load the day
     * and clear the error.
     */
    @Test
    fun aFailedLoadShowsTheErrorAndARefreshLoadsTheDay() {
        val viewModel = openAllMatches(System.currentTimeMillis())
        val port = server.url().substringAfterLast(':').substringBefore('/').toInt()
        // Stopped right after the page is built, so the load the test waits on next finds no
        // server.
        server.stop()
        val state = { viewModel.container.stateFlow.value }
        waitForMain { state().error }
        assertTrue(state().error)
        // A failed first load leaves no list at all, not an empty one.
        assertEquals(null, state().tournamentsMatches)

        // Restarted on the same port because the page's client kept the URL from when its Wiring
        // was built.
        server.start(port)
        viewModel.refresh()
        waitForMain { state().tournamentsMatches != null }
        assertFalse(state().error)
        // The retried load must bring back the same two live matches as a normal first load.
        assertEquals(2, state().liveMatchesCount)
    }

    /**
     * The live page must list only live matches and turn on the host's live indicator. A favourite
     * tapped there must show in its state.
     */
    @Test
    fun theLivePageKeepsOnlyLiveMatchesMarksTheLiveTabAndKeepsAFavourite() {
        val module = FeatureMatchCenterModule()
        val host = MatchCenterMainViewModelFactory(
            Provider { recordCalls(NavigationRouter::class.java, navigation) },
            Provider { module.provideAnalyticsInteractor(recordCalls(AnalyticsTracker::class.java, analytics)) },
            Provider { object : GetCurrentUserInfoInteractor { override suspend fun execute() = Result2.Error(IOException("guest")) } },
            Provider { buildSettingsComponent().userSettings },
            Provider { utils.eventMediator },
            Provider { object : GetUnreadDiscussionsCountInteractor { override suspend fun execute() = Result2.Success(0) } },
            Provider { module.provideMatchCenterMainState() },
            Provider { Unit },
            Provider { object : CheckShouldShowTopBarSubscriptionButtonInteractor { override suspend fun execute() = Result2.Success(false) } },
        ).create(MatchCenterMainViewModel::class.java, MutableCreationExtras())
        // Checked before any live page exists: the indicator starts off.
        assertFalse(host.container.stateFlow.value.showLiveIndicator)
        // The condition is never true, so this only lets the main thread run for its 20 tries
        // before the live page is opened.
        waitForMain(tries = 20) { false }

        val live = openLiveMatches()
        val state = { live.container.stateFlow.value }
        // Both must hold: the live page's list must be loaded, and the host's indicator, which the
        // test expects to come on once a live page has loaded.
        waitForMain { state().tournamentsMatches != null && host.container.stateFlow.value.showLiveIndicator }
        // An exact list, not sorted or a superset: the page must drop every non-live match and
        // keep 4006 before 4007.
        assertEquals(listOf("4006", "4007"), state().tournamentsMatches.orEmpty().flatMap { block -> block.matches.map { it.id } })
        assertTrue(host.container.stateFlow.value.showLiveIndicator)

        val item = state().renderItems.items.filterIsInstance<MatchItem>().first { it.matchId == "4006" }
        // The favourite goes through FavoriteMatchUpdater on matchesData, whose favourites live in
        // this Wiring's database component.
        live.onFavoriteClick(item)
        waitForMain { "4006" in state().favoriteMatchesIds }
        assertEquals(setOf("4006"), state().favoriteMatchesIds)
        // The rendered row must reflect the new favourite, not only favoriteMatchesIds.
        assertTrue(state().renderItems.items.filterIsInstance<MatchItem>().single { it.matchId == "4006" }.isFavorite)
    }
}
