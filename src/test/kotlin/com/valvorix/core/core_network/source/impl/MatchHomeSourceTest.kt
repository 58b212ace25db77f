/*
 * Builds the match page source by hand with its full mapper graph and checks that one ended
 * match's home tab comes back with its teams, broadcast messages, content feed, table and squads.
 * The server, the Apollo client and its header provider are created for each test instance, and
 * stop() disposes the provider and stops the server after each test. source() builds each shared
 * mapper once and hands that same instance to every consumer that takes it. helper, events, date,
 * brackets, tableMapper, squad and tags are shared this way.
 */
package com.valvorix.core.core_network.source.impl

import android.app.Application
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_network.mapper.AboutMatchWidgetDataMapper
import com.valvorix.core.core_network.mapper.BlogsMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchAvgGameStatsMapper
import com.valvorix.core.core_network.mapper.MatchBestPlayersStatsMapper
import com.valvorix.core.core_network.mapper.MatchBroadcastMapper
import com.valvorix.core.core_network.mapper.MatchContentFeedMapper
import com.valvorix.core.core_network.mapper.MatchDetailsMapper
import com.valvorix.core.core_network.mapper.MatchEventsMapper
import com.valvorix.core.core_network.mapper.MatchTimelineEventsMapper
import com.valvorix.core.core_network.mapper.MatchFactoidMapper
import com.valvorix.core.core_network.mapper.MatchHeaderMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.core.core_network.mapper.MatchHomeTabDataMapper
import com.valvorix.core.core_network.mapper.MatchInfoMapper
import com.valvorix.core.core_network.mapper.MatchLineUpMapper
import com.valvorix.core.core_network.mapper.MatchQuarterGoalsMapper
import com.valvorix.core.core_network.mapper.MatchSquadDataMapper
import com.valvorix.core.core_network.mapper.MatchStatisticsMapper
import com.valvorix.core.core_network.mapper.MatchStatisticsTabMapper
import com.valvorix.core.core_network.mapper.MatchSummaryMapper
import com.valvorix.core.core_network.mapper.MatchTableMapper
import com.valvorix.core.core_network.mapper.MatchTabsMapper
import com.valvorix.core.core_network.mapper.MatchTeamLastMatchesMapper
import com.valvorix.core.core_network.mapper.MatchTeamMeetingsMapper
import com.valvorix.core.core_network.mapper.MatchTeamsInfoMapper
import com.valvorix.core.core_network.mapper.MatchTeamsPromotionMapper
import com.valvorix.core.core_network.mapper.MatchTeamsShortInfoMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PlayoffBracketsMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.StructuredBodyMapper
import com.valvorix.core.core_network.mapper.TableStageMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.mapper.TeamMapper
import com.valvorix.core.core_network.mapper.TeamStandingsMapper
import com.valvorix.core.core_network.mapper.UserMapper
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The match page source's home tab (MatchHomeTabData through the home mapper) against the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchHomeSourceTest {
    /**
     * JUnit builds a new instance per test method, so each test gets its own server.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    /**
     * first is the Apollo client passed to the source; second is the header provider that stop()
     * disposes.
     */
    private val clientAndHeaders = serverClient(server.url(), utils, "en")

    @After
    fun stop() {
        clientAndHeaders.second.dispose()
        server.stop()
    }

    /** Wired as NetworkMapperModule wires the match source's mappers. */
    private fun source(): MatchNetworkSourceImpl {
        // This one NetworkMapper instance goes to every mapper built below that takes the common
        // mapper.
        val common = NetworkMapper()
        val helper = MatchHelperMapper(common)
        val events = MatchTimelineEventsMapper()
        // The same DateUtils instance feeds the brackets mapper, the about-match widget mapper and
        // the info mapper.
        val date = DateUtils.getInstance()
        val brackets = PlayoffBracketsMapper(date)
        // tableMapper is used by both the home mapper and MatchInfoMapper, and squad by both the
        // home mapper and MatchDetailsMapper. Each tab therefore maps tables and line-ups with the
        // same instances.
        val tableMapper = MatchTableMapper(TableStageMapper(helper, brackets))
        val squad = MatchSquadDataMapper(common, MatchLineUpMapper(common), events)
        val tags = TagMapper(common)
        // The arguments are positional, so their order must follow the home mapper's constructor.
        // The content feed mapper inside maps both news and posts into the tab's feed.
        val home = MatchHomeTabDataMapper(
            MatchEventsMapper(), MatchTeamMeetingsMapper(common), events, MatchStatisticsMapper(common),
            MatchTeamsInfoMapper(TeamMapper(common), common), AboutMatchWidgetDataMapper(date, helper, common), helper,
            tableMapper, squad, MatchFactoidMapper(),
            MatchContentFeedMapper(
                NewsMapper(tags, UserMapper(), StructuredBodyMapper()),
                PostMapper(tags, UserMapper(), common, BlogsMapper(), StructuredBodyMapper(), PaginationMapper()),
                common,
            ),
            MatchTabsMapper(), MatchBestPlayersStatsMapper(common),
        )
        // The source takes the shared client and one mapper per part of the match page: header,
        // home tab, statistics tab, info, broadcast and details, then the language mapper.
        return MatchNetworkSourceImpl(
            clientAndHeaders.first,
            MatchHeaderMapper(helper, events, common),
            home,
            MatchStatisticsTabMapper(
                MatchTeamMeetingsMapper(common), MatchStatisticsMapper(common), MatchTeamLastMatchesMapper(common, helper), helper,
                MatchSummaryMapper(common), MatchAvgGameStatsMapper(common), MatchBestPlayersStatsMapper(common), MatchQuarterGoalsMapper(common),
            ),
            MatchInfoMapper(tableMapper, brackets, date, MatchTeamsPromotionMapper(common), common, TeamStandingsMapper(helper, common)),
            MatchBroadcastMapper(helper, events),
            MatchDetailsMapper(helper, squad, MatchTeamsShortInfoMapper(common)),
            LanguageMapper(),
        )
    }

    @Test
    fun theHomeTabGathersTheMatchsWidgets() = runBlocking {
        // Match 4001 is loaded in English, and the asserts below show it is the ended match.
        val match = source().loadArticleTags("4001", "en", "")

        assertEquals(MatchState.MATCH_ENDED, match.matchState)
        // The !! makes a missing teamsInfo fail with a NullPointerException instead of an
        // assertion message.
        val teamsInfo = match.teamsInfo!!
        assertEquals("1047809", teamsInfo.homeTeam.id)
        assertTrue(teamsInfo.homeTeamInfo != null && teamsInfo.awayTeamInfo != null)
        // Turning the keys into a list checks the order of the broadcast messages, not only which
        // ones exist.
        assertEquals(listOf("m1", "m2"), match.broadcastMessages?.keys?.toList())
        // The cast throws ClassCastException if the feed holds anything other than a news item.
        assertEquals(listOf("7001"), match.tabContentFeed?.contentFeed?.map { (it as NewsItem).id })
        assertEquals("3001", match.tables?.tournamentId)
        // The !! also fails the test if tables is null, before the emptiness check.
        assertTrue(match.tables!!.tableModel.isNotEmpty())
        assertNotNull(match.teams)
    }
}
