/*
 * Builds the network component over a local content server and checks the data that its main feed,
 * transfer and match sources return. Every test calls component() for a fresh component whose
 * endpoint setting points at this instance's server, and @After undoes that setting and stops the
 * server. Tests run under Robolectric with a plain Application, which provides the application
 * context the start data is built from. The expected ids, prices and page flags depend on the
 * content server's data.
 */
package com.valvorix.core.core_network.di

import android.app.Application
import com.valvorix.common.common_main.di.application_modules.AppInitialDataModule
import com.valvorix.common.common_main.di.application_modules.AppPushSubscriptionsComponentImpl
import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.match.MatchFilters
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.settings.AppLanguageModel
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_models.domain.transfers.TeamTransfersRequest
import com.valvorix.common.common_models.domain.transfers.TournamentTransfersParams
import com.valvorix.common.common_models.domain.transfers.TransferType
import com.valvorix.common.common_models.domain.transfers.TransferWindowType
import com.valvorix.common.common_models.domain.transfers.TransfersDirection
import com.valvorix.common.common_models.domain.transfers.TransfersSortType
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.core.core_network.models.GetMatchesIntent
import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.core.core_network.models.MatchesFilter
import com.valvorix.core.core_network.models.MatchesRequest
import com.valvorix.core.core_network.models.TournamentMatchesRequest
import com.valvorix.core.core_network.source.AppPushSubscriptionsSettings
import com.valvorix.core.core_settings.buildSettingsComponent
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The network component as the app builds it (ApplicationModule's NetworkDependencies over the start data,
 * whose endpoint setting points at the content server), and the sources it hands out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkComponentTest {
    /**
     * Port 0 lets the server pick a free port; url() is read later, so the chosen port reaches the
     * endpoint setting.
     */
    private val server = ContentServer().apply { start(0) }
    /**
     * JUnit creates a new instance for each test, so each test gets its own server and settings
     * object.
     */
    private val settings = buildSettingsComponent()

    @After
    fun stop() {
        // Undoes the endpoint overwrite made in component() before the server shuts down.
        runBlocking { settings.networkSettings.setOverwrittenEndpointUrl("") }
        server.stop()
    }

    /**
     * Unlike buildNetworkComponent, this one supplies UK as the current language with EN as the
     * default, and both are supported.
     */
    private fun component(): NetworkComponent {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { settings.networkSettings.setOverwrittenEndpointUrl(server.url()) }
        val languages = object : LanguageRepository {
            override fun getCurrentLanguage() = AppLanguageModel(true, LanguageValue.UK)
            override fun getDefaultLanguage() = AppLanguageModel(false, LanguageValue.EN)
            override fun getSupportedLanguages() = listOf(getCurrentLanguage(), getDefaultLanguage())
        }
        val push = object : AppPushSubscriptionsSettings {
            override fun getAppTypes() = listOf(AppType.DYNAMO_KYIV.teamTagId)
            override fun isPushEnabled() = false
            override fun getHiddenAppTypes() = emptyList<AppType>()
        }
        val initialData = AppInitialDataModule().provideAppInitialData(app, languages, settings)
        // What CoreNetworkComponentHolder.create builds once per process (a fresh one here, so that each test has its own server).
        return NetworkComponentBuilder.builder()
            .networkDependencies(AppPushSubscriptionsComponentImpl(initialData, push, buildAppComponent(), app))
            .build()
    }

    @Test
    fun theClubMainFeedComesThroughTheComponentsClient() = runBlocking {
        // The third argument is 3 and exactly three news items come back, while hasNextPage
        // reports that more exist beyond them.
        val feed = component().provideClubMainFeedSource().loadTagMainFeed("1047809", "uk", 3, 1)

        assertEquals(3, feed.news.orEmpty().size)
        // The feed list is typed more broadly than NewsItem, so the first entry is cast before its
        // id is read.
        assertEquals("7001", (feed.news!!.first() as NewsItem).id)
        assertTrue(feed.hasNextPage)
    }

    /** Team 2001's summer 2026 window: the trial move is not a transfer and leaves the page, yet paging counts it. */
    @Test
    fun aTeamsTransfersComeByWindowDirectionOrderAndPage() = runBlocking {
        val source = component().provideTransferVoteSource()
        // Team 2001, season 2026 and the summer window are fixed, so the calls below differ only
        // in limit, page, direction and sort.
        fun request(limit: Int, page: Int, direction: TransfersDirection, sort: TransfersSortType) =
            TeamTransfersRequest("2001", limit, page, 2026, TransferWindowType.SUMMER, direction, sort)

        // Two items are requested but only one comes back, a loan from team 2001, while hasMore is
        // still true.
        val first = source.getTeamTransfers(request(2, 1, TransfersDirection.ALL, TransfersSortType.DESC_DATE), "2001")
        assertEquals(listOf("5011"), first.transfers.map { it.player.id })
        assertEquals(TransferType.LOAN, first.transfers.single().type)
        assertEquals("2001", first.transfers.single().teamOut?.id)
        assertTrue(first.hasMore)

        // Arrivals sorted by price descending: 3,000,000 comes before 0, and the ten-item limit
        // holds them all, so hasMore is false.
        val arrivals = source.getTeamTransfers(request(10, 1, TransfersDirection.IN, TransfersSortType.DESC_PRICE), "2001")
        assertEquals(listOf("5009", "5010"), arrivals.transfers.map { it.player.id })
        assertEquals(listOf(3_000_000L, 0L), arrivals.transfers.map { it.price })
        assertEquals(listOf(TransferType.TRANSFER, TransferType.TRANSFER), arrivals.transfers.map { it.type })
        // teamOut carries both an id and a tagId; for the first arrival the tag id is checked.
        assertEquals("1047813", arrivals.transfers.first().teamOut?.tagId)
        assertFalse(arrivals.hasMore)
    }

    /** Tournament 3002's season 2026 (its summer window): the moves of its teams, or of one team when asked. */
    @Test
    fun aTournamentsTransfersAreThoseOfItsTeams() = runBlocking {
        val source = component().provideTransferVoteSource()
        val params = TournamentTransfersParams(tournamentId = "3002", take = 10, seasonId = "2026")

        // A null second argument covers all of the tournament's teams: three moves in the order
        // 5011, 5009, 5010, with no further page.
        val all = source.getTournamentTransfers(params, null)
        assertEquals(listOf("5011", "5009", "5010"), all.transfers.map { it.player.id })
        assertFalse(all.hasMore)
        // Passing team 2007 narrows the same season to that team's one move.
        assertEquals(listOf("5010"), source.getTournamentTransfers(params, "2007").transfers.map { it.player.id })
    }

    /** The club's matches tab: the team's seasons (the home tournament's running one by default), then its lost matches by season. */
    @Test
    fun aTeamsMatchesTabGetsItsSeasonsAndTheMatchesOfAResult() = runBlocking {
        // Each call's result is cast to the expected model, and the cast throws if the source
        // returns anything else.
        val source = component().providePollSource()

        val filters = source.loadUserVotes("2001", "uk") as MatchFilters
        val group = filters.teamSeasons.single()
        // The team has one season group, marked as default, holding seasons 3101 and 3102 in that
        // order.
        assertTrue(group.isDefault)
        assertEquals(listOf("3101", "3102"), group.seasons.map { it.id })

        // All season ids of the group are sent with LOSE, and the result is grouped by tournament:
        // only match 4005 in tournament 3001.
        val lost = source.sendVote(MatchesRequest(group.seasons.map { it.id }, "2001", MatchResultState.LOSE)) as MatchesData
        assertEquals(listOf("3001" to listOf("4005")), lost.seasons.map { it.tournamentId to it.matches.map { match -> match.id } })
    }

    /** A tournament's matches tab: its seasons, then its results page by page, newest first. */
    @Test
    fun aTournamentsMatchesTabGetsItsSeasonsAndPagesOfResults() = runBlocking {
        val source = component().providePollSource()

        // The tournament has a single season, 3101, which the request below uses.
        val filters = source.removeVote("3001", "uk") as MatchFilters
        assertEquals(listOf("3101"), filters.seasons.map { it.id })

        // copy replaces only round, so the two requests differ only in the page they ask for.
        val request = TournamentMatchesRequest("", 1, 2, GetMatchesIntent.MatchStatus.PAST, filters.seasons.single().id, MatchesFilter(null, ""))
        val pages = listOf(1, 2).map { page -> source.sendPollVote(request.copy(round = page)) as MatchesData }
        // Matches are flattened across seasons per page: page 1 holds 4005 and 4004, page 2 holds
        // 4002 and 4001, each sorted by descending id.
        assertEquals(listOf(listOf("4005", "4004"), listOf("4002", "4001")), pages.map { it.seasons.flatMap { season -> season.matches }.map { it.id } })
        // hasMoreMatches is true after the first page and false after the last.
        assertEquals(listOf(true, false), pages.map { it.hasMoreMatches })
    }
}
