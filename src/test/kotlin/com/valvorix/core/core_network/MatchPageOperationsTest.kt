package com.valvorix.core.core_network

import android.app.Application
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_network.mapper.MatchBroadcastMapper
import com.valvorix.core.core_network.mapper.MatchDetailsMapper
import com.valvorix.core.core_network.mapper.MatchEventsMapper2
import com.valvorix.core.core_network.mapper.MatchHeaderMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.core.core_network.mapper.MatchLineUpMapper
import com.valvorix.core.core_network.mapper.MatchAvgGameStatsMapper
import com.valvorix.core.core_network.mapper.MatchBestPlayersStatsMapper
import com.valvorix.core.core_network.mapper.MatchTeamMeetingsMapper
import com.valvorix.core.core_network.mapper.MatchQuarterGoalsMapper
import com.valvorix.core.core_network.mapper.MatchSquadDataMapper
import com.valvorix.core.core_network.mapper.MatchStatisticsMapper
import com.valvorix.core.core_network.mapper.MatchStatisticsTabMapper
import com.valvorix.core.core_network.mapper.MatchSummaryMapper
import com.valvorix.core.core_network.mapper.MatchTeamLastMatchesMapper
import com.valvorix.core.core_network.mapper.MatchTeamsShortInfoMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The match page's operations, run by the app's own client against the content server, and mapped as the match source maps them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchPageOperationsTest {
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val clientAndHeaders = serverClient(server.url(), utils)
    private val client = clientAndHeaders.first
    private val helper = MatchHelperMapper(NetworkMapper())

    @After
    fun stop() {
        clientAndHeaders.second.dispose()
        server.stop()
    }

    @Test
    fun headerGivesBothTeamsTheScoreAndTheGoals() = runBlocking {
        val football = client.query(IdSourceData(id = "4001")).execute().dataOrThrow().stat.football
        val header = MatchHeaderMapper(helper, MatchEventsMapper2(), NetworkMapper())
            .mapMatch(football.statMatch, football.statMatchLite?.matchTeams)!!
        assertEquals(MatchState.MATCH_ENDED, header.matchState)
        assertEquals(3 to 0, header.homeTeamScore to header.awayTeamScore)
        assertEquals(listOf(12, 40, 77), header.goalEvents!!.map { it.minute })
    }

    @Test
    fun broadcastGivesTheTimelineWithTheTeams() = runBlocking {
        val data = client.query(GetMatchBroadcastQuery(matchId = "4001")).execute().dataOrThrow()
        val statMatch = data.stat.football.statMatch!!
        val broadcast = MatchBroadcastMapper(helper, MatchEventsMapper2()).mapMatchInfo(
            broadcast = data.broadcastQueries.get?.broadcastFragment,
            status = statMatch.matchStatus,
            events = statMatch.matchEvents,
            team = data.stat.football.statMatchLite?.matchTeams,
        )
        assertEquals(listOf("m1", "m2"), broadcast.broadcast!!.keys.toList())
        assertEquals(listOf(12, 40, 55, 77), broadcast.matchEventsData!!.events.map { it.minute })
    }

    @Test
    fun squadGivesBothLineUps() = runBlocking {
        val football = client.query(GetMatchSquadTabDataQuery(id = "4001")).execute().dataOrThrow().stat.football
        val common = NetworkMapper()
        val squad = MatchDetailsMapper(
            helper,
            MatchSquadDataMapper(common, MatchLineUpMapper(common), MatchEventsMapper2()),
            MatchTeamsShortInfoMapper(common),
        ).mapMatchDetails(football.statMatch, football.statMatchLite?.matchTeams)!!
        assertEquals("4001", squad.matchId)
        assertEquals("2001" to "2005", squad.teams!!.homeTeam.id to squad.teams!!.awayTeam.id)
    }

    @Test
    fun statisticsTabGivesTheMatchState() = runBlocking {
        val football = client.query(GetMatchStatisticsTabDataQuery(id = "4001")).execute().dataOrThrow().stat.football
        val common = NetworkMapper()
        val tab = MatchStatisticsTabMapper(
            MatchTeamMeetingsMapper(common), MatchStatisticsMapper(common), MatchTeamLastMatchesMapper(common, helper), helper,
            MatchSummaryMapper(common), MatchAvgGameStatsMapper(common), MatchBestPlayersStatsMapper(common), MatchQuarterGoalsMapper(common),
        ).toMatch(football.statMatch!!, football.statMatchLite?.matchTeams)
        assertEquals(MatchState.MATCH_ENDED, tab.matchState)
    }
}
