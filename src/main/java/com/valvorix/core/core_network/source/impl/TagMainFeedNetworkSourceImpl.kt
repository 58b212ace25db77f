package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.core.core_network.TagsMainFeedFirstLoadQuery
import com.valvorix.core.core_network.mapper.KeyStatisticsPositionsMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.core.core_network.mapper.MixedContentMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PlayerStatsMapper
import com.valvorix.core.core_network.mapper.StatisticsMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.mapper.TeaserMatchesMapper
import com.valvorix.core.core_network.models.FeedResponse
import com.valvorix.core.core_network.source.TournamentDataSource

/**
 * A tag's main feed over TagsMainFeedFirstLoadQuery: news and posts mixed in the server's order
 * (items of another type are dropped). The match, statistics and teammates mappers it is built
 * with serve the feed's widgets, which no repository asks for yet.
 */
@Suppress("LongParameterList")
class TagMainFeedNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val mixedContentMapper: MixedContentMapper,
    private val teaserMatchesMapper: TeaserMatchesMapper,
    private val localeMapper: LanguageMapper,
    private val paginationMapper: PaginationMapper,
    private val tagsMapper: TagMapper,
    private val matchHelperMapper: MatchHelperMapper,
    private val keyStatisticsMapper: PlayerStatsMapper,
    private val topPlayersStatsMapper: StatisticsMapper,
    private val teammatesMapper: KeyStatisticsPositionsMapper,
) : TournamentDataSource {

    override suspend fun loadTagMainFeed(tagId: String, locale: String, pageSize: Int, pageNumber: Int): FeedResponse {
        val feed = apolloClient.query(
            TagsMainFeedFirstLoadQuery(
                tagId = tagsMapper.toTagInput(tagId),
                language = localeMapper.toLanguage(locale),
                pageSize = pageSize,
                pageNumber = pageNumber,
            ),
        ).execute().dataOrThrow().feedPAL.feedPAL
        return FeedResponse(
            news = feed?.items.orEmpty().mapNotNull { mixedContentMapper.mapFeedItem(it.newsContentFeedFragment, it.postContentFeedFragment) },
            hasNextPage = paginationMapper.hasNextPage(feed?.paginationInfo?.paginationInfoFragment),
        )
    }
}
