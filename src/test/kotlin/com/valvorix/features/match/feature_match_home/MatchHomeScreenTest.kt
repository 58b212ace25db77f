/*
 * Runs MatchHomeFragment against a local ContentServer, using the real MatchNetworkSourceImpl and
 * its full mapper tree over an Apollo client built by serverClient. Every other
 * MatchHomeDependencies entry is a stub that either records its calls into a list or returns a
 * fixed Result2. openHome places the dependencies in HostApp's map before committing the fragment
 * and returns the view model from the fragment's factory, after which the tests poll the state
 * until it settles. The server starts when the test instance is built; openHome sets the header
 * provider and the activity controller, and stop releases all three. headerAd can be changed
 * before openHome to serve a header banner.
 */
package com.valvorix.features.match.feature_match_home

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetBettingOddsAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowSuspendedHintInteractor
import com.valvorix.common.common_bl.settings.domain.SetSettingsPendingInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_ui.presentation.ui_model.match.AboutMatchWidgetUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.feed.NewsFeedItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsInformationWidgetUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.mapper.AboutMatchWidgetDataMapper
import com.valvorix.core.core_network.mapper.BlogsMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchAvgGameStatsMapper
import com.valvorix.core.core_network.mapper.MatchBestPlayersStatsMapper
import com.valvorix.core.core_network.mapper.MatchBroadcastMapper
import com.valvorix.core.core_network.mapper.MatchContentFeedMapper
import com.valvorix.core.core_network.mapper.MatchDetailsMapper
import com.valvorix.core.core_network.mapper.MatchEventsMapper
import com.valvorix.core.core_network.mapper.MatchTimelineEventsMapper
import com.valvorix.core.core_network.mapper.MatchFactoidMapper
import com.valvorix.core.core_network.mapper.MatchHeaderMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.core.core_network.mapper.MatchHomeTabDataMapper
import com.valvorix.core.core_network.mapper.MatchInfoMapper
import com.valvorix.core.core_network.mapper.MatchLineUpMapper
import com.valvorix.core.core_network.mapper.MatchQuarterGoalsMapper
import com.valvorix.core.core_network.mapper.MatchSquadDataMapper
import com.valvorix.core.core_network.mapper.MatchStatisticsMapper
import com.valvorix.core.core_network.mapper.MatchStatisticsTabMapper
import com.valvorix.core.core_network.mapper.MatchSummaryMapper
import com.valvorix.core.core_network.mapper.MatchTableMapper
import com.valvorix.core.core_network.mapper.MatchTabsMapper
import com.valvorix.core.core_network.mapper.MatchTeamLastMatchesMapper
import com.valvorix.core.core_network.mapper.MatchTeamMeetingsMapper
import com.valvorix.core.core_network.mapper.MatchTeamsInfoMapper
import com.valvorix.core.core_network.mapper.MatchTeamsPromotionMapper
import com.valvorix.core.core_network.mapper.MatchTeamsShortInfoMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PlayoffBracketsMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.SeasonMapper
import com.valvorix.core.core_network.mapper.StructuredBodyMapper
import com.valvorix.core.core_network.mapper.TableStageMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.mapper.TeamMapper
import com.valvorix.core.core_network.mapper.TeamStandingsMapper
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.core.core_network.source.impl.MatchNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.SeasonNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.match.feature_match_home.di.MatchHomeDependencies
import com.valvorix.features.match.feature_match_home.presentation.screen.MatchHomeFragment
import com.valvorix.features.match.feature_match_home.presentation.screen.view_model.MatchViewModel
import contentserver.ContentServer
import java.io.IOException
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

