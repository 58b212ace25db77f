package com.valvorix.features.tags.feature_tag_cost.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.cost.TagCostPersonData
import com.valvorix.common.common_models.domain.cost.TagCostTeamData
import com.valvorix.common.common_models.domain.cost.TagCostTournamentData

/**
 * The cost data of a person, a team or a tournament, each loaded by its stat id.
 */
interface TagCostRepository {
    suspend fun getCostPersonData(personStatId: String): Result2<TagCostPersonData>

    suspend fun getCostTeamData(teamStatId: String): Result2<TagCostTeamData>

    suspend fun getCostTournamentData(tournamentStatId: String): Result2<TagCostTournamentData>
}
