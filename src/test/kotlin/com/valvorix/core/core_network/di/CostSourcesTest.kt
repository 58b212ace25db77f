package com.valvorix.core.core_network.di

import android.app.Application
import com.valvorix.common.common_models.domain.cost.CostItemDomain
import com.valvorix.common.common_models.domain.cost.TournamentFinancials
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_settings.buildSettingsComponent
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The market value tabs' sources over the content server: Dynamo's priced squad, Yarmolenko's ranks, the Premier League's team totals. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CostSourcesTest {
    private val server = ContentServer().apply { start(0) }
    private val settings = buildSettingsComponent()
    private val component by lazy { buildNetworkComponent(server.url(), settings, buildAppComponent()) }

    @After
    fun stop() {
        runBlocking { settings.networkSettings.setOverwrittenEndpointUrl("") }
        server.stop()
    }

    @Test
    fun theCostSourcesMapTheMarketValues() = runBlocking {
        val team = component.provideProfileSource().loadProfile("2001")
        assertEquals(listOf("5005" to 8_000_000, "5001" to 3_000_000, "5008" to 2_000_000), team.costPlayers.map { it.id to it.marketValueEUR })
        assertEquals(listOf(13_000_000L, 3_300_000L, 275_000L), team.totalFinancials!!.let { listOf(it.marketValueEUR, it.annualEUR, it.monthlyEUR) })
        assertEquals(CostItemDomain(32, 11), team.playersAverageAge)
        assertEquals(3, team.financialInsights.size)
        assertEquals(1 to "1040001", team.teamFinancialPosition!!.let { it.positionInHomeTournamentByCost to it.homeTournamentTagId })

        val person = component.provideCountrySource().loadCountry("5008")
        assertEquals(2_000_000 to 1_500_000, person.financials!!.let { it.marketValue to it.annualGross })
        assertEquals(4 to 2, person.financialsCostPosition!!.let { it.placeInHomeTournament to it.placeInHomeTournamentByPosition })
        assertEquals(1, person.insights.size)
        assertEquals(3, person.costPlayers.size)

        val tournament = component.provideStatsSource().loadStats("3001")
        assertEquals(listOf(13_000_000L, 10_000_000L), tournament.teams.map { it.totalMarketValueEur })
        assertEquals(TournamentFinancials(5_300_000, 23_000_000), tournament.tournamentFinancials)
        assertEquals("5101", tournament.topPlayersByCost.first().id)
        assertEquals(4, tournament.topPlayersBySalary.size)
    }
}
