/*
 * Runs three network sources against a local ContentServer through an Apollo client built by
 * serverClient. serverClient also returns the header interceptor provider, which stop() disposes.
 * Each test constructs its source with the mapper graph it needs, calls one load method and checks
 * the mapped domain result against what the server holds. The sports and feed sources return
 * Result2 and the tests cast it to Success, so an error result fails with a ClassCastException
 * rather than an assertion message.
 */
package com.valvorix.core.core_network.source.impl

import android.app.Application
import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.mapper.BlogsMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.core.core_network.mapper.SportsMapper
import com.valvorix.core.core_network.mapper.StructuredBodyMapper
import com.valvorix.core.core_network.mapper.TagLineUpMapper
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The team squad source (GetTeamLineUp), the sports source (GetSports) and the main feed source (MainFeedFirstLoadWithSports) over the app's Apollo client, against the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedSquadAndSportsSourcesTest {
    /**
     * start(0) picks a free port, and server.url() is read only afterwards inside client().
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    /**
     * Set only when client() runs, so stop() depends on every test calling client() before it
     * ends.
     */
    private lateinit var headers: HeaderInterceptorProvider

    /**
     * serverClient returns a pair. The Apollo client is returned, and the header provider is kept
     * in headers so it can be disposed after the test.
     */
    private fun client(): ApolloClient = serverClient(server.url(), utils, "en").also { headers = it.second }.first

    @After
    fun stop() {
        // The provider is disposed before the server stops, so its work does not run against a
        // stopped server.
        headers.dispose()
        server.stop()
    }

    @Test
    fun theTeamSquadGivesItsRosterWithTheCaptainMarked() = runBlocking {
        val source = TagLineUpNetworkSourceImpl(client(), TagLineUpMapper(NetworkMapper()))

        val squad = source.loadSquadLineUp("2001", null, null)

        // orEmpty turns a null players list into an empty one, so a missing roster fails the size
        // check instead of throwing.
        val players = squad.players.orEmpty()
        assertEquals(11, players.size)
        assertTrue(players.all { it.role == "player" })
        // Exactly one player wears number 1, and the next line checks that the same player maps to
        // the goalkeeper position.
        assertEquals(listOf("Neshcheret"), players.filter { it.jerseyNumber == "1" }.map { it.lastName })
        assertEquals(PlayersPosition.GOALKEEPER, players.first { it.jerseyNumber == "1" }.position)
        // Exactly one player in the roster must have isCaptain set.
        assertEquals(1, players.count { it.isCaptain })
        // The staff list may be null or empty for this team; both pass.
        assertTrue(squad.staff.orEmpty().isEmpty())
    }

    @Test
    fun theSportsListComesAsCategoriesWithFootballSelected() = runBlocking {
        val source = SportsNetworkSourceImpl(client(), SportsMapper(), LanguageMapper())

        // loadSession is given "en", and the expected display name below is the English
        // "Football".
        val sports = (source.loadSession("en") as Result2.Success).data

        // The id order follows the server's list, and only FOOTBALL comes back selected.
        assertEquals(listOf("FOOTBALL", "HOCKEY", "BASKETBALL", "TENNIS", "BOXING"), sports.map { it.id })
        assertEquals(listOf("FOOTBALL"), sports.filter { it.selected }.map { it.id })
        assertEquals("Football", sports.first().name)
    }

    @Test
    fun theMainFeedFirstPageGivesNewsPostsAndTheSportsToFilterBy() = runBlocking {
        val tags = TagMapper(NetworkMapper())
        val source = MainFeedNetworkSourceImpl(
            client(), NewsMapper(tags, UserMapper(), StructuredBodyMapper()),
            PostMapper(tags, UserMapper(), NetworkMapper(), BlogsMapper(), StructuredBodyMapper(), PaginationMapper()),
            SportsMapper(), LanguageMapper(), PaginationMapper(), tags,
        )

        // The arguments 5 and 3 match the 5 posts and 3 news checked below.
        val page = (source.loadPaginatedListPage(null, "en", 5, 3, true, null) as Result2.Success).data

        assertEquals(3, page.news?.size)
        assertEquals(5, page.posts?.size)
        // The first page also carries the five sports used to filter the feed.
        assertEquals(5, page.sports?.size)
        // hasNextPage is true, so the server holds more items than this first page returns.
        assertTrue(page.hasNextPage)
    }
}
