/*
 * Checks each network source implementation over an Apollo client built step by step through
 * NetworkClientModule, talking to a local content server created per test instance. client()
 * builds initial app data from a language and an optional auth token. It then builds the header
 * provider, the OkHttp client, the web socket engine and the Apollo client in that order, since
 * each provider takes the earlier ones. client() overwrites the headers field, so tests that build
 * another client dispose the earlier provider first, and stop() disposes the last one. Signed-in
 * tests take the token from the AuthNetworkSourceImpl session and build a new client with it.
 */
package com.valvorix.core.core_network.source.impl

import android.app.Application
import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_models.domain.tags.TagTabType
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_network.di.NetworkClientModule
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.common.common_models.domain.Result
import com.valvorix.common.common_models.domain.comments.CommentThreadsPage
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.CountryMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.SportsMapper
import com.valvorix.core.core_network.mapper.StructuredBodyMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.mapper.TagHeaderPersonMapper
import com.valvorix.core.core_network.mapper.DiscussionsMapper
import com.valvorix.core.core_network.mapper.BlogsMapper
import com.valvorix.core.core_network.mapper.MatchWidgetMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.PostsMapper
import com.valvorix.core.core_network.mapper.UserProfileMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.core.core_network.mapper.TagsMapper
import com.valvorix.core.core_network.models.NewsResponse
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.TeamSide
import com.valvorix.common.common_models.domain.match.match_events.CardMatchEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEventGoal
import com.valvorix.common.common_models.domain.comments.DiscussionThreadNotificationType
import com.valvorix.core.core_network.mapper.TagHeaderTeamMapper
import com.valvorix.core.core_network.mapper.TagHeaderTournamentMapper
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.core.core_network.models.FeedResponse
import com.valvorix.core.core_network.mapper.PageIntentMapper
import com.valvorix.core.core_network.mapper.RecommendationsMapper
import com.valvorix.common.common_models.domain.recommendations.RecommendationsTagsType
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.core.core_network.models.AuthResponse
import com.valvorix.core.core_network.models.NetworkRequestModels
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
import java.util.Locale

