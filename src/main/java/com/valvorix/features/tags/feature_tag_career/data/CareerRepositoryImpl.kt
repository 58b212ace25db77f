/*
 * Loads three kinds of player data from a TeamSource and maps each into domain models with
 * CareerDataMapper. Each method calls one source method, casts the result to a query's StatPlayer
 * type and maps it, all inside resultHandler.catchingResult. The mapper defaults to a new
 * CareerDataMapper when none is passed in.
 */
package com.valvorix.features.tags.feature_tag_career.data

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.career.CareerDataModel
import com.valvorix.common.common_models.domain.player.PlayerInjuryData
import com.valvorix.common.common_models.domain.player.PlayerPositionsData
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.GetPlayerInjuriesQuery
import com.valvorix.core.core_network.GetPlayerPositionsQuery
import com.valvorix.core.core_network.GetPlayersCareerQuery
import com.valvorix.core.core_network.source.TeamSource
import com.valvorix.features.tags.feature_tag_career.data.mapper.CareerDataMapper
import com.valvorix.features.tags.feature_tag_career.domain.repository.CareerRepository

/**
 * The career tab's loads over the network source (TagCareerNetworkSourceImpl), each caught into a
 * Result2: injuries, positions and the career in the given language.
 */
class CareerRepositoryImpl(
    private val networkSource: TeamSource,
    private val resultHandler: ResultHandler,
    private val mapper: CareerDataMapper = CareerDataMapper(),
) : CareerRepository {

    override suspend fun loadCareerHistory(tagId: String): Result2<List<PlayerInjuryData>> =
        resultHandler.catchingResult {
            // Reads through loadTeamSquad. A result of any other type makes the cast throw
            // ClassCastException inside the catchingResult block.
            mapper.toInjuries(networkSource.loadTeamSquad(tagId) as GetPlayerInjuriesQuery.StatPlayer)
        }

    override suspend fun loadTransferHistory(tagId: String): Result2<PlayerPositionsData> =
        resultHandler.catchingResult {
            mapper.toPositions(networkSource.loadTeam(tagId) as GetPlayerPositionsQuery.StatPlayer)
        }

    /**
     * tagId and seasonId go to loadTeamMatches unchanged, and the result is cast to
     * GetPlayersCareerQuery.StatPlayer before mapping.
     */
    override suspend fun loadSeasonStats(tagId: String, seasonId: String): Result2<CareerDataModel> =
        resultHandler.catchingResult {
            mapper.toCareer(networkSource.loadTeamMatches(tagId, seasonId) as GetPlayersCareerQuery.StatPlayer)
        }
}
