/*
 * Builds TagPersonCostViewModel directly from its factory using Provider lambdas. It combines the
 * real state reducer and widget mappers over a ResourceManagerImpl with a CostRepositoryImpl whose
 * person source the test controls. That source records each requested id, throws while outage is
 * true, and otherwise returns the players list from priced plus fixed financials. Tests set outage
 * and players before creating or reloading the view model, then compare the ordered item ids. The
 * navigation and analytics proxies append to lists owned by the test, which the paywall test
 * inspects.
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
import com.valvorix.common.common_models.domain.career.CareerRoleTitle
import com.valvorix.common.common_models.domain.cost.CostPlayerModel
import com.valvorix.common.common_models.domain.cost.PersonFinancials
import com.valvorix.common.common_models.domain.cost.TagCostPersonData
import com.valvorix.common.common_models.domain.cost.TagCostTeamData
import com.valvorix.common.common_models.domain.cost.TagCostTournamentData
import com.valvorix.common.common_models.domain.transfers.TransferType
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.TransfersWidgetUIMapper
import com.valvorix.common.common_ui.presentation.mapper.tag.PlayerTagMapper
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
import com.valvorix.features.tags.feature_tag_cost.data.CostPersonRepositoryAdapter
import com.valvorix.features.tags.feature_tag_cost.data.CostRepositoryImpl
import com.valvorix.features.tags.feature_tag_cost.data.PersonCostAnalyticsTracker
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.PlayerCostChartWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostCommonInfoWidgetUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.PersonCostWidgetsUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.PersonFinancialComparisonMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.TagPersonCommonInfoWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.TagPersonCostInsightsWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.state.TagPersonCostStateReducer
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.view_model.TagPersonCostViewModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.view_model.TagPersonCostViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Provider

/** A player's market value tab, built by its view model factory from the tab's arguments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonCostTabTest {
    /**
     * The Robolectric application supplies the resources behind every mapper.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val resources = ResourceManagerImpl(context.resources, object : ViewContext {
        override val context: Context? = null
    })
    private val requested = mutableListOf<String>()
    private val navigation = mutableListOf<String>()
    private val analytics = mutableListOf<String>()
    /**
     * Read on each loadCountry call, so setting it to false before reload makes the next load
     * succeed.
     */
    private var outage = true
    /**
     * Read when loadCountry builds its answer, so a test replaces it before creating the view
     * model.
     */
    private var players = priced(12)

    /**
     * Player n earns 1,000,000 × (20 − n) a year and is worth 5,000,000 × (20 − n), so salaries
     * fall as n rises. For example, p_1 earns 19,000,000, p_3 earns 17,000,000 and p_12 earns
     * 8,000,000.
     */
    private fun priced(count: Int) = (1..count).map { n ->
        CostPlayerModel(
            id = "p_$n", tagId = "tag_$n", name = "Player $n", icon = "", annualGrossEUR = 1_000_000 * (20 - n),
            marketValueEUR = 5_000_000 * (20 - n), teamId = "t_1", teamName = "Team", teamIcon = "", startCareerDate = "2020-01-01",
            transferType = TransferType.TRANSFER, transferPrice = 0, transferCurrency = "EUR", careerRole = CareerRoleTitle.PLAYER,
        )
    }

    private val factory = TagPersonCostViewModelFactory(
        appNavigator = Provider { recordCalls(NavigationRouter::class.java, navigation) },
        screenStateReducer = Provider {
            TagPersonCostStateReducer(
                PersonCostWidgetsUIMapper(
                    PlayerTagMapper(resources, TransfersWidgetUIMapper(resources, DateUtilsImpl(), DateFormatter, NumberFormatter)),
                    PlayerCostChartWidgetUIMapper(resources, DateUtilsImpl(), NumberFormatter),
                    TagPersonCommonInfoWidgetUIMapper(resources, NumberFormatter),
                    PersonFinancialComparisonMapper(resources),
                    TagPersonCostInsightsWidgetUIMapper(resources, NumberFormatter),
                )
            )
        },
        getPersonCostTabDataInteractor = Provider {
            // Only the person source answers. The team and tournament sources fail with "not this
            // tab" if they are ever called.
            CostPersonRepositoryAdapter(
                CostRepositoryImpl(
                    costTeamNetworkSource = object : ProfileSource {
                        override suspend fun loadProfile(teamStatId: String): TagCostTeamData = error("not this tab")
                    },
                    costTournamentNetworkSource = object : StatsSource {
                        override suspend fun loadStats(tournamentStatId: String): TagCostTournamentData = error("not this tab")
                    },
                    costPersonNetworkSource = object : CountrySource {
                        override suspend fun loadCountry(personStatId: String): TagCostPersonData {
                            // The id is recorded before the outage check, so failed loads are
                            // counted too.
                            requested += personStatId
                            if (outage) throw IllegalStateException("server down")
                            // The annual gross of 17,000,000 matches p_3's salary from priced, and
                            // p_3 is the player the tab is opened for.
                            return TagCostPersonData(
                                costPlayers = players, playerInformation = null, insights = emptyList(), club = null,
                                financials = PersonFinancials(marketValue = 85_000_000, annualGross = 17_000_000),
                                financialsCostPosition = null, financialsSalaryPosition = null,
                            )
                        }
                    },
                    resultHandler = ResultHandlerImpl(CoroutineDispatchersImpl()),
                )
            )
        },
        checkHasUserActivePremiumInteractor = Provider {
            object : HasUserActivePremiumInteractor {
                override suspend fun execute(onlyAutoRenewing: Boolean): Result2<Boolean> = Result2.Success(false)
            }
        },
        getHeaderBannerAdInteractor = Provider {
            object : GetHeaderBannerAdInteractor {
                /**
                 * The header banner succeeds and the footer fails, and the expected ids include
                 * the header banner row but no footer row.
                 */
                override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Success(AdsHeaderBannerModel("header_unit"))
            }
        },
        getFooterBannerAdInteractor = Provider {
            object : GetFooterBannerAdInteractor {
                override suspend fun execute(): Result2<AdsFooterBannerModel> = Result2.Error(IllegalStateException("no fill"))
            }
        },
        analyticsTracker = Provider { PersonCostAnalyticsTracker(recordCalls(AnalyticsTracker::class.java, analytics) { it?.javaClass?.simpleName ?: "null" }) },
        eventMediator = Provider { buildAppComponent().eventMediator },
    )

    /**
     * The stat object id p_3 is the third entry of priced, and tag_3 is that player's tagId.
     */
    private fun viewModel(): TagPersonCostViewModel = factory.create(
        TagPersonCostViewModel::class.java,
        MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, bundleOf("arg_tag_id" to "tag_3", "arg_stat_object_id" to "p_3")) },
    )

    /**
     * Item ids in render order, which the tests compare as whole lists.
     */
    private fun TagPersonCostViewModel.ids() = container.stateFlow.value.renderItems.items.map { it.itemId }

    @Test
    fun aFailedLoadShowsTheErrorAndReloadShowsThePlayersCostRankedByHisSalary() {
        val viewModel = viewModel()
        waitForMain { viewModel.container.stateFlow.value.loadUIStateType == LoadUIStateType.ERROR }
        assertEquals(LoadUIStateType.ERROR, viewModel.container.stateFlow.value.loadUIStateType)

        outage = false
        viewModel.reload()
        waitForMain { viewModel.ids().size > 3 }

        // Two requests with the same id: the first, failed load and the one made by reload.
        assertEquals(listOf("p_3", "p_3"), requested)
        val ids = viewModel.ids()
        // With twelve players, both the cost and salary widgets appear after the common info
        // block, each followed by its spacer.
        assertEquals(
            listOf(
                "person_cost_top_vertical_space", "tag_person_cost_header_banner_item_id",
                "person_common_info_widget_id", "player_cost_common_info_vertical_space",
                "player_cost_widget_item_id", "person_cost_price_vertical_space",
                "player_salary_widget_item_id", "person_cost_salary_vertical_space",
            ),
            ids,
        )
        val commonInfo = viewModel.container.stateFlow.value.renderItems.items[2] as CostCommonInfoWidgetUIModel
        // value, yearly, monthly, weekly; the yearly salary names his rank (third highest salary)
        assertEquals(4, commonInfo.items.size)
        // The yearly entry carries the rank. With p_1 at 19,000,000 and p_2 at 18,000,000, p_3's
        // 17,000,000 is third highest.
        assertTrue(commonInfo.items[1].showAdditionalInfo)
        // In this setup, where premium answers false, all four entries are marked as blocked.
        assertTrue(commonInfo.items.all { it.blockedData })
    }

    @Test
    fun theHighestSalaryInTheSquadIsShownAsRankOne() {
        // drop(2) removes p_1 and p_2, so p_3's 17,000,000 is the highest of the ten left. Ten
        // players also hides the charts, which still leaves four rows.
        players = priced(12).drop(2)
        outage = false
        val viewModel = viewModel()
        waitForMain { viewModel.ids().size > 3 }
        val yearly = (viewModel.container.stateFlow.value.renderItems.items[2] as CostCommonInfoWidgetUIModel).items[1]
        assertEquals(true to "Rank in European football: 1", yearly.showAdditionalInfo to yearly.additionalInfo)
    }

    @Test
    fun chartsOfTenOrFewerPricedPlayersStayHiddenAndUnlockingOpensThePaywall() {
        // Thirteen entries, of which three are coaches with their own c_ ids. The charts stay
        // hidden even though twelve players showed them in the first test, so the coach entries
        // are not counted toward the threshold.
        players = priced(10) + priced(3).map { it.copy(id = "c_${it.id}", careerRole = CareerRoleTitle.COACH) }
        outage = false
        val viewModel = viewModel()
        waitForMain { viewModel.ids().size > 2 }
        assertEquals(
            listOf("person_cost_top_vertical_space", "tag_person_cost_header_banner_item_id", "person_common_info_widget_id", "player_cost_common_info_vertical_space"),
            viewModel.ids(),
        )

        // The unlock click is expected to open the subscription screen with "salaries" and to
        // track one PlayerCostAnalyticsEvent. screenShown adds the screen tracking.
        viewModel.onUnlockDataClick("unlock_data_current_salary")
        viewModel.screenShown()
        waitForMain { navigation.size == 1 && analytics.size == 2 }
        assertEquals(listOf("showSubscriptionScreen salaries"), navigation)
        // Sorted so the check does not depend on which of the two tracking calls lands first.
        assertEquals(listOf("trackEvent PlayerCostAnalyticsEvent", "trackScreen TagPersonCostScreenAnalytics"), analytics.sorted())
    }
}
