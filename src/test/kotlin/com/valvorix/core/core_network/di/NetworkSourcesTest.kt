/*
 * Runs each source the network component hands out against the local content server and checks
 * what its mapper produces from the answers. The component is created lazily on first use, so it
 * sees the endpoint of the server started for this test instance. Tests that need a signed-in user
 * sign in first, store the session in the user settings and build a second component from them;
 * @After clears both the endpoint and the stored user. Expected values, such as names in
 * Ukrainian, come from the server's data and the stored locale.
 */
package com.valvorix.core.core_network.di

import android.app.Application
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.cost.CostItemDomain
import com.valvorix.common.common_models.domain.cost.TournamentFinancials
import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.common.common_models.domain.Result
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.comments.CommentThreadsPage
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match_new.MatchPollCounts
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagTabType
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_network.models.AuthResponse
import com.valvorix.core.core_network.models.NetworkRequestModels
import com.valvorix.core.core_network.models.NewsResponse
import com.valvorix.core.core_settings.buildSettingsComponent
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneId

/** The sources the network component hands out, over the content server (names in the stored locale, uk), and what their mappers fill. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkSourcesTest {
    private val server = ContentServer().apply { start(0) }
    private val settings = buildSettingsComponent()
    /**
     * by lazy delays building until a test first touches the component, after the server has
     * started and url() holds its port.
     */
    private val component by lazy { buildNetworkComponent(server.url(), settings, buildAppComponent()) }

    @After
    fun stop() {
        runBlocking {
            settings.networkSettings.setOverwrittenEndpointUrl("")
            // Clears the session that the signed-in tests store, together with the endpoint
            // overwrite.
            settings.userSettings.setUserData("", "", "", "")
        }
        server.stop()
    }

    /** Sign-in, countries, search, recommendations and share links. */
    @Test
    fun theAccountAndSearchSourcesMapTheServersAnswers() = runBlocking {
        // A successful sign-in is cast to Result2.Success; the same call with a wrong password
        // returns Result2.Error instead of throwing.
        val session = (component.provideUserListSource().signInWhenFirebaseFailed("fan@example.com", "dynamo1927") as Result2.Success<AuthResponse>).data
        assertEquals("u1" to "Kyiv Fan", session.userId to session.name)
        assertTrue(component.provideUserListSource().signInWhenFirebaseFailed("fan@example.com", "wrong") is Result2.Error)

        // The country name comes back in Ukrainian because names follow the stored locale, even
        // though no language is passed here.
        assertEquals("Україна", component.provideAuthSource().getCountries().first { it.code == "UA" }.name)

        // The single result carries two ids: the tag id 1047809 and the team object id 2001.
        val club = component.provideFavoriteSource().addFavorite("dynamo", "en").single()
        assertEquals(listOf("1047809", "2001"), listOf(club.tagId, club.tagObjectId))
        assertEquals(TagCategory.FOOTBALL_TEAM, club.tagCategory)
        assertTrue(component.provideConfigSource().loadConfig("en").items.isNotEmpty())

        val pages = component.provideItemDetailsSource()
        // A match share link is built from the match id alone; the tag link below also takes the
        // tab, here NEWS.
        assertEquals("https://ua.sportsite.example/football/match/9001", pages.loadItemDetails(NetworkRequestModels.ShareLinkRequest("9001"), "en"))
        assertEquals("https://ua.sportsite.example/football/team/dynamo-kyiv", pages.loadItemDetails(NetworkRequestModels.TagShareLinkRequest("1047809", TagTabType.NEWS), "en"))
    }

    /** A news item with its match, its comment threads, and the best posts. */
    @Test
    fun theContentSourcesMapANewsItemItsCommentsAndTheBestPosts() = runBlocking {
        // Loading news 7001 also maps its linked match, 4001, whose state is MATCH_ENDED.
        val news = (component.provideMatchEventsSource().loadNews("7001", "en", "7001", null) as Result2.Success<NewsResponse>).data
        assertEquals("Dynamo beat Vorskla", news.news?.articleTitle)
        assertEquals("4001" to MatchState.MATCH_ENDED, news.item.single().let { it.id to it.state })

        val comments = component.provideCommentsFeedSource().loadComments("7001", ContentType.NEWS, SortType.BEST, null, 10, 5, "", null)
        val thread = (comments as Result.Success<CommentThreadsPage>).data
        // Threads are split into top-level comments and a map of replies keyed by the parent's id;
        // getValue throws if c1 has no entry.
        assertEquals(listOf("c1", "c2"), thread.parentComments.map { it.id })
        assertEquals(listOf("c3", "c4"), thread.commentResponses.getValue("c1").map { it.id })

        assertEquals(listOf("8001"), component.provideBannerSource().getBestPosts("football").map { it.id })
    }

    /** The tag pages' header, player and team information, table, seasons' rankings, and the sports and match center. */
    @Test
    fun theTagAndMatchCenterSourcesMapTheirPages() = runBlocking {
        val header = component.provideCommentSource().loadTeamHeader("1047809", "en")
        // Even with en passed, the team's name comes back in the stored Ukrainian locale.
        assertEquals("1047809" to "Динамо Київ", header.id to header.name)
        assertEquals(listOf("3001"), header.tags.map { it.tagObjectId })

        val player = component.provideSubscriptionSource().loadSubscription("5001")
        assertEquals("5001" to "Київ", player.id to player.city)

        val team = component.provideNewsSource().loadNewsArchive("2001")!!
        // The team loaded for 2001 maps to TeamType.CLUB with 11 players counted.
        assertEquals(TeamType.CLUB to 11, team.type to team.playersCount)

        val stages = component.provideTournamentSource().loadTableByTournamentId("3101", "en", "3001")
        assertTrue(stages.isNotEmpty())

        val ranking = component.providePlayerStatsSource()
            .loadPlayersRankingStats("3101", 3, "3001", listOf(PlayerStatAttribute.TOTAL_GOALS), null).stats.single()
        // The ranking is compared with a sorted-descending copy of itself, so the check passes
        // only if the players already arrive ordered by value.
        assertEquals(ranking.players.map { it!!.statValue.toInt() }.sortedDescending(), ranking.players.map { it!!.statValue.toInt() })

        val sports = (component.provideSessionSource().loadSession("en") as Result2.Success).data
        // Among the sports, only FOOTBALL is marked selected.
        assertEquals(listOf("FOOTBALL"), sports.filter { it.selected }.map { it.id })

        // Today's date in ISO form and the system time zone id are passed, with MATCH_LIVE
        // selecting the live matches, 4006 and 4007.
        val live = component.provideMatchStateSource()
            .loadTournamentsWithMatches(LocalDate.now().toString(), "", ZoneId.systemDefault().id, MatchState.MATCH_LIVE)
        assertEquals(listOf("4006", "4007"), live.tournaments.flatMap { it.matches }.map { it.id })
    }

    /** A tag by id and by its address name, a match's who-wins poll, a blog's card, and a guest's vote refused. */
    @Test
    fun theTagPollBlogAndVoteSourcesMapTheirAnswers() = runBlocking {
        val tags = component.provideReactionSource()
        // The same tag is fetched by its id here and by its hru name below, and both calls resolve
        // to 1047809.
        val tag = tags.addReaction("1047809", "uk")
        assertEquals(listOf("1047809", "dynamo-kyiv", "2001"), listOf(tag.id, tag.hru, tag.tagObjectId))
        assertEquals(TagCategory.FOOTBALL_TEAM, tag.tagCategory)
        assertEquals("1047809", tags.removeReaction("dynamo-kyiv", "uk").id)

        // The counts 8, 120 and 20 add up to the fourth value, 148.
        assertEquals(MatchPollCounts(8, 120, 20, 148), component.provideMatchPollSource().loadMatchPoll("4001").counts)

        val blog = (component.providePushTokenSource().loadBlogInfo("b2") as Result2.Success).data!!
        assertEquals(listOf("Tactics board", "u3"), listOf(blog.name, blog.founderId))

        // The shared component has no stored session, so a vote is refused with Result2.Error.
        assertTrue(component.provideVoteResultSource().submitVote("7002", ContentType.NEWS, VoteResult.VOTE_UP) is Result2.Error)
    }

    /** Signed in (the session kept in the user settings the component is built from): comments, discussions, the own profile, a reaction, a complaint. */
    @Test
    fun theSignedInSourcesActForTheUserOfTheStoredSession() = runBlocking {
        val session = (component.provideUserListSource().signInWhenFirebaseFailed("fan@example.com", "dynamo1927") as Result2.Success<AuthResponse>).data
        // The lazy component was built without a session, so a second component is built after
        // storing the user id, name and token.
        settings.userSettings.setUserData(session.userId, session.name, "", session.token)
        val signedIn = buildNetworkComponent(server.url(), settings, buildAppComponent())

        // Posting a comment as the signed-in user returns it with that user's name and the posted
        // text.
        val comment = (signedIn.provideContentReactionSource().loadContentLikes("7002", ContentType.NEWS, "Go Dynamo") as Result2.Success<CommentModel>).data
        assertEquals("Kyiv Fan" to "Go Dynamo", comment.userName to comment.comment)

        // The current user has 1 unread discussion.
        assertEquals(1, signedIn.provideLiveSource().getCurrentUserUnreadDiscussionsCount())

        val profile = signedIn.provideUserPostSource()
        assertEquals("Kyiv Fan", profile.loadUserInfo("u1", "u1").name)
        assertTrue(profile.loadCurrentUserHasPosts(PostStatus.PUBLISHED))

        // An up-vote with count 1 on news 7002 answers with the content id.
        assertEquals("7002", signedIn.provideContentVoteSource().submitVoteWithCount("7002", ContentType.NEWS, VoteResult.VOTE_UP, 1))

        // A complaint on comment c2 under news 7001 is answered with status OPEN.
        assertEquals(Result2.Success(ComplaintStatus.OPEN), signedIn.providePostVoteSource().makeComplaint("c2", ContentType.COMMENT, "7001", ContentType.NEWS, "spam"))
    }

    /** The chat rooms (all, and the one of a match), the device's comment-reply pushes, and a signed-in user's match subscription. */
    @Test
    fun theChatPushAndMatchSubscriptionSourcesAnswer() = runBlocking {
        val chats = component.provideChatSource()
        // The chat list comes in server order, with ch1 pinned and ch2 not.
        assertEquals(listOf("ch1" to true, "ch2" to false), chats.leaveChat("dynamo").chats.map { it.id to it.pinned })
        // With an empty first argument and match 4006, the match's room, ch2, is returned.
        assertEquals("ch2", chats.updateChatSettings("", "4006").id)

        assertTrue(component.providePushSettingsSource().setPushSocialEnabled("device-token", "uk", true, false))

        val session = (component.provideUserListSource().signInWhenFirebaseFailed("fan@example.com", "dynamo1927") as Result2.Success<AuthResponse>).data
        settings.userSettings.setUserData(session.userId, session.name, "", session.token)
        val signedIn = buildNetworkComponent(server.url(), settings, buildAppComponent())
        // The match subscription needs the stored session, so it uses a component rebuilt after
        // sign-in, just like the signed-in test above.
        assertEquals(Result.Success(true), signedIn.provideNotificationSettingsSource().changeMatchSubscriptionStatus("4006", true, "uk"))
    }

    /** The market value tabs: Dynamo's priced squad and founding year, Yarmolenko's ranks, the Premier League's team totals. */
    @Test
    fun theCostSourcesMapTheMarketValues() = runBlocking {
        val team = component.provideProfileSource().loadProfile("2001")
        // The squad comes sorted by market value, highest first: 8,000,000, 3,000,000 and then
        // 2,000,000.
        assertEquals(listOf("5005" to 8_000_000, "5001" to 3_000_000, "5008" to 2_000_000), team.costPlayers.map { it.id to it.marketValueEUR })
        // The market total, 13,000,000, is the sum of the three players above, and the monthly
        // figure is the annual one divided by 12 (3,300,000 / 12 = 275,000).
        assertEquals(listOf(13_000_000L, 3_300_000L, 275_000L), team.totalFinancials!!.let { listOf(it.marketValueEUR, it.annualEUR, it.monthlyEUR) })
        assertEquals(CostItemDomain(32, 11), team.playersAverageAge)
        assertEquals(3, team.financialInsights.size)
        // The team ranks first by cost in its home tournament, which is identified by tag 1040001.
        assertEquals(1 to "1040001", team.teamFinancialPosition!!.let { it.positionInHomeTournamentByCost to it.homeTournamentTagId })
        assertEquals("1927", team.teamInfo?.foundedYear)

        val person = component.provideCountrySource().loadCountry("5008")
        // Player 5008's market value is 2,000,000 with an annual gross of 1,500,000.
        assertEquals(2_000_000 to 1_500_000, person.financials!!.let { it.marketValue to it.annualGross })
        // The player is 4th overall in the home tournament and 2nd at his position.
        assertEquals(4 to 2, person.financialsCostPosition!!.let { it.placeInHomeTournament to it.placeInHomeTournamentByPosition })
        assertEquals(1, person.insights.size)
        assertEquals(3, person.costPlayers.size)

        val tournament = component.provideStatsSource().loadStats("3001")
        // Team totals come highest first, and their sum, 13,000,000 + 10,000,000, gives the
        // 23,000,000 in the tournament financials.
        assertEquals(listOf(13_000_000L, 10_000_000L), tournament.teams.map { it.totalMarketValueEur })
        assertEquals(TournamentFinancials(5_300_000, 23_000_000), tournament.tournamentFinancials)
        assertEquals("5101", tournament.topPlayersByCost.first().id)
        assertEquals(4, tournament.topPlayersBySalary.size)
    }

    /** Match 4001: Dynamo's eleven, with Yarmolenko (tag 1050008, number 7) as captain. */
    @Test
    fun aMatchsSquadTabGetsTheLineUps() = runBlocking {
        // Both lineUp and its entries are nullable, so missing players are dropped before the
        // eleven are counted.
        val teams = component.provideArticleSource().loadArticleByUrl("4001", "en").teams!!
        val home = teams.homeTeam.lineUp.orEmpty().filterNotNull()
        assertEquals(11, home.size)
        // Exactly one player is captain: tag 1050008, wearing number 7.
        assertEquals(listOf("1050008" to 7), home.filter { it.isCaptain }.map { it.idTag to it.number })
    }

    /** Season 3101's finished matches: Yarmolenko played 4 with 2 goals and an assist; Mykhavko was sent off once. */
    @Test
    fun aTeamsSquadStatisticsCarryEachPlayersNumbers() = runBlocking {
        // Players are keyed by playerId; getValue throws if one is missing, and the nulls passed
        // leave only season 3101 as the filter.
        val players = component.provideMatchSource().loadSquadStatistics("2001", null, null, "3101").players.orEmpty().associateBy { it.playerId }
        val yarmolenko = players.getValue("1050008").stats!!
        // Player 1050008 has 4 matches, 2 goals, 1 assist and no red cards.
        assertEquals(listOf(4, 2, 1, 0), listOf(yarmolenko.matches, yarmolenko.goals, yarmolenko.assists, yarmolenko.redCards))
        // Player 1050004 has one red card.
        assertEquals(1, players.getValue("1050004").stats!!.redCards)
    }
}
