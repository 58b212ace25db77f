/*
 * Drives the tournament cost view model through its factory. The factory gets real mappers, a real
 * repository over a stats source that always returns six teams, and doubles that record navigation
 * and analytics calls. Premium is false and both banners fail, so the render list is mostly the
 * cost table. One test checks that without premium the table shows four rows plus one unlock
 * button, and that the unlock click opens the paywall and tracks an event. The other checks that
 * clicking a column header sorts the rows one way and then the other. Rows are read as team tag
 * ids from the current render list.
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
import com.valvorix.common.common_models.domain.cost.TagCostPersonData
import com.valvorix.common.common_models.domain.cost.TagCostTeamData
import com.valvorix.common.common_models.domain.cost.TagCostTournamentData
import com.valvorix.common.common_models.domain.cost.TeamCostModel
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
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_ui.presentation.mapper.tag.TournamentTagMapper
import com.valvorix.features.tags.feature_tag_cost.data.CostRepositoryImpl
import com.valvorix.features.tags.feature_tag_cost.data.CostTournamentRepositoryAdapter
import com.valvorix.features.tags.feature_tag_cost.data.TournamentCostAnalyticsTracker
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.CostInsightsWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.PlayerCostChartWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.TeamCostChartWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.mapper.TagTournamentCommonInfoWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.mapper.TagTournamentCostTableUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.mapper.TagTournamentScreenUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.state.TagTournamentCostStateReducer
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableCostItemStatType
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableCostUnlockButtonUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TournamentTableCostItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.view_model.TagTournamentCostViewModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.view_model.TagTournamentCostViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Provider

/** A tournament's market value tab, built by its view model factory from the tab's arguments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TournamentCostTabTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val resources = ResourceManagerImpl(context.resources, object : ViewContext {
        override val context: Context? = null
    })
    private val requested = mutableListOf<String>()
    private val navigation = mutableListOf<String>()
    private val analytics = mutableListOf<String>()
    /**
     * Six market values, one of them null. Index i becomes team t_(i+1), so t_2 has no value, and
     * t_5 (500) and t_6 (600) have the highest values.
     */
    private val marketValues = listOf(100L, null, 300L, 200L, 500L, 600L)
    /**
     * Each team's tournament position is i + 1 and its salary total is 10 × (i + 1), so the
     * unsorted table follows t_1 to t_6.
     */
    private val teams = marketValues.mapIndexed { i, value ->
        TeamCostModel(
            tagId = "t_${i + 1}", image = "", name = "Team ${i + 1}", playersWithFinancialsCount = 20 + i,
            playersInNationalWithFinancialsCount = 2, legionnairesWithFinancialsCount = 5, totalAnnualGrossEur = 10L * (i + 1),
            totalMarketValueEur = value, positionInTournament = i + 1, playersAverageAge = CostItemDomain(25, i),
        )
    }

    /**
     * As on the team tab, the sources this tab should not touch call error(), so using them fails
     * the test.
     */
    private val factory = TagTournamentCostViewModelFactory(
        appNavigator = Provider { recordCalls(NavigationRouter::class.java, navigation) },
        screenStateReducer = Provider {
            TagTournamentCostStateReducer(
                TagTournamentScreenUIMapper(
                    TagTournamentCostTableUIMapper(resources, NumberFormatter),
                    PlayerCostChartWidgetUIMapper(resources, DateUtilsImpl(), NumberFormatter),
                    CostInsightsWidgetUIMapper(resources, NumberFormatter),
                    TeamCostChartWidgetUIMapper(resources, NumberFormatter),
                    TournamentTagMapper(resources),
                    TagTournamentCommonInfoWidgetUIMapper(resources, NumberFormatter),
                )
            )
        },
        getTournamentCostTabDataInteractor = Provider {
            CostTournamentRepositoryAdapter(
                CostRepositoryImpl(
                    object : ProfileSource {
                        override suspend fun loadProfile(teamStatId: String): TagCostTeamData = error("not this tab")
                    },
                    object : StatsSource {
                        // Records each requested id and returns the same data on every call.
                        // Everything but the teams is empty or null.
                        override suspend fun loadStats(tournamentStatId: String): TagCostTournamentData {
                            requested += tournamentStatId
                            return TagCostTournamentData(
                                teams = teams, topPlayersByCost = emptyList(), topPlayersBySalary = emptyList(),
                                financialInsights = emptyList(), tournamentInformation = null, tournamentPlayersAverageAge = null,
                                tournamentPlayersCount = null, averageGoalsPerGame = null, tournamentFinancials = null,
                            )
                        }
                    },
                    object : CountrySource {
                        override suspend fun loadCountry(personStatId: String): TagCostPersonData = error("not this tab")
                    },
                    ResultHandlerImpl(CoroutineDispatchersImpl()),
                )
            )
        },
        checkHasUserActivePremiumInteractor = Provider {
            object : HasUserActivePremiumInteractor {
                /**
                 * A fixed false premium result is what limits the cost table to its free rows.
                 */
                override suspend fun execute(onlyAutoRenewing: Boolean): Result2<Boolean> = Result2.Success(false)
            }
        },
        getHeaderBannerAdInteractor = Provider {
            object : GetHeaderBannerAdInteractor {
                /**
                 * Both banners return errors, so no ad items are expected in the list.
                 */
                override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Error(IllegalStateException("no fill"))
            }
        },
        getFooterBannerAdInteractor = Provider {
            object : GetFooterBannerAdInteractor {
                override suspend fun execute(): Result2<AdsFooterBannerModel> = Result2.Error(IllegalStateException("no fill"))
            }
        },
        analyticsTracker = Provider { TournamentCostAnalyticsTracker(recordCalls(AnalyticsTracker::class.java, analytics) { it?.javaClass?.simpleName ?: "null" }) },
    )

    /**
     * tour_9 is passed as the tab's stat object id, and the stats source is expected to receive
     * it.
     */
    private fun viewModel(): TagTournamentCostViewModel = factory.create(
        TagTournamentCostViewModel::class.java,
        MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, bundleOf("arg_stat_object_id" to "tour_9")) },
    )

    /**
     * Keeps only table rows, dropping headers, widgets and the unlock button, and maps each row to
     * its team tag id.
     */
    private fun TagTournamentCostViewModel.rows() =
        container.stateFlow.value.renderItems.items.filterIsInstance<TournamentTableCostItemUIModel>().map { it.tagId }

    @Test
    fun withoutPremiumTheCostTableShowsTheFirstFourTeamsAndAnUnlockButton() {
        val viewModel = viewModel()
        // Loading starts when the view model is created; this waits until the first table rows
        // render.
        waitForMain { viewModel.rows().isNotEmpty() }

        assertEquals(listOf("tour_9"), requested)
        // Only the first four teams by tournament position appear; t_5 and t_6 stay hidden even
        // though their values are higher.
        assertEquals(listOf("t_1", "t_2", "t_3", "t_4"), viewModel.rows())
        val items = viewModel.container.stateFlow.value.renderItems.items
        // Exactly one unlock button is expected under the truncated table.
        assertEquals("table_cost_unlock_button_item_id", items.filterIsInstance<TableCostUnlockButtonUIModel>().single().itemId)

        // Expected to open the subscription screen with salaries and to track one event.
        viewModel.onUnlockDataClick("unlock_data_salary_cost")
        viewModel.screenShown()
        waitForMain { navigation.size == 1 && analytics.size == 2 }
        assertEquals(listOf("showSubscriptionScreen salaries"), navigation)
        assertEquals(listOf("trackEvent TournamentCostAnalyticsEvent", "trackScreen TagTournamentCostScreenAnalytics"), analytics.sorted())
    }

    @Test
    fun aColumnClickSortsDescendingThenAscendingWithMissingValuesLast() {
        val viewModel = viewModel()
        waitForMain { viewModel.rows().isNotEmpty() }

        // The first click sorts the four visible rows highest first: 300 (t_3), 200 (t_4), 100
        // (t_1), with t_2's missing value last. The hidden teams with higher values do not come
        // into view.
        viewModel.onTableCostHeaderItemClick(TableCostItemStatType.TOTAL_MARKET_VALUE)
        waitForMain { viewModel.rows().first() == "t_3" }
        assertEquals(listOf("t_3", "t_4", "t_1", "t_2"), viewModel.rows())

        // A second click on the same column reverses the order to 100, 200, 300, while t_2's
        // missing value still stays last.
        viewModel.onTableCostHeaderItemClick(TableCostItemStatType.TOTAL_MARKET_VALUE)
        waitForMain { viewModel.rows().first() == "t_1" }
        assertEquals(listOf("t_1", "t_4", "t_3", "t_2"), viewModel.rows())
    }
}
