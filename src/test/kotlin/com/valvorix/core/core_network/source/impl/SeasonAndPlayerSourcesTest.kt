/*
 * Runs the season, player, team and player-ranking network sources against a local ContentServer
 * through the app's Apollo client and checks what they map from its answers. Each test builds its
 * source with client(), which also keeps the header provider that stop() disposes along with the
 * server. The expected ids, names and counts are the ones that server answers with, so changing
 * its data means changing these assertions.
 */
package com.valvorix.core.core_network.source.impl

import android.app.Application
import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.player.FootballPersonType
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.PlayerMapper
import com.valvorix.core.core_network.mapper.SeasonMapper
import com.valvorix.core.core_network.mapper.CommonMatchesMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.core.core_network.mapper.PlayerMatchStatsInfoMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.PlayerStatisticsMapper
import com.valvorix.core.core_network.mapper.StatisticsMapper
import com.valvorix.core.core_network.mapper.TagStatisticsTournamentMapper
import com.valvorix.core.core_network.mapper.TeamLineupsMapper
import com.valvorix.core.core_network.mapper.TeamMapper
import com.valvorix.core.core_network.mapper.TeamRankHistoryMapper
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The seasons source (team, tournament and match seasons) and the player information source over the app's Apollo client, against the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeasonAndPlayerSourcesTest {
    /**
     * Started while the test instance is built; JUnit builds one instance per test method, so each
     * test gets its own server.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    /**
     * Only set inside client(); stop() reads it, so a test that never calls client() fails in
     * teardown with UninitializedPropertyAccessException.
     */
    private lateinit var headers: HeaderInterceptorProvider

    /**
     * serverClient answers a pair: the Apollo client is returned and the header provider is kept
     * for disposal, so a second call in one test would overwrite the kept provider.
     */
    private fun client(): ApolloClient = serverClient(server.url(), utils, "en").also { headers = it.second }.first

    @After
    fun stop() {
        headers.dispose()
        server.stop()
    }

    @Test
    fun aTeamsSeasonsGroupItsTournamentStagesAndNameItsRunningHomeStage() = runBlocking {
        val source = SeasonNetworkSourceImpl(client(), SeasonMapper(DateUtils.getInstance()))

        // Seasons come keyed by season name, each with its tournament seasons in order; the !!
        // turns a null answer into a test failure.
        val seasons = source.uploadProfileImage("2001", "en")!!
        val home = source.loadProfileSettings("2001")!!

        assertEquals(listOf("2026/2027"), seasons.seasonsAndTournaments.keys.toList())
        assertEquals(listOf("3101", "3102"), seasons.seasonsAndTournaments.getValue("2026/2027").map { it.tournamentSeasonId })
        assertEquals("3101", seasons.homeTournament?.tournamentSeasonId)
        assertEquals("3001", home.tournamentId)
        // Given a match id, the source answers the id of the tournament season that match belongs
        // to.
        assertEquals("3101", source.loadProfileStats("4001"))
    }

    @Test
    fun anUnknownMatchHasNoSeason() = runBlocking {
        val source = SeasonNetworkSourceImpl(client(), SeasonMapper(DateUtils.getInstance()))
        // fail() throws an AssertionError, which this catch does not take, so the test fails if
        // nothing is thrown; any other exception type fails it too.
        try {
            source.loadProfileStats("no-such-match")
            fail("a match without a season must throw")
        } catch (expected: EmptyServerDataException) {
        }
    }

    @Test
    fun aPlayersInformationCarriesHisBirthPlaceAndLeavesHimOutOfHisTeammates() = runBlocking {
        val player = PlayersNetworkSourceImpl(client(), PlayerMapper(NetworkMapper())).loadSubscription("5001")

        assertEquals("5001", player.id)
        assertEquals(FootballPersonType.PLAYER, player.type)
        assertEquals("Kyiv", player.city)
        // orEmpty lets a null recommendation list pass, since an empty list has no entry with the
        // player's own id.
        assertTrue(player.recommendations.orEmpty().none { it.id == "5001" })
    }

    @Test
    fun aTeamsInformationCountsItsRosterAndItsTypeAndIconComeFromTheServer() = runBlocking {
        val common = NetworkMapper()
        // One NetworkMapper instance is shared by the source and every mapper built here.
        val source = TeamsNetworkSourceImpl(
            client(), common, StatisticsMapper(TagStatisticsTournamentMapper(common), common), TeamMapper(common),
            TeamRankHistoryMapper(), CommonMatchesMapper(common), TeamLineupsMapper(common),
        )

        val team = source.loadNewsArchive("2001")!!

        assertEquals(TeamType.CLUB, team.type)
        assertEquals(11, team.playersCount)
        assertEquals(TeamType.CLUB, source.loadNewsDetails("2001"))
        // A null icon URL becomes an empty string, which fails endsWith, so the icon must be
        // present.
        assertTrue(source.loadNewsById("2001").orEmpty().endsWith("team-2001.png"))
    }

    @Test
    fun aSeasonsGoalRankingListsItsScorersBestFirst() = runBlocking {
        val common = NetworkMapper()
        val tournamentMapper = TagStatisticsTournamentMapper(common)
        val helper = MatchHelperMapper(common)
        val source = TagStatisticsNetworkSourceImpl(
            client(), tournamentMapper, PlayerStatisticsMapper(helper, common, tournamentMapper), PlayerMatchStatsInfoMapper(helper), LanguageMapper(),
        )

        // single() throws unless exactly one ranking comes back for the one requested attribute.
        val ranking = source.loadPlayersRankingStats("3101", 3, "3001", listOf(PlayerStatAttribute.TOTAL_GOALS), null).stats.single()

        assertEquals(PlayerStatAttribute.TOTAL_GOALS, ranking.statAttribute)
        assertTrue(ranking.players.isNotEmpty())
        // Compares the values, as Ints, with a descending-sorted copy of themselves: 7, 4, 4
        // passes, while 4, 7 fails.
        assertEquals(ranking.players.map { it!!.statValue.toInt() }.sortedDescending(), ranking.players.map { it!!.statValue.toInt() })
        assertTrue(ranking.players.all { it!!.teamId.isNotEmpty() })
        assertTrue(ranking.players.any { it!!.tagId.startsWith("10500") })
    }
}
