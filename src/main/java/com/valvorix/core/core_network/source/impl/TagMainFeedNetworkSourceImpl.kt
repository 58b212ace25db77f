/*
 * Backs a tag's main feed and a person tag's widgets with four independent queries, each read
 * through dataOrThrow, so a response without data throws. Nulls deeper in the stat tree fall back
 * to empty values. loadTagMainFeed turns the tag id and locale into query inputs through TagMapper
 * and LanguageMapper. It then maps each item by its news and post fragments. loadPersonData yields
 * a team id and season name, the same kinds of values that loadPersonStatistic and loadTeammates
 * take as parameters.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.player.PlayerKeyStatisticModel
import com.valvorix.common.common_models.domain.player.PlayerModel
import com.valvorix.common.common_models.domain.player.PlayerWithKeyStatModel
import com.valvorix.core.core_network.GetCurrentClubSeasonsNameAndTeamIdQuery
import com.valvorix.core.core_network.GetPlayerKeyStatisticsBySeasonQuery
import com.valvorix.core.core_network.GetTeammatesQuery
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
 * (items of another type are dropped), and a person tag's widgets: the player's club season, key
 * statistic and teammates. The match and top players mappers it is built with serve widgets that
 * no repository asks for yet.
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

    /**
     * No paging state is kept here: pageSize and pageNumber go to the query unchanged, and the
     * caller tracks which page comes next.
     */
    override suspend fun loadTagMainFeed(tagId: String, locale: String, pageSize: Int, pageNumber: Int): FeedResponse {
        val feed = apolloClient.query(
            TagsMainFeedFirstLoadQuery(
                tagId = tagsMapper.toTagInput(tagId),
                language = localeMapper.toLanguage(locale),
                pageSize = pageSize,
                pageNumber = pageNumber,
            ),
        ).execute().dataOrThrow().feedPAL.feedPAL
        // A null feed gives an empty news list. Items for which mapFeedItem returns null are
        // removed, so a page can hold fewer news than pageSize while hasNextPage is still true.
        return FeedResponse(
            news = feed?.items.orEmpty().mapNotNull { mixedContentMapper.mapFeedItem(it.newsContentFeedFragment, it.postContentFeedFragment) },
            hasNextPage = paginationMapper.hasNextPage(feed?.paginationInfo?.paginationInfoFragment),
        )
    }

    /**
     * A player without a current club still gets a model, with teamId and seasonName as empty
     * strings, so an empty teamId stands for no club.
     */
    override suspend fun loadPersonData(playerId: String): PlayerModel {
        val club = apolloClient.query(GetCurrentClubSeasonsNameAndTeamIdQuery(playerId))
            .execute().dataOrThrow().stat.football.statPlayer?.currentClub
        return PlayerModel(
            id = playerId,
            teamId = club?.id.orEmpty(),
            seasonName = club?.homeTournamentTeamSeasonRaw?.name.orEmpty(),
        )
    }

    /**
     * seasonName both selects the season in the query and is handed to the mapper. A null player
     * reaches mapPlayerStats as a null fragment.
     */
    override suspend fun loadPersonStatistic(playerId: String, seasonName: String): PlayerKeyStatisticModel {
        val player = apolloClient.query(GetPlayerKeyStatisticsBySeasonQuery(playerId, seasonName))
            .execute().dataOrThrow().stat.football.statPlayer
        return keyStatisticsMapper.mapPlayerStats(player?.fragment, seasonName)
    }

    /**
     * Example: teamId "t1" with home team "t1" takes the home line-up. If teamId equals neither
     * side, or the match is null, the list is empty. If both sides carry the same id, home wins.
     */
    override suspend fun loadTeammates(playerId: String, teamId: String, seasonName: String): List<PlayerWithKeyStatModel> {
        // Takes the first match of the first season that has one: null seasons and seasons with an
        // empty or null match list are skipped, and no such season gives a null match.
        val match = apolloClient.query(GetTeammatesQuery(playerId, teamId, seasonName))
            .execute().dataOrThrow().stat.football.statPlayer?.currentClub?.homeTournament?.seasons.orEmpty()
            .firstNotNullOfOrNull { it?.pageListMatches?.list?.firstOrNull() }
        // The line-up of the player's own side of that match.
        val lineup = when (teamId) {
            // On the home side the entries and their fragments are nullable, and mapNotNull drops
            // both kinds; the away branch maps every entry directly.
            match?.home?.team?.id -> match?.home?.lineup.orEmpty().mapNotNull { it?.teammatesDataFragment }
            match?.away?.team?.id -> match?.away?.lineup.orEmpty().map { it.teammatesDataFragment }
            else -> emptyList()
        }
        // Entries whose player info is null stay in the list, because a null id never equals
        // playerId; only the player himself is filtered out.
        return teammatesMapper.mapTeammates(lineup.filter { it.playerInfo?.tagPlayerRecommendationInfoFragment?.id != playerId }, seasonName)
    }
}
