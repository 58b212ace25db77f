/*
 * Drives the team cost view model end to end through its factory. The factory gets real mappers, a
 * real repository over fake network sources, fixed ad and premium interactors, and navigator and
 * analytics doubles that record calls. The profile source logs each requested id and throws while
 * outage is true, so the first load fails and a reload after clearing the flag succeeds.
 * recordCalls stores each navigation and analytics call as a string, and the tests compare these
 * lists after sorting so that call order doesn't matter. Each test waits on the main looper with
 * waitForMain before reading the view model's state flow.
 */
package com.valvorix.features.tags.feature_tag_cost

import android.app.Application
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.cost.CostItemDomain
import com.valvorix.common.common_models.domain.cost.CostTotalsDomain
import com.valvorix.common.common_models.domain.cost.TagCostPersonData
import com.valvorix.common.common_models.domain.cost.TagCostTeamData
import com.valvorix.common.common_models.domain.cost.TagCostTournamentData
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_ui.presentation.mapper.tag.TagTeamInformationUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchersImpl
import com.valvorix.common.common_utils.date.impl.DateUtilsImpl
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.result_handler.impl.ResultHandlerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.source.CountrySource
import com.valvorix.core.core_network.source.ProfileSource
import com.valvorix.core.core_network.source.StatsSource
import com.valvorix.features.tags.feature_tag_cost.data.CostRepositoryImpl
import com.valvorix.features.tags.feature_tag_cost.data.CostTeamRepositoryAdapter
import com.valvorix.features.tags.feature_tag_cost.data.TeamCostAnalyticsTracker
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.CostInsightsWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.PlayerCostChartWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper.TeamCommonInfoWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper.TeamCostUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper.TeamFinancialComparisonWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.state.ScreenStateReducer
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.view_model.TagTeamCostViewModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.view_model.TagTeamCostViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Provider

