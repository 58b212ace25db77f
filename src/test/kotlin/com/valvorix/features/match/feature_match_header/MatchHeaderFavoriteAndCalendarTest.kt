/*
 * Hosts a MatchHeaderFragment in a Robolectric FragmentActivity and drives its view model with no
 * network behind it. The database and matches components are real, while every source that would
 * reach the network is a dynamic proxy that throws IOException on any non-void call. openHeader
 * builds those components, places a MatchHeaderDependencies provider in the host application's map
 * before committing the fragment, and then fetches the view model through the fragment's own
 * factory. Each test taps the favourite, calendar or bell handlers, polls the state flow with
 * waitForMain and, where it matters, reads the mark back from storage through the same matches
 * component.
 */
package com.valvorix.features.match.feature_match_header

import android.app.Application
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.matches.di.MatchesComponent
import com.valvorix.common.common_bl.matches.di.MatchesComponentImpl
import com.valvorix.common.common_bl.matches.di.MatchesDependencies
import com.valvorix.common.common_bl.matches.domain.GetMatchPollInteractor
import com.valvorix.common.common_bl.page.di.PageApi
import com.valvorix.common.common_bl.page.di.PageComponent
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.content_subscriptions.ContentSubscriptionResult
import com.valvorix.common.common_models.domain.device_calendar.DeviceCalendarMatch
import com.valvorix.common.common_models.domain.match.MatchStage
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match_new.MatchHeaderData
import com.valvorix.common.common_models.domain.match_new.MatchPoll
import com.valvorix.common.common_models.domain.match_new.MatchPollStatus
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_database.di.DatabaseCoreComponent
import com.valvorix.core.core_database.di.DatabaseDependencies
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.core.core_network.source.ItemDetailsSource
import com.valvorix.core.core_network.source.MatchPollSource
import com.valvorix.core.core_network.source.PollSource
import com.valvorix.core.core_network.source.PostSource
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.match.feature_match_header.di.MatchHeaderDependencies
import com.valvorix.features.match.feature_match_header.presentation.screen.MatchHeaderFragment
import com.valvorix.features.match.feature_match_header.presentation.screen.view_model.MatchHeaderViewModel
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

