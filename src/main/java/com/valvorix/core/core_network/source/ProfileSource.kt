package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.cost.TagCostTeamData

/** Cost data of a tag by its stat id: GetTagTeamCost (a team's market value tab). */
interface ProfileSource {
    suspend fun loadProfile(teamStatId: String): TagCostTeamData
}
