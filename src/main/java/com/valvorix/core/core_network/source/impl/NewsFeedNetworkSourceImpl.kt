/*
 * Loads the news feeds through several Apollo query shapes and turns each result into a
 * FeedResponse with the shared toFeed. toFeed maps the news items and reads hasNextPage from the
 * feed's pagination info. The inputs are translated the same way everywhere: sports become ids and
 * locale becomes an optional language. presentIfNotNull leaves null values out of the request.
 * Each call uses dataOrThrow, so a response without data throws. Two methods add data beside the
 * feed by copy: the sport list and a team's last results.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.FootballNewsFeedQuery
import com.valvorix.core.core_network.FootballTeamTagNewsFeedQuery
import com.valvorix.core.core_network.MultipleTagNewsFeedQuery
import com.valvorix.core.core_network.NewsAndSportsQuery
import com.valvorix.core.core_network.NewsFeedQuery
import com.valvorix.core.core_network.fragment.NewsMainFeedFragment
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.SportsMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.models.FeedResponse
import com.valvorix.core.core_network.models.news.NewsIntent
import com.valvorix.core.core_network.source.NewsFeedSource
import com.valvorix.core.core_network.type.DocumentStatus
import com.valvorix.core.core_network.type.NewsFeedInput
import com.valvorix.core.core_network.type.OffsetPageInput
import com.valvorix.core.core_network.type.PaginationInput
import com.valvorix.core.core_network.type.StatResult
import com.valvorix.core.core_network.type.TagIDsInput
import com.valvorix.core.core_network.type.TagIdType

/**
 * The news feeds. The Result2 members turn any failure of the request or the mapping into
 * Result2.Error; loadNewsFeedPage and submitNews let it reach the caller's result handler.
 * The app keeps no Apollo cache, so useCache changes nothing.
 */
class NewsFeedNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val newsMapper: NewsMapper,
    private val sportsMapper: SportsMapper,
    private val localeMapper: LanguageMapper,
    private val tagsMapper: TagMapper,
    private val paginationMapper: PaginationMapper,
) : NewsFeedSource {

    /**
     * isFiltered and useCache do not enter the query. isMain and isMainInSection are sent only
     * when non-null, so a null leaves that argument out.
     */
    override suspend fun loadNewsFeed(
        sports: List<String>?,
        tagId: String?,
        locale: String,
        pageSize: Int,
        pageNumber: Int,
        isFiltered: Boolean,
        useCache: Boolean,
        isMain: Boolean?,
        isMainInSection: Boolean?,
    ): Result2<FeedResponse> = try {
        // toNullableTagInput takes the nullable tagId, so a null tag adds no tag argument.
        val feed = apolloClient.query(
            NewsFeedQuery(
                pageNumber = pageNumber,
                pageSize = pageSize,
                sport = Optional.presentIfNotNull(sportsMapper.toSportIds(sports)),
                tagId = Optional.presentIfNotNull(tagsMapper.toNullableTagInput(tagId)),
                language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(locale)),
                isMain = Optional.presentIfNotNull(isMain),
                isMainInSection = Optional.presentIfNotNull(isMainInSection),
            ),
        ).execute().dataOrThrow().newsQueries.feed.newsMainFeedFragment
        Result2.Success(toFeed(feed))
    } catch (e: Exception) {
        Result2.Error(error = e)
    }

    /**
     * Uses the same paging and flags as loadNewsFeed but no tag. NewsAndSportsQuery also returns
     * the sport list.
     */
    override suspend fun loadFilteredNewsFeed(
        sports: List<String>?,
        locale: String,
        pageSize: Int,
        pageNumber: Int,
        isFiltered: Boolean,
        useCache: Boolean,
        isMain: Boolean?,
        isMainInSection: Boolean?,
    ): Result2<FeedResponse> = try {
        val data = apolloClient.query(
            NewsAndSportsQuery(
                pageNumber = pageNumber,
                pageSize = pageSize,
                sport = Optional.presentIfNotNull(sportsMapper.toSportIds(sports)),
                language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(locale)),
                isMain = Optional.presentIfNotNull(isMain),
                isMainInSection = Optional.presentIfNotNull(isMainInSection),
            ),
        ).execute().dataOrThrow()
        // sports is filled by copy after toFeed, so the news part is mapped exactly as in
        // loadNewsFeed.
        Result2.Success(
            toFeed(data.newsQueries.feed.newsMainFeedFragment)
                .copy(sports = sportsMapper.toSports(data.sports.sportsFragment.sportList)),
        )
    } catch (e: Exception) {
        Result2.Error(error = e)
    }

    /** A team's news (first page only) with the team's last five results. */
    override suspend fun loadNewsItem(tagId: String, locale: String, pageSize: Int, teamId: String): Result2<FeedResponse> = try {
        // The tag is required here: toTagInput gets a non-null id. No page number is sent.
        val data = apolloClient.query(
            FootballTeamTagNewsFeedQuery(
                teamId = teamId,
                pageSize = pageSize,
                tagId = tagsMapper.toTagInput(tagId),
                language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(locale)),
            ),
        ).execute().dataOrThrow()
        // lastFive keeps the server's order, and a missing last_five gives an empty list.
        Result2.Success(
            toFeed(data.news.feed.newsMainFeedFragment).copy(
                lastFive = data.stat.football.last_five?.lastFive.orEmpty().mapNotNull {
                    // Null entries and any result other than WIN, DRAW or LOSE are dropped by
                    // mapNotNull, so the list can be shorter than the server's. Example: WIN,
                    // null, DRAW, LOSE, WIN gives WIN, DRAW, LOSE, WIN.
                    when (it?.result) {
                        StatResult.WIN -> MatchResultState.WIN
                        StatResult.DRAW -> MatchResultState.DRAW
                        StatResult.LOSE -> MatchResultState.LOSE
                        else -> null
                    }
                },
            ),
        )
    } catch (e: Exception) {
        Result2.Error(error = e)
    }

    /**
     * settings is read only as the locale. There is no try here, so a failed request or a response
     * without data throws to the caller.
     */
    override suspend fun loadNewsFeedPage(settings: String, size: Int, pageNumber: Int): FeedResponse =
        toFeed(
            apolloClient.query(
                FootballNewsFeedQuery(
                    pageNumber = pageNumber,
                    pageSize = size,
                    language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(settings)),
                ),
            ).execute().dataOrThrow().newsQueries.feed.newsMainFeedFragment,
        )

    /**
     * Builds NewsFeedInput by hand. It asks only for published documents, uses the intent's tag
     * ids as TAG ids, and pages by number from the intent's page number and page size.
     */
    override suspend fun submitNews(intent: NewsIntent, settings: String): FeedResponse =
        toFeed(
            apolloClient.query(
                MultipleTagNewsFeedQuery(
                    NewsFeedInput(
                        status = Optional.present(DocumentStatus.PUBLISHED),
                        tag = Optional.present(TagIDsInput(ids = intent.tagIds, idType = TagIdType.TAG)),
                        language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(settings)),
                        pagination = Optional.present(
                            PaginationInput(byPage = Optional.present(OffsetPageInput(page = intent.pageNumber, pageSize = intent.pageSize))),
                        ),
                    ),
                ),
            ).execute().dataOrThrow().newsQueries.feed.newsMainFeedFragment,
        )

    /**
     * Fields not passed here keep FeedResponse's defaults. Callers that need sports or lastFive
     * add them by copy.
     */
    private fun toFeed(feed: NewsMainFeedFragment) = FeedResponse(
        news = newsMapper.mapNewsList(feed.items),
        hasNextPage = paginationMapper.hasNextPage(feed.paginationInfo.paginationInfoFragment),
    )
}
