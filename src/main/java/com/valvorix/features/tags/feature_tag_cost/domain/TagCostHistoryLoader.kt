package com.valvorix.features.tags.feature_tag_cost.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.cost.TagCostTeamData

/**
 * Loads the cost tab data of a team by its stat id.
 */
interface TagCostHistoryLoader {
    suspend fun loadCostHistory(statId: String): Result2<TagCostTeamData>
}
