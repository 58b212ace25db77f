/*
 * Serves the parts of the match screen through the ArticleSource interface, and its method names
 * follow that interface rather than the data. Each method runs one Apollo query with the id
 * argument it gets, whatever that parameter is called, and reads stat.football from the data. It
 * then hands statMatch, and usually the teams of statMatchLite, to a mapper for that part.
 * dataOrThrow makes a response without data throw Apollo's exception, and a missing statMatch
 * throws EmptyServerDataException. No method catches, so both kinds reach the caller. Only the
 * home tab query sends a language.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.match_new.MatchBroadcastData
import com.valvorix.common.common_models.domain.match_new.MatchData
import com.valvorix.common.common_models.domain.match_new.MatchHeaderData
import com.valvorix.common.common_models.domain.match_new.MatchSquadInfoModel
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsTabData
import com.valvorix.common.common_models.domain.match_new.MatchTableTabData
import com.valvorix.core.core_network.GetMatchBroadcastQuery
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery
import com.valvorix.core.core_network.GetMatchTableTabDataQuery
import com.valvorix.core.core_network.IdSourceData
import com.valvorix.core.core_network.MatchHomeTabDataQuery
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchBroadcastMapper
import com.valvorix.core.core_network.mapper.MatchDetailsMapper
import com.valvorix.core.core_network.mapper.MatchHeaderMapper
import com.valvorix.core.core_network.mapper.MatchHomeTabDataMapper
import com.valvorix.core.core_network.mapper.MatchInfoMapper
import com.valvorix.core.core_network.mapper.MatchStatisticsTabMapper
import com.valvorix.core.core_network.source.ArticleSource

/**
 * The match page's data, one query per part of the page: the header, and the home, statistics,
 * table, broadcast and squad tabs. Each load throws EmptyServerDataException when the server has
 * no such match.
 */
class MatchNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val matchHeaderMapper: MatchHeaderMapper,
    private val matchHomeTabDataMapper: MatchHomeTabDataMapper,
    private val matchStatisticsTabDataMapper: MatchStatisticsTabMapper,
    private val matchTableTabDataMapper: MatchInfoMapper,
    private val matchBroadcastTabDataMapper: MatchBroadcastMapper,
    private val matchSquadTabDataMapper: MatchDetailsMapper,
    private val localeMapper: LanguageMapper,
) : ArticleSource {

    /** The match header (teams, score, state, goals). */
    override suspend fun loadArticle(id: String): MatchHeaderData {
        // IdSourceData is the header query, and the id is sent unchanged.
        val football = apolloClient.query(IdSourceData(id = id)).execute().dataOrThrow().stat.football
        // The mapper decides emptiness here: it gets a statMatch that may be null, and its null
        // result becomes the exception. So unlike the tabs below, there is no statMatch check in
        // this method.
        return matchHeaderMapper.mapMatch(football.statMatch, football.statMatchLite?.matchTeams)
            ?: throw EmptyServerDataException(query = "GetMatchHeader")
    }

    /** The statistics tab. */
    override suspend fun loadArticleComments(requestModel: String): MatchStatisticsTabData {
        val football = apolloClient.query(GetMatchStatisticsTabDataQuery(id = requestModel))
            .execute().dataOrThrow().stat.football
        // statMatch is checked before mapping, so the mapper only sees a present match. The teams
        // may still be null.
        val statMatch = football.statMatch ?: throw EmptyServerDataException(query = "GetMatchStatisticsTabData")
        return matchStatisticsTabDataMapper.toMatch(statMatch, football.statMatchLite?.matchTeams)
    }

    /** The table tab of the match's season; [tag] is the locale the page reads. */
    override suspend fun loadArticleRelated(id: String, locale: String, tag: String): MatchTableTabData {
        // This query takes only the match id, so neither locale nor tag is sent.
        val football = apolloClient.query(GetMatchTableTabDataQuery(matchId = id)).execute().dataOrThrow().stat.football
        val statMatch = football.statMatch ?: throw EmptyServerDataException(query = "GetMatchTableTabData")
        // This mapper gets the whole statMatchLite, not only its teams as the other tabs do.
        return matchTableTabDataMapper.mapMatchStat(statMatch, football.statMatchLite)
    }

    /** The home tab; [tag] is the tournament the page was opened from. */
    override suspend fun loadArticleTags(id: String, locale: String, tag: String): MatchData {
        // The locale is sent twice, as an optional language and as a required language id. Both
        // are derived by localeMapper from the same locale code.
        val data = apolloClient.query(
            MatchHomeTabDataQuery(
                matchId = id,
                language = Optional.present(localeMapper.toLanguage(localeCode = locale)),
                languageID = localeMapper.toLanguageId(localeCode = locale),
            )
        ).execute().dataOrThrow()
        val statMatch = data.stat.football.statMatch ?: throw EmptyServerDataException(query = "MatchHomeTabData")
        // Only statMatch is required. The broadcast fragment may be null, and the mapper receives
        // it as it comes.
        return matchHomeTabDataMapper.mapMatch(
            statMatch = statMatch,
            broadcast = data.broadcastQueries.get?.broadcastFragment,
            feedMatchContent = data.feedQueries.feedMatchContent,
            statMatchLite = data.stat.football.statMatchLite,
        )
    }

    /** The broadcast tab: the match's state, its broadcast and its events. */
    override suspend fun loadArticleSummary(requestModel: String): MatchBroadcastData {
        // One query returns both the match and its broadcast.
        val data = apolloClient.query(GetMatchBroadcastQuery(matchId = requestModel)).execute().dataOrThrow()
        val statMatch = data.stat.football.statMatch ?: throw EmptyServerDataException(query = "GetMatchBroadcast")
        // Status and events come from the statMatch checked above. The broadcast may be null when
        // broadcastQueries.get is missing.
        return matchBroadcastTabDataMapper.mapMatchInfo(
            broadcast = data.broadcastQueries.get?.broadcastFragment,
            status = statMatch.matchStatus,
            events = statMatch.matchEvents,
            team = data.stat.football.statMatchLite?.matchTeams,
        )
    }

    /** The squad tab. */
    override suspend fun loadArticleByUrl(url: String, locale: String): MatchSquadInfoModel {
        val football = apolloClient.query(GetMatchSquadTabDataQuery(id = url)).execute().dataOrThrow().stat.football
        // As with the header, a null result from the mapper triggers the exception, not a null
        // statMatch.
        return matchSquadTabDataMapper.mapMatchDetails(football.statMatch, football.statMatchLite?.matchTeams)
            ?: throw EmptyServerDataException(query = "GetMatchSquadTabData")
    }
}
