/*
 * Runs the match page's GraphQL queries, and the team page's feed query, through the client
 * serverClient builds against a content server. It then feeds the results to the mapper classes
 * the match source uses and checks the mapped values. Each test builds only the mappers its query
 * needs, all sharing one MatchHelperMapper. Match 4001, ended 3:0, is the main fixture, and 4010
 * is a match still to come. A server is started per test instance; after each test the header
 * provider is disposed and the server stopped.
 */
package com.valvorix.core.core_network

import android.app.Application
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_network.mapper.MatchBroadcastMapper
import com.valvorix.core.core_network.mapper.MatchDetailsMapper
import com.valvorix.core.core_network.mapper.MatchTimelineEventsMapper
import com.valvorix.core.core_network.mapper.MatchHeaderMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.core.core_network.mapper.MatchInfoMapper
import com.valvorix.core.core_network.mapper.MatchTableMapper
import com.valvorix.core.core_network.mapper.MatchTeamsPromotionMapper
import com.valvorix.core.core_network.mapper.PlayoffBracketsMapper
import com.valvorix.core.core_network.mapper.TableStageMapper
import com.valvorix.core.core_network.mapper.TeamStandingsMapper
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
import com.valvorix.core.core_network.mapper.BlogsMapper
import com.valvorix.core.core_network.mapper.MatchContentFeedMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.StructuredBodyMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.common.common_models.domain.news.NewsItem
import com.apollographql.apollo.api.Optional
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.LanguageID
import com.valvorix.core.core_network.type.StatResult
import com.valvorix.core.core_network.type.TagIDsInput
import com.valvorix.core.core_network.type.TagIdType
import com.valvorix.core.core_network.type.MatchStatus
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The match page's operations (and the team page's feed with its teaser matches), run by the app's own client against the
 * content server, and mapped as the match source maps them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchPageOperationsTest {
    /**
     * Built per test instance, so each test gets its own server on a free port and its own client.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val clientAndHeaders = serverClient(server.url(), utils)
    private val client = clientAndHeaders.first
    /**
     * One MatchHelperMapper over a NetworkMapper is shared by every mapper chain below that takes
     * a helper.
     */
    private val helper = MatchHelperMapper(NetworkMapper())

    @After
    fun stop() {
        clientAndHeaders.second.dispose()
        server.stop()
    }

    @Test
    fun headerGivesBothTeamsTheScoreAndTheGoals() = runBlocking {
        // dataOrThrow throws when the response carries no data, which fails the test before any
        // mapping.
        val football = client.query(IdSourceData(id = "4001")).execute().dataOrThrow().stat.football
        val header = MatchHeaderMapper(helper, MatchTimelineEventsMapper(), NetworkMapper())
            .mapMatch(football.statMatch, football.statMatchLite?.matchTeams)!!
        // Match 4001 has ended 3:0, and the header's goal events fall at minutes 12, 40 and 77.
        assertEquals(MatchState.MATCH_ENDED, header.matchState)
        assertEquals(3 to 0, header.homeTeamScore to header.awayTeamScore)
        assertEquals(listOf(12, 40, 77), header.goalEvents!!.map { it.minute })
    }

    @Test
    fun broadcastGivesTheTimelineWithTheTeams() = runBlocking {
        val data = client.query(GetMatchBroadcastQuery(matchId = "4001")).execute().dataOrThrow()
        val statMatch = data.stat.football.statMatch!!
        // The broadcast mapper takes its inputs from two parts of one response: the broadcast
        // comes from broadcastQueries, and the status, events and teams come from the football
        // stat.
        val broadcast = MatchBroadcastMapper(helper, MatchTimelineEventsMapper()).mapMatchInfo(
            broadcast = data.broadcastQueries.get?.broadcastFragment,
            status = statMatch.matchStatus,
            events = statMatch.matchEvents,
            team = data.stat.football.statMatchLite?.matchTeams,
        )
        assertEquals(listOf("m1", "m2"), broadcast.broadcast!!.keys.toList())
        // The timeline has four events, one more than the three goal minutes the header test reads
        // for the same match.
        assertEquals(listOf(12, 40, 55, 77), broadcast.matchEventsData!!.events.map { it.minute })
    }

    @Test
    fun squadGivesBothLineUps() = runBlocking {
        val football = client.query(GetMatchSquadTabDataQuery(id = "4001")).execute().dataOrThrow().stat.football
        val common = NetworkMapper()
        // The squad chain shares one NetworkMapper instance across the squad, line-up and team
        // info mappers.
        val squad = MatchDetailsMapper(
            helper,
            MatchSquadDataMapper(common, MatchLineUpMapper(common), MatchTimelineEventsMapper()),
            MatchTeamsShortInfoMapper(common),
        ).mapMatchDetails(football.statMatch, football.statMatchLite?.matchTeams)!!
        assertEquals("4001", squad.matchId)
        // The home and away team ids of match 4001 are 2001 and 2005.
        assertEquals("2001" to "2005", squad.teams!!.homeTeam.id to squad.teams!!.awayTeam.id)
    }

    @Test
    fun statisticsTabGivesTheMatchState() = runBlocking {
        val football = client.query(GetMatchStatisticsTabDataQuery(id = "4001")).execute().dataOrThrow().stat.football
        val common = NetworkMapper()
        // The mapper takes eight collaborators in a fixed order, and the same chain is built again
        // below for the second match.
        val tab = MatchStatisticsTabMapper(
            MatchTeamMeetingsMapper(common), MatchStatisticsMapper(common), MatchTeamLastMatchesMapper(common, helper), helper,
            MatchSummaryMapper(common), MatchAvgGameStatsMapper(common), MatchBestPlayersStatsMapper(common), MatchQuarterGoalsMapper(common),
        ).toMatch(football.statMatch!!, football.statMatchLite?.matchTeams)
        assertEquals(MatchState.MATCH_ENDED, tab.matchState)

        // A match to come: the server counts both teams' finished matches before it (their meeting, form, quarters, best players).
        val next = client.query(GetMatchStatisticsTabDataQuery(id = "4010")).execute().dataOrThrow().stat.football
        val coming = MatchStatisticsTabMapper(
            MatchTeamMeetingsMapper(common), MatchStatisticsMapper(common), MatchTeamLastMatchesMapper(common, helper), helper,
            MatchSummaryMapper(common), MatchAvgGameStatsMapper(common), MatchBestPlayersStatsMapper(common), MatchQuarterGoalsMapper(common),
        ).toMatch(next.statMatch!!, next.statMatchLite?.matchTeams)
        // Match 4005 is the only earlier meeting the server counts for match 4010.
        assertEquals(listOf("4005"), next.statMatch!!.versus!!.matchMeetingsFragment.matches!!.map { it!!.matchShortDataFragment.id })
        // The first last-season summary row gives 4.0 for the home team and 1.0 for the away team.
        assertEquals(4.0 to 1.0, coming.summaryStats!!.lastSeasonStats.first()!!.let { it.homeValue to it.awayValue })
        // The three statistic sections that need earlier matches must all be present.
        assertTrue(coming.avgGameStats != null && coming.bestPlayersStats != null && coming.matchTeamsGoalsPerQuarter != null)
    }

    @Test
    fun homeTabGivesTheMatchItsTeamsRoundAndTheNewsAboutIt() = runBlocking {
        val data = client.query(MatchHomeTabDataQuery(matchId = "4001", languageID = LanguageID.EN)).execute().dataOrThrow()
        val statMatch = data.stat.football.statMatch!!
        assertEquals(MatchStatus.ENDED, statMatch.matchStatus)
        assertEquals("2001" to "2005", statMatch.home!!.team!!.matchTeamInfoFragment.id to statMatch.away!!.team!!.matchTeamInfoFragment.id)
        assertEquals("r3101-1", statMatch.round.roundFragment.id)
        assertEquals(listOf("m1", "m2"), data.broadcastQueries.get!!.broadcastFragment.messages.map { it.broadcastMessageFragment.id })
        // Each feed item is either a news fragment or a post fragment, so the id is taken from
        // whichever is present. The match's feed holds just item 7001.
        assertEquals(listOf("7001"), data.feedQueries.feedMatchContent!!.items.map { it.newsContentFeedFragment?.id ?: it.postContentFeedFragment?.id })
        val common = NetworkMapper()
        val tags = TagMapper(common)
        // mapFeed takes the match id, the raw feed items and both teams' info fragments, and the
        // !! fails the test if it returns null.
        val feed = MatchContentFeedMapper(
            NewsMapper(tags, UserMapper(), StructuredBodyMapper()),
            PostMapper(tags, UserMapper(), common, BlogsMapper(), StructuredBodyMapper(), PaginationMapper()),
            common,
        ).mapFeed("4001", data.feedQueries.feedMatchContent?.items, statMatch.home!!.team?.matchTeamInfoFragment, statMatch.away!!.team?.matchTeamInfoFragment)!!
        assertEquals(listOf("7001"), feed.contentFeed.map { (it as NewsItem).id })
        // The mapped home team id is 1047809, not the stat id 2001 seen above. It is the same id
        // the team feed test below passes as a tag id.
        assertEquals("1047809", feed.homeTeam.id)
    }

    @Test
    fun teamFeedWithTeaserGivesTheTagsNewsAndTheTeamsLastNextAndCurrentMatches() = runBlocking {
        // Optional.present sends the tag filter explicitly. The teaser counts of 1 and 1 ask for
        // one last and one next match, which the assertions below find as 4005 and 4009.
        val data = client.query(
            TeamSettingsInput(
                tagId = Optional.present(TagIDsInput(ids = listOf("1047809"), idType = TagIdType.TAG)),
                language = Language.EN, pageSize = 20, teamId = "2001", teaserLastMatchesCount = 1, teaserNextMatchesCount = 1,
            )
        ).execute().dataOrThrow()
        assertTrue("7001" in data.content.feedPal!!.items.mapNotNull { it.newsContentFeedFragment?.id })
        val teaser = data.stat.football.teaserData!!.teaser!!
        assertEquals(listOf("4005"), teaser.last!!.map { it!!.matchShortDataFragment.id })
        assertEquals(listOf("4009"), teaser.next!!.map { it!!.fragment.id })
        // Besides last and next, the teaser gives 4006 as the team's current match, and the last
        // entry of the last-five list is a loss.
        assertEquals("4006", teaser.current!!.fragment.id)
        assertEquals(StatResult.LOSE, data.stat.football.lastFive!!.lastFive!!.last()!!.result)
    }

    @Test
    fun tableTabGivesTheSeasonsStandingsWithBothTeamsAndTheMatchRound() = runBlocking {
        val football = client.query(GetMatchTableTabDataQuery(matchId = "4001")).execute().dataOrThrow().stat.football
        val common = NetworkMapper()
        // One PlayoffBracketsMapper is shared by the table stage mapper and the info mapper.
        val brackets = PlayoffBracketsMapper(DateUtils.getInstance())
        val table = MatchInfoMapper(
            MatchTableMapper(TableStageMapper(helper, brackets)), brackets, DateUtils.getInstance(),
            MatchTeamsPromotionMapper(common), common, TeamStandingsMapper(helper, common),
        ).mapMatchStat(football.statMatch!!, football.statMatchLite)
        // single() fails unless the table has exactly one regular stage.
        val rows = table.tableData!!.tableModel!!.regulars!!.single().allMatches
        assertTrue(rows.map { it.teamStatId }.containsAll(listOf("2001", "2005")))
        // Positions must run 1, 2, 3 up to the row count in row order, so twenty rows give 1 to
        // 20.
        assertEquals((1..rows.size).toList(), rows.map { it.position })
        assertEquals("r3101-1", table.playoffData!!.roundId)
        assertEquals(false, table.isFriendly)
    }

    @Test
    fun tableTabCountsASeasonAsNotFinishedUntilItsEndDate() = runBlocking {
        val football = client.query(GetMatchTableTabDataQuery(matchId = "4001")).execute().dataOrThrow().stat.football
        val common = NetworkMapper()
        val brackets = PlayoffBracketsMapper(DateUtils.getInstance())
        val mapper = MatchInfoMapper(
            MatchTableMapper(TableStageMapper(helper, brackets)), brackets, DateUtils.getInstance(),
            MatchTeamsPromotionMapper(common), common, TeamStandingsMapper(helper, common),
        )
        // Returns a copy of the match with only the season's start and end dates replaced, so each
        // call maps the same match with a different season span.
        fun seasonOf(start: String, end: String) = football.statMatch!!.let { it.copy(season = it.season.copy(startDate = start, endDate = end)) }
        // With the same start date in both calls, an end date far in the future makes the season
        // unfinished, and one already past makes it finished.
        assertEquals(true, mapper.mapMatchStat(seasonOf("2020-07-25T00:00:00Z", "2990-05-30T00:00:00Z"), football.statMatchLite).seasonIsNotFinished)
        assertEquals(false, mapper.mapMatchStat(seasonOf("2020-07-25T00:00:00Z", "2021-05-30T00:00:00Z"), football.statMatchLite).seasonIsNotFinished)
    }
}