/** The match page header as the app hosts it: favourite a match and back, save it to the calendar; no network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatchHeaderFavoriteAndCalendarTest.HostApp::class)
class MatchHeaderFavoriteAndCalendarTest {

    class HostApp : Application(), DaggerComponentProvider {
        /**
         * Starts empty. openHeader replaces it with a one-entry map from the
         * MatchHeaderDependencies class to a Provider that returns this run's deps.
         */
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /** A part the header does not reach in these jobs; the match sources are offline (each call fails). */
    private inline fun <reified T> offline(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Void.TYPE) null else throw IOException("offline")
        } as T

    /**
     * Null until openHeader runs, so stop does nothing for a test that failed before the header
     * opened.
     */
    private var host: ActivityController<FragmentActivity>? = null

    /** Ends the header, so the next one builds its component from its own dependencies. */
    @After
    fun stop() {
        host?.destroy()
    }

    /** Opens the header as the match page hosts it, with [subscriptions] behind the bell. */
    private fun openHeader(
        subscriptions: ContentSubscriptionManager = offline(),
        header: ArticleSource = offline(),
        poll: GetMatchPollInteractor? = null,
    ): Pair<MatchHeaderViewModel, MatchesComponent> {
        // The cast holds only because @Config installs HostApp as the application.
        val app = RuntimeEnvironment.getApplication() as HostApp
        val utils = buildAppComponent()
        val settings = buildSettingsComponent()
        // The database is real and built on the Robolectric context, so the favourite and calendar
        // marks the header writes can be read back by the test.
        val database = DatabaseCoreComponent.create(object : DatabaseDependencies {
            override fun getContext(): Context = app
        })
        // Post, poll and match-poll sources are offline, but the calendar and favourite
        // repositories come from the real database, so only local marks can succeed.
        val matches: MatchesComponent = MatchesComponentImpl.create(object : MatchesDependencies {
            override val postSource: PostSource = offline()
            override val resultHandler = utils.resultHandler
            override val pollSource: PollSource = offline()
            override val settingsLocalSource = settings.mainSettings
            override val matchPollSource: MatchPollSource = offline()
            override val matchCalendarRepository = database.calendarRepository
            override val favoriteRepository = database.favoriteRepository
        })
        // The page component's network source is offline; the header takes only its share-link
        // interactor.
        val page = PageComponent.builder().dependencies(object : PageApi {
            override fun resultHandler() = utils.resultHandler
            override fun mainSettings() = settings.mainSettings
            override fun networkService(): ItemDetailsSource = offline()
        }).build()
        // Favourite check, save and remove, the poll and its vote, and the calendar save and check
        // all come from the one matches component returned to the test, so the test reads the same
        // storage the header writes.
        val deps = object : MatchHeaderDependencies {
            override fun getMatchesInteractor() = matches.checkMatchFavoriteStatusInteractor
            override fun getMatchesUseCase() = matches.saveFavoriteMatchesInfoInteractor
            override fun getMatchesRepository() = matches.removeFavoriteMatchesInfoInteractor
            // A poll passed by the test replaces the component's own, whose source is offline and
            // would fail.
            override fun getMatchesGateway() = poll ?: matches.getMatchPollInteractor
            override fun getMatchesStore() = matches.matchPollVoteUseCase
            override fun getMatchMapperSource() = matches.saveMatchSavedToDeviceCalendarInteractor
            override fun getMatchLookup() = matches.checkMatchSavedToDeviceCalendarInteractor
            override fun getPageInteractor() = page.pageShareLinkInteractor
            override fun getDatabase() = database.storage
            override fun getSubscriptionInteractor() = subscriptions
            // Defaults to the offline proxy, so the header load fails unless a test passes a
            // source that answers.
            override fun getNetworkSource(): ArticleSource = header
            override fun getShareFormatter(): ScreenWidgetsImageShareHandler = offline()
            override fun getShareHelper(): ImageShareHandler = offline()
            override fun getResultHandler() = utils.resultHandler
            override fun getEventMediator() = utils.eventMediator
            override fun getResourceManager() = utils.resourceManager
            override fun getNavigation(): NavigationRouter = offline()
            override fun getDateFormatter() = utils.dateUtils
        }
        // Set before the fragment is committed, so the component built when the fragment attaches
        // sees this run's dependencies rather than a previous test's.
        app.dependencies = mapOf(MatchHeaderDependencies::class.java to Provider { deps })

        // setup() drives the activity to resumed; the controller is stored for stop to destroy.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { host = it }.get()
        // The tests use the same "hdr-1" id when they query favourite and calendar marks through
        // the interactors.
        val fragment = MatchHeaderFragment().apply { arguments = bundleOf("arg_match_id" to "hdr-1") }
        // commitNow attaches the fragment synchronously, so its factoryCreator is injected before
        // the next line uses it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // With the fragment as owner, a view model the fragment already stored under the default
        // key is returned instead of a new one, so the test drives the instance behind the screen.
        return ViewModelProvider(fragment, fragment.factoryCreator.get())[MatchHeaderViewModel::class.java] to matches
    }

    @Test
    fun favouriteAndCalendarFromTheMatchHeaderAreKeptOnTheDevice() {
        // Both the subscriptions and the header source stay offline here.
        val (viewModel, matches) = openHeader()
        // A lambda, so each waitForMain poll reads the current value rather than a snapshot.
        val state = { viewModel.container.stateFlow.value }
        // execute suspends, hence runBlocking; getOrThrow turns a failed storage read into a test
        // failure.
        val isFavourite = { runBlocking { matches.checkMatchFavoriteStatusInteractor.execute("hdr-1").getOrThrow() } }
        // offline: the header itself fails to load, the favourite and calendar marks are read first
        waitForMain { state().error != null }

        // The wait needs both the state flag and the stored mark, so it does not pass on the
        // screen's flag alone.
        viewModel.onMatchFavoriteClick()
        waitForMain { state().isFavoriteMatch && isFavourite() }
        assertTrue(isFavourite())
        // A second tap on a favourited match removes it, both on screen and in storage.
        viewModel.onMatchFavoriteClick()
        waitForMain { !state().isFavoriteMatch && !isFavourite() }
        assertFalse(isFavourite())

        // The id matches the fragment's "hdr-1", so the check below finds the stored calendar
        // entry.
        viewModel.onSavedToDeviceCalendar(DeviceCalendarMatch("hdr-1", 5_000L, "Dynamo Kyiv", "Shakhtar"))
        waitForMain { state().isSavedToDeviceCalendar }
        assertTrue(state().isSavedToDeviceCalendar)
        // Proves the calendar mark reached the database, not just the state.
        assertTrue(runBlocking { matches.checkMatchSavedToDeviceCalendarInteractor.execute("hdr-1").getOrThrow() })
    }

    @Test
    fun theStarOnALoadedHeaderFollowsEachFavouriteTap() {
        // A not-started 0:0 match for the proxy below to return as the loaded header.
        val match = MatchHeaderData(
            id = "hdr-1", homeTeam = MatchTeam("dk", "", "Dynamo Kyiv"), awayTeam = MatchTeam("sh", "", "Shakhtar"),
            homeTeamLastMatches = emptyList(), awayTeamLastMatches = emptyList(), isUserSubscribed = false,
            startTime = 2_000_000L, onlyDate = false, matchState = MatchState.MATCH_NOT_STARTED, matchStage = MatchStage.FIRST_HALF,
            currentMinute = 0, currentMinuteMain = null, currentMinuteOver = null, tournamentId = "upl", tournamentTour = 3,
            tournamentTourName = "Round 3", tournamentName = "UPL", relatedMatch = null, goalEvents = emptyList(),
            homeRedCardsNumber = 0, awayRedCardsNumber = 0, homeTeamScore = 0, awayTeamScore = 0,
            homeTeamPenaltyScore = null, awayTeamPenaltyScore = null, hadPenalties = false,
        )
        // Only loadArticle answers, with the match above; any other method throws, so the header
        // can load only through that call.
        val header = Proxy.newProxyInstance(ArticleSource::class.java.classLoader, arrayOf(ArticleSource::class.java)) { _, method, _ ->
            if (method.name == "loadArticle") match else throw IOException("offline")
        } as ArticleSource
        // A successful NOT_STARTED poll with no counts or vote keeps the header's poll request
        // from failing.
        val poll = object : GetMatchPollInteractor {
            override suspend fun invoke(matchId: String) = Result2.Success(MatchPoll(MatchPollStatus.NOT_STARTED, null, null))
        }
        val (viewModel, _) = openHeader(header = header, poll = poll)
        // renderedData is null until the header has loaded, so star stays null until then.
        val star = { viewModel.container.stateFlow.value.renderedData?.isFavoriteMatch }
        waitForMain { star() != null }
        // The star starts off before any tap.
        assertEquals(false, star())

        viewModel.onMatchFavoriteClick()
        // After loading, a tap flips the star inside the rendered data, not only the top-level
        // flag.
        waitForMain { star() == true }
        assertEquals(true, star())
        viewModel.onMatchFavoriteClick()
        waitForMain { star() == false }
        assertEquals(false, star())
    }

    @Test
    fun aBellTapThatFailsLeavesTheBellFreeForAnotherTry() {
        // Collects the subscribe flag of every updateSubscription call, in order.
        val calls = mutableListOf<Boolean>()
        // Passed positionally as subscriptions, the only argument this test overrides.
        val (viewModel, _) = openHeader(object : ContentSubscriptionManager {
            override fun publishSubscriptionResult(contentId: String, contentType: ContentType, contentName: String, result: ContentSubscriptionResult) = Unit
            // Every call fails with IOException after recording what it asked for.
            override suspend fun updateSubscription(contentId: String, contentType: ContentType, subscribe: Boolean, contentName: String): Result2<Boolean> =
                Result2.Error(IOException("offline")).also { calls += subscribe }
        })
        val state = { viewModel.container.stateFlow.value }
        // The offline header fails first; the bell is tapped only once that error is in state.
        waitForMain { state().error != null }

        viewModel.onMatchSubscribeClick()
        // Waits for the loading flag to clear after the failure, so the second tap is not dropped
        // as a duplicate while one is still in flight.
        waitForMain { calls.size == 1 && !state().loadingChangeSubscriptionStatus }
        viewModel.onMatchSubscribeClick()
        waitForMain { calls.size == 2 }
        // Both calls ask to subscribe, so the failed first call left the bell's subscribed state
        // unchanged.
        assertEquals(listOf(true, true), calls)
        // The failure path clears the loading flag again.
        assertFalse(state().loadingChangeSubscriptionStatus)
    }
}