/** The match page's home tab as the app opens it (fragment, its component, view model) over the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatchHomeScreenTest.HostApp::class)
class MatchHomeScreenTest {

    /**
     * The application Robolectric runs under; openHome hands the fragment its dependencies through
     * this map.
     */
    class HostApp : Application(), DaggerComponentProvider {
        /**
         * Starts empty. openHome replaces it with a map from the MatchHomeDependencies class to a
         * Provider of that run's stubs.
         */
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * start(0) takes a free port, and JUnit builds a new test instance for each test, so every
     * test gets its own server.
     */
    private val server = ContentServer().apply { start(0) }
    /**
     * One app component is shared by the result handler, event mediator, resource manager and
     * serverClient.
     */
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * Set by openHome and disposed in stop; null if a test never opened the tab.
     */
    private var headers: HeaderInterceptorProvider? = null
    private var host: ActivityController<FragmentActivity>? = null
    /**
     * Filled through recordCalls; the first test looks here for a trackScreen entry.
     */
    private val analyticsCalls = mutableListOf<String>()
    private val navigationCalls = mutableListOf<String>()
    /**
     * Each admin stub appends a line such as "delete <id>", "ban <id>" or "react <id> <vote>".
     */
    private val admin = mutableListOf<String>()
    /**
     * Read again on every header-ad request, so a test sets it before openHome to serve a banner;
     * by default the request fails.
     */
    private var headerAd: Result2<AdsHeaderBannerModel> = Result2.Error(IOException("no ads"))

    @After
    fun stop() {
        // The activity goes first, then the header provider, and the server stops last.
        host?.destroy()
        headers?.dispose()
        server.stop()
    }

    /** The match page's network source as the network module wires it, on the content server. */
    private fun matchSource(client: com.apollographql.apollo.ApolloClient): MatchNetworkSourceImpl {
        // One NetworkMapper instance is shared by most of the mappers below.
        val common = NetworkMapper()
        val helper = MatchHelperMapper(common)
        val events = MatchTimelineEventsMapper()
        // The DateUtils instance is shared by every date-dependent mapper.
        val date = DateUtils.getInstance()
        val brackets = PlayoffBracketsMapper(date)
        // tableMapper, helper and brackets are reused by both the home-tab mapper and the info
        // mapper.
        val tableMapper = MatchTableMapper(TableStageMapper(helper, brackets))
        // squad is shared by the home-tab mapper and the details mapper.
        val squad = MatchSquadDataMapper(common, MatchLineUpMapper(common), events)
        val tags = TagMapper(common)
        // The home-tab mapper builds what the tests assert on: the news feed, the teams-info
        // widget and the about widget with its referees.
        val home = MatchHomeTabDataMapper(
            MatchEventsMapper(), MatchTeamMeetingsMapper(common), events, MatchStatisticsMapper(common),
            MatchTeamsInfoMapper(TeamMapper(common), common), AboutMatchWidgetDataMapper(date, helper, common), helper,
            tableMapper, squad, MatchFactoidMapper(),
            MatchContentFeedMapper(
                NewsMapper(tags, UserMapper(), StructuredBodyMapper()),
                PostMapper(tags, UserMapper(), common, BlogsMapper(), StructuredBodyMapper(), PaginationMapper()),
                common,
            ),
            MatchTabsMapper(), MatchBestPlayersStatsMapper(common),
        )
        // The arguments are positional: client, header, home tab, statistics tab, info, broadcast,
        // details and language mappers, in that order.
        return MatchNetworkSourceImpl(
            client,
            MatchHeaderMapper(helper, events, common),
            home,
            MatchStatisticsTabMapper(
                MatchTeamMeetingsMapper(common), MatchStatisticsMapper(common), MatchTeamLastMatchesMapper(common, helper), helper,
                MatchSummaryMapper(common), MatchAvgGameStatsMapper(common), MatchBestPlayersStatsMapper(common), MatchQuarterGoalsMapper(common),
            ),
            MatchInfoMapper(tableMapper, brackets, date, MatchTeamsPromotionMapper(common), common, TeamStandingsMapper(helper, common)),
            MatchBroadcastMapper(helper, events),
            MatchDetailsMapper(helper, squad, MatchTeamsShortInfoMapper(common)),
            LanguageMapper(),
        )
    }

    /** Opens the tab as the match page does and gives its view model; no ads are served, the user is a moderator. */
    private fun openHome(matchId: String): MatchViewModel {
        // serverClient points the Apollo client at the local server with the "en" locale; its
        // header provider is kept for stop to dispose.
        val (client, headerProvider) = serverClient(server.url(), utils, locale = "en")
        headers = headerProvider
        // One exception instance serves every ad stub that must fail.
        val noAds = IOException("no ads")
        val deps = object : MatchHomeDependencies {
            override fun getDateProvider() = DateUtils.getInstance()
            // Calls to the proxy are logged into navigationCalls instead of navigating.
            override fun getNavigation(): NavigationRouter = recordCalls(NavigationRouter::class.java, navigationCalls)
            // User "u1" holds USER and MODERATOR_COMMENT; the first test expects exactly these
            // roles in state.
            override fun getUserRepository() = object : GetCurrentUserInfoInteractor {
                override suspend fun execute() = Result2.Success(UserInfoModel(id = "u1", userRoles = setOf(UserRole.USER, UserRole.MODERATOR_COMMENT)))
            }
            override fun getEventMediator() = utils.eventMediator
            override fun getAuthNotification() = utils.authNotification
            override fun getAdsConfig() = object : GetFooterBannerAdInteractor {
                override suspend fun execute() = Result2.Error(noAds)
            }
            override fun getAdsSettings() = object : GetBettingOddsAdInteractor {
                override suspend fun execute() = Result2.Error(noAds)
            }
            override fun getResultHandler() = utils.resultHandler
            override fun getNetworkSource() = matchSource(client)
            override fun getResourceManager() = utils.resourceManager
            // Deleting a post always succeeds, and each call is logged in admin.
            override fun getAdminDomain() = object : DeleteUserPostInteractor {
                override suspend fun execute(id: String) = Result2.Success(Unit).also { admin += "delete $id" }
            }
            override fun getAdminEntity() = object : PermanentlyBanUserInteractor {
                // A permanent ban always fails, though it is still logged.
                override suspend fun execute(id: String) = Result2.Error(IOException("ban failed")).also { admin += "ban $id" }
            }
            override fun getAdminUseCase() = object : AddReactionsToContentInteractor {
                override suspend fun execute(id: String, voteResult: VoteResult, contentType: ContentType) =
                    Result2.Success(id).also { admin += "react $id $voteResult" }
            }
            override fun getAdsRepository() = object : GetBannerAdInteractor {
                override suspend fun execute() = Result2.Error(noAds)
            }
            override fun getAdsUseCase() = object : GetHeaderBannerAdInteractor {
                // Returns whatever headerAd holds at the moment of the call.
                override suspend fun execute() = headerAd
            }
            override fun getSettingsInteractor() = object : SetSettingsPendingInteractor {
                override suspend fun execute(flag: Boolean) = Result2.Success(Unit)
            }
            override fun getSettingsRepository() = object : CheckShouldShowSuspendedHintInteractor {
                // false, so the suspended hint is never shown.
                override suspend fun execute() = Result2.Success(false)
            }
            // Share calls are recorded into a list nothing reads.
            override fun getShareTool(): ImageShareHandler = recordCalls(ImageShareHandler::class.java, mutableListOf())
            override fun getMainSettings() = settings.mainSettings
            // The season source shares the Apollo client, so it too talks to the local server.
            override fun getRemoteSource() = SeasonNetworkSourceImpl(client, SeasonMapper(DateUtils.getInstance()))
            // Each tracker call becomes a string in analyticsCalls, which the tests search by
            // prefix and content.
            override fun getAnalyticsTracker(): AnalyticsTracker = recordCalls(AnalyticsTracker::class.java, analyticsCalls)
            override fun getComplaintsInteractor(): ComplaintsInteractor = recordCalls(ComplaintsInteractor::class.java, mutableListOf())
            override fun getAdminRepository() = object : TemporaryBanUserInteractor {
                override suspend fun execute(id: String, until: Int) = Result2.Success(Unit)
            }
        }
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(MatchHomeDependencies::class.java to Provider { deps })
        // setup() drives the activity to resumed.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host = controller
        // newInstance carries the match id that the server is queried with.
        val fragment = MatchHomeFragment.newInstance(matchId)
        // commitNow attaches the fragment synchronously, so factoryCreator is injected before the
        // next line uses it.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // With the fragment as owner, a view model it already stored under the default key is
        // returned, not a new one.
        return ViewModelProvider(fragment, fragment.factoryCreator.get())[MatchViewModel::class.java]
    }

    /**
     * A snapshot of the current state; call it again to see later updates.
     */
    private fun MatchViewModel.state() = container.stateFlow.value

    @Test
    fun anEndedMatchShowsItsWidgetsNewsAndTeamsInfo() {
        // The server answers "4001" with an ended match, as the asserts below show.
        val viewModel = openHome("4001")
        waitForMain { viewModel.state().data != null }
        // The condition is never true, so this only spends 20 tries running the main thread,
        // letting updates that follow the first data land before the state is read.
        waitForMain(tries = 20) { false }
        val state = viewModel.state()
        assertEquals(LoadUIStateType.NONE, state.loadingState)
        assertEquals(MatchState.MATCH_ENDED, state.data!!.matchState)
        val items = state.renderItems.items
        // the ended layout opens with its top space and closes with the bottom one
        assertTrue(items.first() is VerticalSpaceUIModel && items.last() is VerticalSpaceUIModel)
        // Exactly one news item, "7001", reaches the feed.
        assertEquals(listOf("7001"), items.filterIsInstance<NewsFeedItemUIModel>().map { it.id })
        // The teams-info widget starts on team "1047809" before any selection.
        assertEquals("1047809", items.filterIsInstance<MatchTeamsInformationWidgetUIModel>().single().selectedTeamId)
        // the about widget names the match's referees: the main one and his assistant
        val referees = items.filterIsInstance<AboutMatchWidgetUIModel>().single().refereesUIModel!!
        // Pairing both checks in one assertEquals reports the main referee check and the
        // assistants list together on failure; there is exactly one assistant.
        assertEquals(true to listOf("Semen Shlonchak"), referees.main!!.title.contains("Mykola Balakin") to referees.assistants.map { it.title })
        assertEquals(setOf(UserRole.USER, UserRole.MODERATOR_COMMENT), state.currentUserRoles)
        // the tab reports its screen when shown
        assertTrue(analyticsCalls.any { it.startsWith("trackScreen") && it.contains("MatchScreenAnalytics") })
    }

    @Test
    fun anUnknownMatchShowsTheError() {
        // The server has no such match, so loading ends in ERROR.
        val viewModel = openHome("no-such-match")
        waitForMain { viewModel.state().loadingState == LoadUIStateType.ERROR }
        assertEquals(LoadUIStateType.ERROR, viewModel.state().loadingState)
        // On error no partial data is kept in state.
        assertEquals(null, viewModel.state().data)
    }

    @Test
    fun theHeaderAdTakesTheSpacerUnderItAndTheInfoWidgetSwitchesTeams() {
        // Set before openHome because the stub reads the field when the tab requests its header
        // ad.
        headerAd = Result2.Success(AdsHeaderBannerModel("header-unit"))
        val viewModel = openHome("4001")
        // Data and banner arrive separately, so the wait needs both.
        waitForMain { viewModel.state().data != null && viewModel.state().adsHeaderBannerUIModel != null }
        // The away team id comes from the loaded data, not from a fixed value.
        val awayId = viewModel.state().data!!.teamsInfo!!.awayTeam.id

        viewModel.onInfoWidgetTeamSelected(awayId)
        // Selecting a team is reflected first in state and then in the rebuilt items.
        waitForMain { viewModel.state().infoWidgetSelectedTeamId == awayId }
        val items = viewModel.state().renderItems.items
        // top space, the header ad, then the next widget itself: its own spacer is dropped
        assertTrue(items[0] is VerticalSpaceUIModel)
        assertEquals("header-unit", (items[1] as HeaderAdsBannerUIModel).adUnitId)
        // The widget after the ad loses its own leading spacer, so the item at index 2 is the
        // widget itself.
        assertTrue(items[2] !is VerticalSpaceUIModel)
        // The single teams-info widget now shows the away team.
        assertEquals(awayId, items.filterIsInstance<MatchTeamsInformationWidgetUIModel>().single().selectedTeamId)
    }
}
