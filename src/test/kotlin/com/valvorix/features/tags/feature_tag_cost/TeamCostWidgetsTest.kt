/*
 * Checks four team cost widget mappers directly, with no view model or coroutines involved. Each
 * test builds domain models by hand, calls one mapper method and reads the UI models it returns.
 * The cases cover player chart filtering, sorting and bar scaling, the all-or-nothing comparison
 * widget, insight prices hidden without access, and euro totals with scale suffixes. Robolectric
 * supplies the real resources that the suffix strings are compared against.
 */
package com.valvorix.features.tags.feature_tag_cost

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.valvorix.common.common_models.domain.career.CareerRoleTitle
import com.valvorix.common.common_models.domain.cost.CostItemDomain
import com.valvorix.common.common_models.domain.cost.CostPlayerModel
import com.valvorix.common.common_models.domain.cost.CostTotalsDomain
import com.valvorix.common.common_models.domain.cost.FinancialInsightModel
import com.valvorix.common.common_models.domain.cost.FinancialInsightType
import com.valvorix.common.common_models.domain.cost.TeamFinancialPositionsModel
import com.valvorix.common.common_models.domain.transfers.TransferType
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_utils.date.impl.DateUtilsImpl
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.CostInsightsWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.PlayerCostChartWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper.TeamCommonInfoWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper.TeamFinancialComparisonWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.model.TeamFinancialComparisonUIModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The widget rules of a team's market value tab (cost, salary, comparison, insights, totals). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamCostWidgetsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val resources = ResourceManagerImpl(context.resources, object : ViewContext {
        override val context: Context? = null
    })

    /**
     * Builds a CostPlayerModel in which only id, role, market value and salary vary. The tag id
     * and icon come from the id, and every other field is fixed.
     */
    private fun player(id: String, role: CareerRoleTitle, marketValue: Int, salary: Int) = CostPlayerModel(
        id = id, tagId = "tag_$id", name = "Player $id", icon = "icon_$id", annualGrossEUR = salary,
        marketValueEUR = marketValue, teamId = "t", teamName = "Team", teamIcon = "team_icon",
        startCareerDate = "", transferType = TransferType.TRANSFER, transferPrice = 0L,
        transferCurrency = "EUR", careerRole = role,
    )

    @Test
    fun costChartKeepsPositivePlayersOnlySortedByValueWithScaledBars() {
        val mapper = PlayerCostChartWidgetUIMapper(resources, DateUtilsImpl(), NumberFormatter)
        // The coach, at 90M, and the player with a market value of 0 are both expected to be left
        // out of the chart; hasAccess is false.
        val chart = mapper.buildPlayerCostWidget(
            costPlayers = listOf(
                player("a", CareerRoleTitle.PLAYER, 40_000_000, 1),
                player("coach", CareerRoleTitle.COACH, 90_000_000, 1),
                player("b", CareerRoleTitle.PLAYER, 100_000_000, 1),
                player("zero", CareerRoleTitle.PLAYER, 0, 1),
                player("c", CareerRoleTitle.PLAYER, 10_000_000, 1),
            ),
            showTeamFlag = false,
            hasAccess = false,
            title = StringResourceIds.teamCostChartTitle,
            analyticsKey = "unlock_data_cost_chart",
        )
        // The cast fails if any chart item is not a bar, so the chart is expected to hold bars
        // only.
        val bars = chart.items.map { it as com.valvorix.features.tags.feature_tag_cost.presentation.common.model.CostChartItemUIModel }
        // The bars are ordered by market value, highest first: b at 100M, a at 40M, c at 10M.
        assertEquals(listOf("b", "a", "c"), bars.map { it.id })
        // Bars scale between the lowest and highest values: a is (40M - 10M) / (100M - 10M) =
        // 30/90. The lowest bar, c, gets a floor of 0.01 rather than 0.
        assertEquals(listOf(1f, 30f / 90f, 0.01f), bars.map { it.percentageValue })
        // On Android S and later the price stays visible without access; the unlock banner shows.
        assertEquals("100", bars[0].textValue)
        // The chart is locked as a whole because hasAccess is false, even though the bar text
        // stays visible.
        assertTrue(chart.lockedData)
        assertEquals("unlock_data_cost_chart", chart.analyticsKey)
        // Each player carries team_icon, yet the expected icon is empty because showTeamFlag is
        // false.
        assertEquals("", bars[0].details.icon)
    }

    @Test
    fun financialComparisonIsAllOrNothing() {
        val mapper = TeamFinancialComparisonWidgetUIMapper(resources)
        val positions = TeamFinancialPositionsModel(3, 5, 12, 20, "league_tag", "League", "league.png")
        // Expected order: the cost card, an 8 dp spacer, then the salary card.
        val items = mapper.buildItems(positions, hasActivePremium = false)
        assertEquals(3, items.size)
        val cost = items[0] as TeamFinancialComparisonUIModel
        val salary = items[2] as TeamFinancialComparisonUIModel
        // The cost card takes the first and third numbers (3 and 12); the salary card takes the
        // second and fourth (5 and 20).
        assertEquals(listOf("3", "12", "league_tag", "league.png"), listOf(cost.positionInTournament, cost.positionInTop5Tournaments, cost.tournamentTagId, cost.tournamentIcon))
        assertEquals(listOf("5", "20"), listOf(salary.positionInTournament, salary.positionInTop5Tournaments))
        assertTrue(cost.blockedData)
        assertEquals(8, (items[1] as VerticalSpaceUIModel).sizeDp)

        // A single zero place, here the salary top-five place, empties the whole widget even with
        // premium.
        assertTrue(mapper.buildItems(positions.copy(positionInTop5TournamentsBySalary = 0), hasActivePremium = true).isEmpty())
        assertTrue(mapper.buildItems(null, hasActivePremium = true).isEmpty())
    }

    @Test
    fun insightsHideEveryPriceButLegionnairesWithoutAccess() {
        val mapper = CostInsightsWidgetUIMapper(resources, NumberFormatter)
        // An empty insight list gives a null widget rather than an empty one.
        assertNull(mapper.mapInsights(emptyList(), hasAccess = false))

        val widget = mapper.mapInsights(
            listOf(
                FinancialInsightModel(FinancialInsightType.DEFENDER, totalAnnualGrossEUR = 2_500, totalMarketValueEUR = 1_500_000),
                FinancialInsightModel(FinancialInsightType.LEGIONNAIRE, totalAnnualGrossEUR = 900, totalMarketValueEUR = 12_340_000),
            ),
            hasAccess = false,
        )!!
        val (defenders, legionnaires) = widget.items
        // Without access, only the legionnaire insight shows its prices, and the defender insight
        // is blocked.
        assertEquals(listOf(true, false), listOf(defenders.blockedData, legionnaires.blockedData))
        // 1_500_000 becomes 1.50 and 12_340_000 becomes 12.3 with the million suffix, so values
        // are expected to show three significant digits.
        assertEquals("\u20ac 1.50", defenders.costValue)
        assertEquals(resources.getString(StringResourceIds.millionSuffix), defenders.costUnit)
        assertEquals("\u20ac 2.50", defenders.salaryValue)
        assertEquals("\u20ac 12.3", legionnaires.costValue)
        assertEquals("\u20ac 900", legionnaires.salaryValue)
        // Each insight's analytics key is built from its type.
        assertEquals(listOf("unlock_data_defenders", "unlock_data_legionnaires"), widget.items.map { it.analyticsKey })
    }

    @Test
    fun commonInfoShowsTotalsThenAverageAge() {
        val mapper = TeamCommonInfoWidgetUIMapper(resources, NumberFormatter)
        // With no totals and no age item there is nothing to show, so the result is null.
        assertNull(mapper.map(costTotals = null, item = null, itemPosition = 25))

        val widget = mapper.map(
            costTotals = CostTotalsDomain(annualEUR = 3_000_000, marketValueEUR = 2_000_000_000, monthlyEUR = 250_000),
            item = CostItemDomain(26, 4),
            itemPosition = 25,
        )!!
        // Each total is shown with its own scale: 2_000_000_000 becomes 2 (billion), 3_000_000
        // becomes 3, and 250_000 becomes 250.
        assertEquals(listOf("\u20ac 2", "\u20ac 3", "\u20ac 250"), widget.items.take(3).map { it.value })
        assertEquals(resources.getString(StringResourceIds.billionSuffix), widget.items[0].description)
        // The fourth item shows itemPosition, 25, as its value. Its description puts
        // CostItemDomain(26, 4) into the string as "26.4".
        assertEquals("25", widget.items[3].value)
        assertEquals(resources.getString(StringResourceIds.stringIdQb, "26.4"), widget.items[3].description)
    }
}
