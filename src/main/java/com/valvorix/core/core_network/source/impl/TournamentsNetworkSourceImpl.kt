/*
 * Loads tournament lists and tournament widgets. Each method runs one query and passes one branch
 * of the response to one of its mappers. Wherever a query takes a language, countryId is converted
 * by LanguageMapper. The short list, recommendations and participants throw
 * EmptyServerDataException on a missing branch. Top tournaments and top players instead pass an
 * empty list or a null season on to their mappers.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.GetShortTournamentListByCountryIdQuery
import com.valvorix.core.core_network.GetTournamentParticipantsQuery
import com.valvorix.core.core_network.GetTournamentTopPlayersStatsQuery
import com.valvorix.core.core_network.GetTransfersWidgetTopTournamentsQuery
import com.valvorix.core.core_network.GetTournamentsRecommendationsQuery
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.StatisticsMapper
import com.valvorix.core.core_network.mapper.TournamentMapper
import com.valvorix.core.core_network.mapper.TournamentTransfersMapper
import com.valvorix.core.core_network.mapper.TransfersTournamentMapper
import com.valvorix.core.core_network.source.TransferSource

/**
 * The tournaments lists. The callers pass the app's locale code as countryId; it picks the
 * language of the titles. A response without the country or the recommendations throws.
 */
class TournamentsNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val tournamentsMapper: TournamentMapper,
    private val tournamentParticipantsMapper: TransfersTournamentMapper,
    private val topTournamentsForTransfersMapper: TournamentTransfersMapper,
    private val localeMapper: LanguageMapper,
    private val topPlayersStatsMapper: StatisticsMapper,
) : TransferSource {

    /**
     * The return type is inferred from the mapper through run, so changing a mapper's return type
     * changes this override and must still match TransferSource; the same holds for the other
     * methods.
     */
    override suspend fun loadTransfers(id: String, countryId: String) = run {
        // id goes to the query unchanged, while countryId only sets the language.
        val response = apolloClient.query(
            GetShortTournamentListByCountryIdQuery(id = id, language = localeMapper.toLanguage(countryId))
        ).execute()
        val tournaments = response.data?.stat?.football?.statCountry?.tournamentsShortList
            ?: throw EmptyServerDataException("GetShortTournamentListByCountryIdQuery")
        tournamentsMapper.mapTournaments(tournaments)
    }

    /**
     * countryId is used only for the language; this query takes no id at all.
     */
    override suspend fun loadTransferById(countryId: String) = run {
        val response = apolloClient.query(
            GetTournamentsRecommendationsQuery(language = localeMapper.toLanguage(countryId))
        ).execute()
        val recommendations = response.data?.tagQueries?.recommendationList
            ?: throw EmptyServerDataException("GetTournamentsRecommendationsQuery")
        tournamentsMapper.mapRecommendations(recommendations)
    }

    /**
     * Participants are fetched without a language, and a null stat tournament throws before
     * mapping.
     */
    override suspend fun loadTournamentParticipants(tournamentId: String) = run {
        val tournament = apolloClient.query(GetTournamentParticipantsQuery(id = tournamentId)).execute()
            .data?.stat?.football?.statTournament
            ?: throw EmptyServerDataException("GetTournamentParticipantsQuery")
        tournamentParticipantsMapper.mapTournamentTransfers(tournament)
    }

    /**
     * A missing response or topLeagues list becomes an empty list, so this call never throws
     * EmptyServerDataException itself.
     */
    override suspend fun loadTopTournamentsForTransfers() =
        topTournamentsForTransfersMapper.mapTournaments(
            apolloClient.query(GetTransfersWidgetTopTournamentsQuery()).execute().data?.stat?.football?.topLeagues.orEmpty()
        )

    /**
     * currentSeason may be null and reaches mapTeamStatistics as is.
     */
    override suspend fun loadTournamentTopPlayersStats(tournamentId: String) =
        topPlayersStatsMapper.mapTeamStatistics(
            apolloClient.query(GetTournamentTopPlayersStatsQuery(tournamentId = tournamentId)).execute()
                .data?.stat?.football?.statTournament?.currentSeason
        )
}