/** The network sources over the Apollo client NetworkClientModule builds, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkSourcesTest {
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val module = NetworkClientModule()
    private lateinit var headers: HeaderInterceptorProvider

    /**
     * Called without a token for the guest clients below, and with the session token for the
     * signed-in ones.
     */
    private fun client(language: String, authToken: String = ""): ApolloClient {
        val app = RuntimeEnvironment.getApplication()
        // baseApiUrl points at the local server, and the language sets both appLocale and
        // localeCode.
        val data = AppInitialData(
            productionBaseUrl = "", userId = "", authToken = authToken, antiDDOSHeader = "",
            baseApiUrl = server.url(), deviceId = "device-1", pushToken = "",
            appLocale = Locale(language), localeCode = language, isNetworkMonitorEnabled = false,
            isFirebaseTestAppEnabled = false, isLogServerIsEnabled = false, isAdDisabled = true,
            hasActiveSubscription = false, adNativeNewsFeedFrequency = 0, adNativePostsFeedFrequency = 0,
            adInterstitialScreenNumbersRaw = "", isFakePremiumEnabled = false,
        )
        // Each call replaces headers, so a caller building a second client must dispose the
        // current provider first; stop() only disposes the last one.
        headers = module.provideHeaderInterceptorProvider(data, app, utils.eventMediator, utils.dispatchers, utils.appTypeHolder)
        // The same plugin goes to both the inspector initializer and the inspector interceptor
        // below.
        val plugin = module.provideNetworkFlipperPlugin()
        val okHttp = module.provideOkHttpClient(
            headers,
            module.provideInspectorInitializer(app, plugin),
            module.provideInspectorInterceptor(plugin),
            module.provideNetworkCallInterceptor(utils.eventMediator, utils.dispatchers),
        )
        // The engine wraps the same OkHttp client, and the web socket message interceptor takes
        // that engine, so HTTP and socket traffic share one client stack.
        val engine = module.provideOkHttpWebSocketEngine(okHttp)
        return module.provideApolloClient(
            okHttp, engine, module.provideWebSocketMessageInterceptor(engine, utils.eventMediator, utils.dispatchers), data,
        )
    }

    @After
    fun stop() {
        headers.dispose()
        server.stop()
    }

    @Test
    fun signInGivesTheSessionOfTheUserAndRefusesAWrongPassword() = runBlocking {
        val source = AuthNetworkSourceImpl(client("uk"), UserMapper())

        // The cast throws ClassCastException when sign-in fails, which ends the test before any
        // assert.
        val session = (source.signInWhenFirebaseFailed("fan@example.com", "dynamo1927") as Result2.Success<AuthResponse>).data
        val refused = source.signInWhenFirebaseFailed("fan@example.com", "wrong")

        assertEquals("u1", session.userId)
        assertEquals("Kyiv Fan", session.name)
        assertTrue(session.token.isNotEmpty())
        // A wrong password comes back as Result2.Error, not as a thrown exception.
        assertTrue(refused is Result2.Error)
    }

    @Test
    fun countriesAreMappedFromTheServerAnswerInTheAppLanguage() = runBlocking {
        val countries = CountryNetworkSourceImpl(client("en"), CountryMapper()).getCountries()

        // first throws NoSuchElementException if no country has code UA.
        val ukraine = countries.first { it.code == "UA" }
        assertEquals("Ukraine", ukraine.name)
        assertTrue(ukraine.picture.endsWith("flag-ua.png"))
    }

    @Test
    fun aSignedInLikeCountsOnceAndIsTakenBackWhileAGuestVoteFails() = runBlocking {
        val session = (AuthNetworkSourceImpl(client("uk"), UserMapper())
            .signInWhenFirebaseFailed("fan@example.com", "dynamo1927") as Result2.Success<AuthResponse>).data
        // Disposes the sign-in client's provider before the guest client replaces headers.
        headers.dispose()
        val guest = VoteNetworkSourceImpl(client("uk"), NetworkMapper())
        val guestVote = guest.submitVote("7002", ContentType.NEWS, VoteResult.VOTE_UP)
        // Disposes the guest client's provider before the signed-in client replaces headers.
        headers.dispose()
        val votes = VoteNetworkSourceImpl(client("uk", session.token), NetworkMapper())

        // Voting without a token fails as an error result.
        assertTrue(guestVote is Result2.Error)
        // the rating, likes minus dislikes: 3 likes and 1 dislike, then the like
        assertEquals(Result2.Success(3), votes.submitVote("7002", ContentType.NEWS, VoteResult.VOTE_UP))
        // A second like by the same user is not counted again, so the rating stays 3.
        assertEquals(Result2.Success(3), votes.submitVote("7002", ContentType.NEWS, VoteResult.VOTE_UP))
        // Cancelling the like takes it back: 3 minus 1 gives 2.
        assertEquals(Result2.Success(2), votes.cancelVote("7002", ContentType.NEWS, VoteResult.VOTE_UP))
    }

    @Test
    fun theShareLinkOfAMatchAndOfATagPageComesFromTheServer() = runBlocking {
        val pages = PageNetworkSourceImpl(client("uk"), PageIntentMapper(LanguageMapper()))

        // The link is compared exactly as the server returns it for match 9001.
        assertEquals("https://ua.sportsite.example/football/match/9001", pages.loadItemDetails(NetworkRequestModels.ShareLinkRequest("9001"), "uk"))
        // A tag link is requested with the tag id and a tab type.
        assertEquals(
            "https://ua.sportsite.example/football/team/dynamo-kyiv",
            pages.loadItemDetails(NetworkRequestModels.TagShareLinkRequest("1047809", TagTabType.NEWS), "uk"),
        )
    }

    @Test
    fun commentsComeAsThreadsOfTopLevelCommentsWithTheirResponses() = runBlocking {
        val source = CommentsNetworkSourceImpl(client("uk"), CommentsMapper(), PaginationMapper())

        val result = source.loadComments("7001", ContentType.NEWS, SortType.BEST, null, 10, 5, "", null)
        // as? turns a non-success result into null, so error() fails the test with the result in
        // its message instead of a cast exception.
        val thread = (result as? Result.Success<CommentThreadsPage>)?.data ?: error("comments: $result")

        // Responses are grouped by parent id: c1 holds c3 and c4, which is why its hasResponses is
        // true while c2's is false.
        assertEquals(listOf("c1", "c2"), thread.parentComments.map { it.id })
        assertEquals(listOf("c3", "c4"), thread.commentResponses.getValue("c1").map { it.id })
        assertEquals(listOf(true, false), thread.parentComments.map { it.hasResponses })
        assertEquals(5, thread.parentComments.first().voteRatingModel.voteRating)
    }

    @Test
    fun superTagsComeFromTheObjectsCommentsAndTheAppsConfigAndAllCommentFiltersNothing() = runBlocking {
        val source = CommentsNetworkSourceImpl(client("uk"), CommentsMapper(), PaginationMapper())
        // Loads the top-level comment ids of news 7003, newest first, under the given super tag.
        suspend fun ids(superTag: String) = ((source.loadComments("7003", ContentType.NEWS, SortType.NEW, null, 10, 5, "", superTag)
            as Result.Success<CommentThreadsPage>).data.parentComments.map { it.id })

        // single() requires the config to hold exactly one super tag.
        val config = source.loadCommentsSuperTagsConfig().single()

        assertEquals(listOf("1047809"), source.loadCommentsSuperTags("7003", ContentType.NEWS))
        // An object whose comments carry no super tag gives an empty list, not an error.
        assertEquals(emptyList<String>(), source.loadCommentsSuperTags("8002", ContentType.POST))
        assertEquals("1047809" to "fc_dynamo_kiev", config.tagId to config.id)
        assertEquals(listOf("c7"), ids("1047809"))
        // ALL_COMMENT lifts the filter, so both comments come back with c8 before c7 under
        // SortType.NEW. Tag 1047809 keeps only c7.
        assertEquals(listOf("c8", "c7"), ids("ALL_COMMENT"))
    }

    @Test
    fun aSignedInUserCommentsRepliesEditsAndDeletesWhileAGuestCommentFails() = runBlocking {
        val session = (AuthNetworkSourceImpl(client("uk"), UserMapper())
            .signInWhenFirebaseFailed("fan@example.com", "dynamo1927") as Result2.Success<AuthResponse>).data
        headers.dispose()
        // On a guest client loadContentLikes returns Result2.Error. On the signed-in writer below
        // it returns a CommentModel carrying the given text.
        val guest = CommentNetworkSourceImpl(client("uk"), CommentsMapper()).loadContentLikes("7002", ContentType.NEWS, "Hi")
        headers.dispose()
        val writer = CommentNetworkSourceImpl(client("uk", session.token), CommentsMapper())
        // Reads go through CommentsNetworkSourceImpl, while writes go through
        // CommentNetworkSourceImpl.
        val reader = CommentsNetworkSourceImpl(client("uk", session.token), CommentsMapper(), PaginationMapper())
        suspend fun page() = (reader.loadComments("7002", ContentType.NEWS, SortType.NEW, null, 10, 5, "", null)
            as Result.Success<CommentThreadsPage>).data

        val comment = (writer.loadContentLikes("7002", ContentType.NEWS, "Go Dynamo") as Result2.Success<CommentModel>).data
        // reportContent takes the parent comment model and returns a CommentResponseModel that
        // points back at it, as asserted below.
        val reply = (writer.reportContent("7002", ContentType.NEWS, comment, "Agreed") as Result2.Success<CommentModel>).data
        // As the thread read below shows, unlikeContent changes the comment's text and likeContent
        // marks the reply deleted.
        writer.unlikeContent("7002", comment.id, ContentType.NEWS, "Go Dynamo!")
        writer.likeContent("7002", reply.id, ContentType.NEWS)
        // The page is read after all four writes, so it reflects the edited text and the deleted
        // reply.
        val thread = page()

        assertTrue(guest is Result2.Error)
        assertEquals("Kyiv Fan" to "Go Dynamo", comment.userName to comment.comment)
        assertEquals(comment.id, (reply as CommentResponseModel).parentCommentModel.id)
        assertEquals(listOf("Go Dynamo!"), thread.parentComments.map { it.comment })
        assertEquals(listOf(true), thread.commentResponses.getValue(comment.id).map { it.deleted })
        // likeContent on comment c2 of news 7001 throws rather than returning an error result, so
        // runCatching catches it.
        assertTrue(runCatching { writer.likeContent("7001", "c2", ContentType.NEWS) }.isFailure)
    }

    @Test
    fun searchFindsTagsByNameAndRecommendationsListClubsBeforePlayersAndTournaments() = runBlocking {
        val mapper = RecommendationsMapper(TagMapper(NetworkMapper()))
        val search = SearchNetworkSourceImpl(client("en"), LanguageMapper(), mapper)

        // addFavorite takes a search text and a language, and single() requires each search to
        // find exactly one tag.
        val club = search.addFavorite("dynamo", "en").single()
        val player = search.addFavorite("vanat", "en").single()
        // The search source and the recommendations source share one RecommendationsMapper.
        val recommended = RecommendationsNetworkSourceImpl(LanguageMapper(), mapper, client("en")).loadConfig("en").items

        assertEquals(listOf("1047809", "2001", "Dynamo Kyiv"), listOf(club.tagId, club.tagObjectId, club.name))
        assertEquals(TagCategory.FOOTBALL_TEAM, club.tagCategory)
        assertEquals(listOf(TagCategory.FOOTBALL_PERSON.name, "Dynamo Kyiv", ""), listOf(player.tagCategory.name, player.teamName, player.role))
        // distinct() keeps the order of first appearance. This checks that clubs come before
        // players and players before tournaments, not only that each type is present.
        assertEquals(
            listOf(RecommendationsTagsType.CLUBS, RecommendationsTagsType.PLAYERS, RecommendationsTagsType.TOURNAMENTS),
            recommended.map { it.recommendationsTagsType }.distinct(),
        )
    }

    @Test
    fun theNewsFeedOfATagComesNewestFirstInTheAppLanguagePageByPage() = runBlocking {
        val tags = TagMapper(NetworkMapper())
        val source = NewsFeedNetworkSourceImpl(
            client("en"), NewsMapper(tags, UserMapper(), StructuredBodyMapper()), SportsMapper(), LanguageMapper(), tags, PaginationMapper(),
        )

        // With page size 3, page 1 holds the three newest items and page 3 the last two, 7009 and
        // 7010, which puts eight items in the feed.
        val first = (source.loadNewsFeed(null, "1047809", "en", 3, 1, false, false, null, null) as Result2.Success<FeedResponse>).data
        val last = (source.loadNewsFeed(null, "1047809", "en", 3, 3, false, false, null, null) as Result2.Success<FeedResponse>).data

        assertEquals(
            listOf("Dynamo beat Vorskla", "Vanat: we work to win", "Dynamo lead Polissya"),
            first.news.orEmpty().map { (it as NewsItem).title },
        )
        assertTrue(first.hasNextPage)
        assertEquals(listOf("7009", "7010"), last.news.orEmpty().map { (it as NewsItem).id })
        // The last page reports no next page.
        assertFalse(last.hasNextPage)
    }

    @Test
    fun aTeamsNewsComeWithTheResultsOfItsLastFiveMatchesOldestFirst() = runBlocking {
        val tags = TagMapper(NetworkMapper())
        val source = NewsFeedNetworkSourceImpl(
            client("en"), NewsMapper(tags, UserMapper(), StructuredBodyMapper()), SportsMapper(), LanguageMapper(), tags, PaginationMapper(),
        )

        val team = (source.loadNewsItem("1047809", "en", 2, "2001") as Result2.Success<FeedResponse>).data

        assertEquals(listOf("7001", "7002"), team.news.orEmpty().map { (it as NewsItem).id })
        // The results run oldest first, so the final LOSE is the most recent of the five matches.
        assertEquals(
            listOf(MatchResultState.WIN, MatchResultState.DRAW, MatchResultState.WIN, MatchResultState.DRAW, MatchResultState.LOSE),
            team.lastFive,
        )
    }

    @Test
    fun aTeamTagsHeaderNamesTheClubAndItsHomeTournamentWhileAnUnknownTagFails() = runBlocking {
        val common = NetworkMapper()
        val source = TagHeaderNetworkSourceImpl(
            client("en"), LanguageMapper(), TagHeaderPersonMapper(common), TagHeaderTeamMapper(common), TagHeaderTournamentMapper(common),
        )

        val team = source.loadTeamHeader("1047809", "en")

        assertEquals("1047809" to "Dynamo Kyiv", team.id to team.name)
        assertTrue(team.logo.endsWith("tag-1047809.png"))
        // The team's tags hold its home tournament as tag id, tag object id and name.
        assertEquals(listOf(Triple("1040001", "3001", "Premier League")), team.tags.map { Triple(it.id, it.tagObjectId, it.name) })
        // An unknown tag makes loadTeamHeader throw EmptyServerDataException, which runCatching
        // captures.
        assertTrue(runCatching { source.loadTeamHeader("404", "en") }.exceptionOrNull() is EmptyServerDataException)
    }

    @Test
    fun aUsersDiscussionsCountTheOthersCommentsAfterHisOwnUntilHeReadsThemAndPageTheirResponses() = runBlocking {
        val session = (AuthNetworkSourceImpl(client("uk"), UserMapper())
            .signInWhenFirebaseFailed("fan@example.com", "dynamo1927") as Result2.Success<AuthResponse>).data
        headers.dispose()
        val source = DiscussionsNetworkSourceImpl(client("uk", session.token), DiscussionsMapper(NetworkMapper(), CommentsMapper()), CommentsMapper(), LanguageMapper())

        // Each discussion pairs a comment id with the count of other users' comments after the
        // user's own, and only c1 has any: 2.
        val discussions = source.loadCurrentUserDiscussions(10, null).userDiscussions
        val head = source.loadDiscussionMainInfo("c1", "7001", "NEWS")
        // With a limit of 1 the first page holds c1 and its response c3. Passing that page's
        // endCursor then gives c4.
        val first = source.loadDiscussionComments("c1", "7001", ContentType.NEWS, SortType.NEW, null, 1, "")
        val next = source.loadDiscussionComments("c1", "7001", ContentType.NEWS, SortType.NEW, null, 1, first.paginationInfo.endCursor)
        // Read before marking anything, so it counts the one discussion with unread comments.
        val unreadBefore = source.getCurrentUserUnreadDiscussionsCount()
        // The time is sent in seconds: the current milliseconds divided by 1000. Marking c1 read
        // drops both its unread count and the user's unread discussion count to 0.
        source.sendLastCommentReadInDiscussion("c1", System.currentTimeMillis() / 1000)

        assertEquals(listOf("c7" to 0, "c1" to 2, "c5" to 0), discussions.map { it.id to it.unreadMessagesCount })
        assertEquals(listOf(ContentType.NEWS, "7001", DiscussionThreadNotificationType.POST_COMMENT),
            listOf(head.parentContent.contentType, head.parentContent.id, head.threadNotificationType))
        assertEquals(listOf("c1", "c3"), first.comments.map { it.id })
        assertTrue(first.paginationInfo.hasNextPage)
        assertEquals(listOf("c4"), next.comments.map { it.id })
        assertEquals(1, unreadBefore)
        assertEquals(0, source.getUnreadDiscussionCommentsCount("c1"))
        assertEquals(0, source.getCurrentUserUnreadDiscussionsCount())
    }

    @Test
    fun aNewsItemComesWithItsCommentThreadsAndTheMatchItLinksWithItsGoalsCardsAndLineUps() = runBlocking {
        val tags = TagMapper(NetworkMapper())
        val source = ContentDetailNetworkSourceImpl(
            client("en"), NewsMapper(tags, UserMapper(), StructuredBodyMapper()), LanguageMapper(),
            PostMapper(tags, UserMapper(), NetworkMapper(), BlogsMapper(), StructuredBodyMapper(), PaginationMapper()),
            CommentsMapper(), MatchWidgetMapper(), TagsMapper(StructuredBodyMapper()),
        )

        val news = (source.loadNews("7001", "en", "7001", null) as Result2.Success<NewsResponse>).data
        // news.item holds the matches the article links, and single() requires exactly one.
        val match = news.item.single()

        assertEquals("Dynamo beat Vorskla", news.news?.articleTitle)
        assertEquals(setOf("c1", "c2"), news.comments?.parentComments?.map { it.id }?.toSet())
        assertEquals("4001" to MatchState.MATCH_ENDED, match.id to match.state)
        assertEquals(listOf("Dynamo Kyiv" to 3, "Vorskla Poltava" to 0), listOf(match.homeTeam, match.awayTeam).map { it.info.name to it.score })
        assertEquals(listOf(12, 40, 77), match.events.filterIsInstance<MatchEventGoal>().map { it.minute })
        // runningFold starts at 0:0 and adds each snapshot's home and away goals, and drop(1)
        // removes the start. Three snapshots of one home goal each give 1:0, 2:0 and 3:0.
        assertEquals(listOf("1:0", "2:0", "3:0"), match.scoreSnapshots.runningFold(0 to 0) { (h, a), s -> h + s.home.goals to a + s.away.goals }.drop(1).map { "${it.first}:${it.second}" })
        // The match has one card, shown on the away side.
        assertEquals(listOf(TeamSide.AWAY), match.events.filterIsInstance<CardMatchEvent>().map { it.side })
        assertEquals(11, match.homeLineup.size)
    }

    @Test
    fun aSignedInUserEditsHisProfileAndPagesHisOwnPublishedPosts() = runBlocking {
        val session = (AuthNetworkSourceImpl(client("uk"), UserMapper())
            .signInWhenFirebaseFailed("fan@example.com", "dynamo1927") as Result2.Success<AuthResponse>).data
        headers.dispose()
        val tags = TagMapper(NetworkMapper())
        val profile = ProfileNetworkSourceImpl(
            client("uk", session.token), UserProfileMapper(CountryMapper()),
            PostMapper(tags, UserMapper(), NetworkMapper(), BlogsMapper(), StructuredBodyMapper(), PaginationMapper()),
        )

        val me = profile.loadUserInfo("u1", "u1")
        // editUser takes a copy of the loaded profile with name and city changed, and returns the
        // saved profile.
        val edited = profile.editUser(me.copy(name = "Kyiv Fan 2", city = "Lviv"))
        // Page size 1: page 1 holds 8001 with more to come, and page 2 holds 8005 with no more
        // after it.
        val first = profile.loadUserPosts("u1", 1, 1, "u1", "", PostStatus.PUBLISHED)
        val second = profile.loadUserPosts("u1", 1, 2, "u1", "", PostStatus.PUBLISHED)

        assertEquals("Kyiv Fan", me.name)
        assertEquals("Kyiv Fan 2" to "Lviv", edited.name to edited.city)
        assertEquals(listOf("8001"), first.posts.map { (it as UserPost).id })
        assertTrue(first.hasMore)
        assertEquals(listOf("8005") to false, second.posts.map { (it as UserPost).id } to second.hasMore)
        // The signed-in user has published posts, so this reports true.
        assertTrue(profile.loadCurrentUserHasPosts(PostStatus.PUBLISHED))
    }

    @Test
    fun aTeamsPostsFeedComesNewestFirstWithTheResultsOfItsLastFiveMatches() = runBlocking {
        val tags = TagMapper(NetworkMapper())
        val source = PostsFeedNetworkSourceImpl(
            client("en"), PostMapper(tags, UserMapper(), NetworkMapper(), BlogsMapper(), StructuredBodyMapper(), PaginationMapper()),
            SportsMapper(), LanguageMapper(), tags, MatchHelperMapper(NetworkMapper()), PaginationMapper(),
        )

        // Two posts per page from page 1; the team has more, so hasNextPage is true.
        val feed = (source.loadFootballTagPostsFeed("1047809", "2001", "en", 2, 1, "u1") as Result2.Success<FeedResponse>).data

        assertEquals(listOf("8001", "8002"), feed.posts.orEmpty().map { (it as UserPost).id })
        assertTrue(feed.hasNextPage)
        assertEquals(
            listOf(MatchResultState.WIN, MatchResultState.DRAW, MatchResultState.WIN, MatchResultState.DRAW, MatchResultState.LOSE),
            feed.lastFive,
        )
    }

    @Test
    fun bestPostsAreTheNonEditorialOnesOverTheSportsRatingThreshold() = runBlocking {
        val source = BestPostsNetworkSourceImpl(client("en"), PostsMapper(NetworkMapper()), SportsMapper())

        // Football asks for 10 likes, no sport for 15: post 8001 has 14 (8003 and 8006 have more but are editorial).
        assertEquals(listOf("8001"), source.getBestPosts("football").map { it.id })
        // DEFAULT_ID is not a sport, so the 15-like threshold applies. Post 8001 with 14 likes
        // falls short, which leaves the list empty.
        assertEquals(emptyList<String>(), source.getBestPosts("DEFAULT_ID").map { it.id })
    }
}
