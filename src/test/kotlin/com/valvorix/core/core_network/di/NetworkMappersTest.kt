package com.valvorix.core.core_network.di

import android.app.Application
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

/** What the network component's sources map from the content server's answers: team info, match line-ups, squad statistics. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkMappersTest {
    private val server = ContentServer().apply { start(0) }
    private val settings = buildSettingsComponent()
    private val component by lazy { buildNetworkComponent(server.url(), settings, buildAppComponent()) }

    @After
    fun stop() {
        runBlocking { settings.networkSettings.setOverwrittenEndpointUrl("") }
        server.stop()
    }

    /** The team cost tab's "about the team" block carries the year the club was founded. */
    @Test
    fun aTeamsCostTabCarriesItsFoundingYear() = runBlocking {
        assertEquals("1927", component.provideProfileSource().loadProfile("2001").teamInfo?.foundedYear)
    }

    /** Match 4001: Dynamo's eleven, with Yarmolenko (tag 1050008, number 7) as captain. */
    @Test
    fun aMatchsSquadTabGetsTheLineUps() = runBlocking {
        val teams = component.provideArticleSource().loadArticleByUrl("4001", "en").teams!!
        val home = teams.homeTeam.lineUp.orEmpty().filterNotNull()
        assertEquals(11, home.size)
        assertEquals(listOf("1050008" to 7), home.filter { it.isCaptain }.map { it.idTag to it.number })
    }

    /** Season 3101's finished matches: Yarmolenko played 4 with 2 goals and an assist; Mykhavko was sent off once. */
    @Test
    fun aTeamsSquadStatisticsCarryEachPlayersNumbers() = runBlocking {
        val players = component.provideMatchSource().loadSquadStatistics("2001", null, null, "3101").players.orEmpty().associateBy { it.playerId }
        val yarmolenko = players.getValue("1050008").stats!!
        assertEquals(listOf(4, 2, 1, 0), listOf(yarmolenko.matches, yarmolenko.goals, yarmolenko.assists, yarmolenko.redCards))
        assertEquals(1, players.getValue("1050004").stats!!.redCards)
    }
}
