/*
 * Checks two mappers from a person's cost tab against fixed domain models, with Robolectric
 * supplying real Android resources to ResourceManagerImpl. The first test passes insight models to
 * TagPersonCostInsightsWidgetUIMapper. It expects zero-cost club rows to be dropped, a null widget
 * when nothing is left, and blockedData set when premium is off. The second passes a salary
 * position model to PersonFinancialComparisonMapper and expects one item, or an empty list for
 * null input. The resource manager is the only state the tests share, and each test builds its own
 * mapper.
 */
package com.valvorix.features.tags.feature_tag_cost

import android.app.Application
import android.content.Context
import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.common.common_models.domain.cost.PersonFinancialInsightClubType
import com.valvorix.common.common_models.domain.cost.PersonFinancialInsightModel
import com.valvorix.common.common_models.domain.cost.PersonFinancialInsightMoneyType
import com.valvorix.common.common_models.domain.cost.PersonFinancialsSalaryPositionModel
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.PersonFinancialComparisonMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.TagPersonCostInsightsWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model.PersonCostSubtitle
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model.PersonFinancialComparisonPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The widget rules of a player's market value tab: insights and the financial comparison. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonCostWidgetsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Strings come from the Robolectric application's resources, and the ViewContext given here
     * carries a null context.
     */
    private val resources = ResourceManagerImpl(context.resources, object : ViewContext {
        override val context: Context? = null
    })

    @Test
    fun insightsDropZeroCostClubRowsAndShowTheLeagueFlagWithItsName() {
        val mapper = TagPersonCostInsightsWidgetUIMapper(resources, NumberFormatter)
        val zeroCost = PersonFinancialInsightModel.ClubModel(cost = 0, insightType = PersonFinancialInsightClubType.GOAL, value = 3)
        // The only row has cost 0, so nothing is left to show and the mapper is expected to return
        // null rather than an empty widget.
        assertNull(mapper.mapInsights(listOf(zeroCost), clubLogo = "club.png", hasPremium = true))

        // Of the three inputs, the zero-cost club row is dropped, leaving the per-match club row
        // and the league row; hasPremium false should lock them.
        val widget = mapper.mapInsights(
            listOf(
                zeroCost,
                PersonFinancialInsightModel.ClubModel(cost = 250_000, insightType = PersonFinancialInsightClubType.MATCH, value = 12),
                PersonFinancialInsightModel.CountryModel(PersonFinancialInsightMoneyType.SALARY, playerRank = 7, totalRanks = 400, countryModel = Country("es", "Spain", "es.png")),
            ),
            clubLogo = "club.png",
            hasPremium = false,
        )!!
        // Destructuring reads only the first two items, so the size check on the next line is what
        // would catch a stray third item.
        val (perMatch, league) = widget.items
        assertEquals(2, widget.items.size)
        // A cost of 250_000 is expected to show as 250, so the displayed value is the cost divided
        // by a thousand.
        assertEquals("250", perMatch.value)
        // The club logo passed as clubLogo is expected at index 1 of the subtitle, and index 0 is
        // not checked.
        assertEquals(PersonCostSubtitle.Logo("club.png"), perMatch.subtitle[1])
        // The row is blocked because hasPremium is false.
        assertTrue(perMatch.blockedData)
        // A country insight's subtitle is the country's flag followed by its name, taken from the
        // Country model.
        assertEquals(listOf(PersonCostSubtitle.Logo("es.png"), PersonCostSubtitle.Text("Spain")), league.subtitle)
        // The value is the player's rank, 7; the total of 400 ranks does not appear in it.
        assertEquals("7", league.value)
        // The analytics key joins the money type, SALARY, with the league insight.
        assertEquals("unlock_data_facts_salary_league", league.analyticsKey)
    }

    @Test
    fun comparisonShowsTopFiveOnlyWithBothPlaces() {
        val mapper = PersonFinancialComparisonMapper(resources)
        // With no top-five place set, the item is expected to hide that field; copying with
        // placeInTop5Tournaments = 30 turns it on.
        val salary = PersonFinancialsSalaryPositionModel(4, 2, null, 9, "league_tag", "League", "league.png", PlayersPosition.DEFENDER)
        // single() fails the test unless the mapper returns exactly one item for this model.
        val item = mapper.mapSalaryItems(salary, hasAccess = true).single()
        assertFalse(item.showPositionInTop5Tournaments)
        assertEquals(listOf("4", "2", "league_tag"), listOf(item.positionInTournament, item.positionInTournamentByPosition, item.tournamentTagId))
        assertEquals(PersonFinancialComparisonPosition.DEFENDER, item.playerPosition)
        // Without access the top-five place still shows, and the item is only marked blockedData.
        assertTrue(mapper.mapSalaryItems(salary.copy(placeInTop5Tournaments = 30), hasAccess = false).single().let { it.showPositionInTop5Tournaments && it.blockedData })
        // A null salary model yields no items at all.
        assertTrue(mapper.mapSalaryItems(null, hasAccess = true).isEmpty())
    }
}
