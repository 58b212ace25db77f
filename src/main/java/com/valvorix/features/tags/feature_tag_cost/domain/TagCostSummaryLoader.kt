package com.valvorix.features.tags.feature_tag_cost.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.cost.TagCostTournamentData

/**
 * Loads the cost tab data of a tournament by its stat id.
 */
interface TagCostSummaryLoader {
    suspend fun loadCostSummary(statId: String): Result2<TagCostTournamentData>
}
