/*
 * Runs the match center source over a real Apollo client against a local content server and loads
 * one day's tournaments twice, once per match state filter. A new server starts with each test
 * instance, because JUnit builds one instance per test method. client() builds the client through
 * serverClient and keeps its header provider in headers. stop() disposes that provider and stops
 * the server after each test, so client() must have run before stop().
 */
package com.valvorix.core.core_network.source.impl

import com.valvorix.core.core_auth.serverClient
import android.app.Application
import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.match.MatchStage
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_network.di.NetworkClientModule
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchCenterMapper
import contentserver.ContentServer
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The match center source (MatchCenterQuery by day) over the app's Apollo client, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchCenterSourceTest {
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val module = NetworkClientModule()
    private lateinit var headers: HeaderInterceptorProvider

    /**
     * serverClient returns a pair: first is the Apollo client, second is the header provider,
     * stored here so stop() can dispose it.
     */
    private fun client(): ApolloClient = serverClient(server.url(), utils, "en").also { headers = it.second }.first

    @After
    fun stop() {
        // headers is lateinit, so this throws if the test never called client().
        headers.dispose()
        server.stop()
    }

    @Test
    fun theDayOfTwoLiveMatchesGivesThemByTournamentAndTheLiveTabKeepsOnlyThem() = runBlocking {
        val source = MatchCenterNetworkSourceImpl(client(), MatchCenterMapper(), LanguageMapper())
        // the data set's two live matches are on today's date
        val day = LocalDate.now().toString()
        val zone = ZoneId.systemDefault().id

        // With MATCH_NOT_STARTED the day's tournaments still include the live matches among all
        // others, while MATCH_LIVE narrows the result to the two live ones, as the asserts below
        // check.
        val all = source.loadTournamentsWithMatches(day, "", zone, MatchState.MATCH_NOT_STARTED)
        val live = source.loadTournamentsWithMatches(day, "", zone, MatchState.MATCH_LIVE)

        // The live count is 2 even in the unfiltered load.
        assertEquals(2, all.liveMatchesCount)
        assertTrue(all.tournaments.flatMap { it.matches }.map { it.id }.containsAll(listOf("4006", "4007")))
        val liveMatches = live.tournaments.flatMap { it.matches }
        // The list comparison checks order too: 4006 comes before 4007.
        assertEquals(listOf("4006", "4007"), liveMatches.map { it.id })
        val first = liveMatches.first()
        assertEquals(MatchState.MATCH_LIVE, first.matchState)
        assertEquals(MatchStage.SECOND_HALF, first.matchStage)
        assertEquals("50", first.currentMinute)
        assertEquals(1, first.homeTeamModel.score)
        // Every match must sit in the tournament block whose id it carries.
        assertTrue(live.tournaments.all { block -> block.matches.all { it.tournamentId == block.tournament.id } })
    }
}
