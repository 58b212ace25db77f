/*
 * Loads match teasers and a match's short info through the PostSource interface, whose method
 * names do not describe these queries. Each teaser method queries one owner's teaser block: a
 * team, a player's current club or a tournament's current season. It then joins that block's last,
 * current and next fields into one list and maps every entry. No method calls dataOrThrow. Each
 * nullable step is walked with safe calls, and a null at any step throws the exception.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.match.ShortTeaserMatchModel
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_models.domain.match_new.Match
import com.valvorix.core.core_network.GetMatchShortInfoQuery
import com.valvorix.core.core_network.GetPlayerTeaserMatchesQuery
import com.valvorix.core.core_network.GetPopularTeaserMatchesQuery
import com.valvorix.core.core_network.GetTeamShortTeaserMatchesQuery
import com.valvorix.core.core_network.GetTeamTeaserMatchesQuery
import com.valvorix.core.core_network.GetTournamentTeaserMatchesQuery
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchMapper
import com.valvorix.core.core_network.mapper.TeaserMatchesMapper
import com.valvorix.core.core_network.source.PostSource

/**
 * Match teasers and a match's short info. A teaser list is the last matches, then the current
 * one, then the next ones, in the server's order. The teaser queries take no language, so the
 * locale arguments are not sent. A response without its team, player club, tournament season or
 * match throws an EmptyServerDataException named after the query.
 */
class MatchesNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val localeMapper: LanguageMapper,
    private val teaserMatchesMapper: TeaserMatchesMapper,
    private val matchShortInfoMapper: MatchMapper,
) : PostSource {

    /** A team's teasers. */
    override suspend fun loadPost(id: String, locale: String): List<TeaserMatchModel> {
        // A missing team, a missing teaser or missing data all end in the same exception.
        val teaser = apolloClient.query(GetTeamTeaserMatchesQuery(teamId = id)).execute()
            .data?.stat?.football?.statTeam?.teaser ?: throw EmptyServerDataException("GetTeamTeaserMatchesQuery")
        // Null entries inside last and next are dropped rather than failing the list. Example: two
        // last matches, one current match and three next matches give six teasers, with the
        // current one at index 2. With no current match, the next matches follow the last ones
        // directly.
        return (teaser.last.orEmpty().mapNotNull { it?.matchShortDataFragment } +
            listOfNotNull(teaser.current?.matchShortDataFragment) +
            teaser.next.orEmpty().mapNotNull { it?.matchShortDataFragment })
            .map(teaserMatchesMapper::toTeaserMatch)
    }

    /** The popular matches. */
    override suspend fun loadPostComments(requestModel: String): List<ShortTeaserMatchModel> {
        // The count is fixed at POPULAR_MATCHES_COUNT, and requestModel does not enter the query.
        val matches = apolloClient.query(GetPopularTeaserMatchesQuery(teaserMatchesCount = POPULAR_MATCHES_COUNT))
            .execute().data?.teaserQueries?.popularMatches
            ?: throw EmptyServerDataException("GetPopularTeaserMatchesQuery")
        // The popular list has no nullable entries, so each one is mapped directly.
        return matches.map { teaserMatchesMapper.toShortTeaserMatch(it.matchShortTeaserDataFragment) }
    }

    /** A match's state and tabs, by its id. */
    override suspend fun loadPostLikes(requestModel: String): Match {
        // Optional.Absent leaves source out of the request variables altogether.
        val match = apolloClient.query(GetMatchShortInfoQuery(matchId = requestModel, source = Optional.Absent)).execute()
            .data?.stat?.football?.statMatch ?: throw EmptyServerDataException("GetMatchShortInfoQuery")
        return matchShortInfoMapper.map(match)
    }

    /** The teasers of a player's current club. */
    override suspend fun deletePost(id: String, requestModel: String): List<TeaserMatchModel> {
        // A player without a current club gives the same exception as an unknown player.
        val teaser = apolloClient.query(GetPlayerTeaserMatchesQuery(playerId = id)).execute()
            .data?.stat?.football?.statPlayer?.currentClub?.teaser
            ?: throw EmptyServerDataException("GetPlayerTeaserMatchesQuery")
        // The order is last, then current, then next, with null entries dropped.
        return (teaser.last.orEmpty().mapNotNull { it?.matchShortDataFragment } +
            listOfNotNull(teaser.current?.matchShortDataFragment) +
            teaser.next.orEmpty().mapNotNull { it?.matchShortDataFragment })
            .map(teaserMatchesMapper::toTeaserMatch)
    }

    /** A team's short teasers. */
    override suspend fun updatePost(text: String, requestModel: String): List<ShortTeaserMatchModel> {
        // The short variant uses the short-teaser fragment for all three fields and maps them with
        // toShortTeaserMatch.
        val teaser = apolloClient.query(GetTeamShortTeaserMatchesQuery(teamId = text)).execute()
            .data?.stat?.football?.statTeam?.teaser
            ?: throw EmptyServerDataException("GetTeamShortTeaserMatchesQuery")
        return (teaser.last.orEmpty().mapNotNull { it?.matchShortTeaserDataFragment } +
            listOfNotNull(teaser.current?.matchShortTeaserDataFragment) +
            teaser.next.orEmpty().mapNotNull { it?.matchShortTeaserDataFragment })
            .map(teaserMatchesMapper::toShortTeaserMatch)
    }

    /** A tournament's teasers, from its current season. */
    override suspend fun reportPost(requestModel: String, requestHeader: String): List<TeaserMatchModel> {
        val teaser = apolloClient.query(GetTournamentTeaserMatchesQuery(tournamentId = requestModel)).execute()
            .data?.stat?.football?.statTournament?.currentSeason?.teaser
            ?: throw EmptyServerDataException("GetTournamentTeaserMatchesQuery")
        // Here current is a list and the entries are not nullable, so map is used instead of
        // mapNotNull, and every current match is kept in order.
        return (teaser.last.orEmpty().map { it.matchShortDataFragment } +
            teaser.current.orEmpty().map { it.matchShortDataFragment } +
            teaser.next.orEmpty().map { it.matchShortDataFragment })
            .map(teaserMatchesMapper::toTeaserMatch)
    }

    private companion object {
        /**
         * Ten popular matches are requested on every call.
         */
        const val POPULAR_MATCHES_COUNT = 10
    }
}
