package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.common.common_models.domain.season.PlayerStatTournamentsAndSeasonsModel
import com.valvorix.common.common_models.domain.season.SeasonDataModel
import com.valvorix.common.common_models.domain.season.SeasonOfTournamentShortModel
import com.valvorix.common.common_models.domain.season.TeamSeasonItem
import com.valvorix.common.common_models.domain.season.TeamSeasonsAndTournamentsModel
import com.valvorix.core.core_network.GetMatchSeasonQuery
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery
import com.valvorix.core.core_network.GetTeamHomeSeasonAndTournamentQuery
import com.valvorix.core.core_network.GetTeamRosterYearsQuery
import com.valvorix.core.core_network.GetTeamSeasonsAndTournamentsQuery
import com.valvorix.core.core_network.GetTeamSeasonsQuery
import com.valvorix.core.core_network.GetTournamentSeasonsQuery
import com.valvorix.core.core_network.mapper.SeasonMapper
import com.valvorix.core.core_network.models.SeasonsRequest
import com.valvorix.core.core_network.source.ProfileUpdateSource

/**
 * Seasons of players, teams, tournaments and matches (the network component hands it out as
 * ProfileUpdateSource). A player without seasons data or a match without a season throws.
 */
class SeasonNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val seasonMapper: SeasonMapper,
) : ProfileUpdateSource {

    /** The player's tournaments with their seasons, and his home tournament's current stage. */
    override suspend fun loadProfileUpdates(requestModel: String): PlayerStatTournamentsAndSeasonsModel {
        val player = apolloClient.query(GetPlayerSeasonsForStatQuery(id = requestModel)).execute().data?.stat?.football?.statPlayer
        return seasonMapper.mapSeasonDetails(player) ?: throw EmptyServerDataException("GetPlayerSeasonsForStatQuery")
    }

    /** A team's seasons with their tournaments; a line-up request asks only for seasons with a roster. */
    override suspend fun updateProfile(requestModel: SeasonsRequest, requestHeader: String): List<SeasonDataModel>? {
        val team = apolloClient.query(
            GetTeamSeasonsQuery(
                id = requestModel.teamId,
                onlyHomeTournament = Optional.Absent,
                onlyWithRoster = Optional.present(requestModel.includeLineup),
                onlyWithPlayerSeasonStat = Optional.Absent,
                hasPlayed = Optional.Absent,
            )
        ).execute().data?.stat?.football?.statTeam
        return seasonMapper.mapPlayerGroups(team, canSelectPlayed = true)
    }

    /** The years a team has a roster for. */
    override suspend fun deleteProfile(requestModel: String): List<TeamSeasonItem>? {
        val team = apolloClient.query(GetTeamRosterYearsQuery(id = requestModel)).execute().data?.stat?.football?.statTeam
        return seasonMapper.mapTeamItems(team?.rosterYears)
    }

    /** A tournament's seasons (match days); requestModel and requestHeader both carry the tournament id. */
    override suspend fun updateProfileField(requestModel: String, requestHeader: String, text: String): List<NamedIdModel> {
        val tournament = apolloClient.query(GetTournamentSeasonsQuery(id = requestModel)).execute().data?.stat?.football?.statTournament
        return seasonMapper.mapMatchDays(tournament) ?: throw EmptyServerDataException("GetTournamentSeasonsQuery")
    }

    /** A team's seasons by name, each with its tournament stages, and its home tournament's current stage. */
    override suspend fun uploadProfileImage(requestModel: String, requestHeader: String): TeamSeasonsAndTournamentsModel? {
        val team = apolloClient.query(GetTeamSeasonsAndTournamentsQuery(id = requestModel)).execute().data?.stat?.football?.stat_team
        return seasonMapper.mapStageWithTeams(team)
    }

    /** The current stage of a team's home tournament. */
    override suspend fun loadProfileSettings(requestModel: String): SeasonOfTournamentShortModel? {
        val team = apolloClient.query(GetTeamHomeSeasonAndTournamentQuery(teamId = requestModel)).execute().data?.stat?.football?.statTeam
        return seasonMapper.mapCurrentStage(team?.homeTournamentAndSeasonFragment)
    }

    /** The id of a match's season. */
    override suspend fun loadProfileStats(requestModel: String): String {
        return apolloClient.query(GetMatchSeasonQuery(matchId = requestModel)).execute().data?.stat?.football?.statMatch?.season?.id
            ?: throw EmptyServerDataException("GetMatchSeasonQuery")
    }
}