/** A team's market value tab, built by its view model factory from the tab's arguments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamCostTabTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val resources = ResourceManagerImpl(context.resources, object : ViewContext {
        override val context: Context? = null
    })
    /**
     * Every id passed to loadProfile is stored in call order, including attempts that throw, so
     * the test can count the requests made on load and on reload.
     */
    private val requested = mutableListOf<String>()
    private val navigation = mutableListOf<String>()
    private val analytics = mutableListOf<String>()
    /**
     * Starts true so the load triggered by creating the view model fails. JUnit builds a new
     * instance for each test, so each test starts in an outage.
     */
    private var outage = true
    /**
     * The payload returned once outage is false. It has no players or insights and null team info
     * and position, so the rendered list is mostly totals and spacing.
     */
    private val teamData = TagCostTeamData(
        costPlayers = emptyList(), financialInsights = emptyList(),
        totalFinancials = CostTotalsDomain(annualEUR = 3_000_000, marketValueEUR = 2_000_000_000, monthlyEUR = 250_000),
        playersAverageAge = CostItemDomain(26, 4), teamInfo = null, teamFinancialPosition = null, playerCount = 23,
    )

    /**
     * Each Provider builds its dependency when the factory asks. The tournament and person sources
     * call error(), so any use of them on this tab fails the test.
     */
    private val factory = TagTeamCostViewModelFactory(
        screenStateReducer = Provider {
            ScreenStateReducer(
                TeamCostUIMapper(
                    PlayerCostChartWidgetUIMapper(resources, DateUtilsImpl(), NumberFormatter),
                    TagTeamInformationUIMapper(resources),
                    TeamCommonInfoWidgetUIMapper(resources, NumberFormatter),
                    CostInsightsWidgetUIMapper(resources, NumberFormatter),
                    TeamFinancialComparisonWidgetUIMapper(resources),
                )
            )
        },
        getTeamCostTabDataInteractor = Provider {
            CostTeamRepositoryAdapter(
                CostRepositoryImpl(
                    costTeamNetworkSource = object : ProfileSource {
                        // The id is recorded before the outage check, so a failed call still
                        // counts as a request.
                        override suspend fun loadProfile(teamStatId: String): TagCostTeamData {
                            requested += teamStatId
                            if (outage) throw IllegalStateException("server down")
                            return teamData
                        }
                    },
                    costTournamentNetworkSource = object : StatsSource {
                        override suspend fun loadStats(tournamentStatId: String): TagCostTournamentData = error("not this tab")
                    },
                    costPersonNetworkSource = object : CountrySource {
                        override suspend fun loadCountry(personStatId: String): TagCostPersonData = error("not this tab")
                    },
                    resultHandler = ResultHandlerImpl(CoroutineDispatchersImpl()),
                )
            )
        },
        getHeaderBannerAdInteractor = Provider {
            object : GetHeaderBannerAdInteractor {
                /**
                 * The header banner succeeds with a unit id, which is why the loaded list is
                 * expected to include the header banner item.
                 */
                override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Success(AdsHeaderBannerModel("header_unit"))
            }
        },
        getFooterBannerAdInteractor = Provider {
            object : GetFooterBannerAdInteractor {
                override suspend fun execute(): Result2<AdsFooterBannerModel> = Result2.Error(IllegalStateException("no fill"))
            }
        },
        checkHasUserActivePremiumInteractor = Provider {
            object : HasUserActivePremiumInteractor {
                /**
                 * Premium is always false, so the tests expect unlock clicks to open the
                 * subscription screen.
                 */
                override suspend fun execute(onlyAutoRenewing: Boolean): Result2<Boolean> = Result2.Success(false)
            }
        },
        eventMediator = Provider { buildAppComponent().eventMediator },
        navigator = Provider { recordCalls(NavigationRouter::class.java, navigation) },
        analyticsTracker = Provider { TeamCostAnalyticsTracker(recordCalls(AnalyticsTracker::class.java, analytics) { it?.javaClass?.simpleName ?: "null" }) },
    )

    /**
     * The tab argument arg_stat_object_id = team_stat_7 sits under DEFAULT_ARGS_KEY; the factory
     * reads it from there, and it is the id the profile source receives.
     */
    private fun viewModel(): TagTeamCostViewModel = factory.create(
        TagTeamCostViewModel::class.java,
        MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, bundleOf("arg_stat_object_id" to "team_stat_7")) },
    )

    /**
     * Reads the item ids of the render list at the moment of the call, without waiting, so callers
     * poll it through waitForMain.
     */
    private fun TagTeamCostViewModel.ids() = container.stateFlow.value.renderItems.items.map { it.itemId }

    @Test
    fun aFailedLoadShowsTheErrorAndReloadShowsTheTeamsCostWithItsHeaderBanner() {
        val viewModel = viewModel()
        // Nothing starts the load explicitly, so the load has to begin when the view model is
        // created; this waits for it to fail.
        waitForMain { viewModel.container.stateFlow.value.loadUIStateType == LoadUIStateType.ERROR }
        assertEquals(LoadUIStateType.ERROR, viewModel.container.stateFlow.value.loadUIStateType)

        outage = false
        // With outage cleared, reload fetches again. The wait for more than three items tells a
        // loaded list apart from an empty or error state.
        viewModel.reload()
        waitForMain { viewModel.ids().size > 3 }

        // Two identical entries: the failed first load and the successful reload each asked for
        // team_stat_7.
        assertEquals(listOf("team_stat_7", "team_stat_7"), requested)
        assertEquals(LoadUIStateType.NONE, viewModel.container.stateFlow.value.loadUIStateType)
        val ids = viewModel.ids()
        // Only the first two ids and the last one are fixed here, so widgets in between can change
        // without breaking this test.
        assertEquals(listOf("team_cost_top_vertical_space", "tag_team_cost_header_banner_item_id"), ids.take(2))
        assertEquals("team_cost_common_info_vertical_space", ids.last())
    }

    @Test
    fun unlockingDataTracksItsWidgetAndOpensThePaywallWhileATagOpensItsPage() {
        val viewModel = viewModel()
        viewModel.onUnlockDataClick("unlock_data_cost_chart")
        // An empty analytics key still opens the paywall, but only one trackEvent is expected
        // overall, so this click adds no event.
        viewModel.onUnlockDataClick("")
        viewModel.onTagClick("tag_42")
        viewModel.screenShown()
        // Three navigations (two paywalls and one tag page) and two analytics calls (one event and
        // the screen view) must all arrive before asserting.
        waitForMain { navigation.size == 3 && analytics.size == 2 }

        assertEquals(
            listOf("showSubscriptionScreen salaries", "showSubscriptionScreen salaries", "showTagScreen TagIdModel(tag=tag_42, type=ID) null null null"),
            navigation.sorted(),
        )
        assertEquals(listOf("trackEvent TeamCostAnalyticsEvent", "trackScreen TagTeamCostScreenAnalytics"), analytics.sorted())
    }
}
