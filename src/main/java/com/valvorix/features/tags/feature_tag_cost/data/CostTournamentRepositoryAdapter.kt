/*
 * Adapts TagCostRepository to TagCostSummaryLoader; each loadCostSummary call hands statId
 * unchanged to getCostTournamentData and returns its result without further handling.
 */
package com.valvorix.features.tags.feature_tag_cost.data

import com.valvorix.features.tags.feature_tag_cost.domain.TagCostRepository
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostSummaryLoader

class CostTournamentRepositoryAdapter(private val repository: TagCostRepository) :
    TagCostSummaryLoader {

    override suspend fun loadCostSummary(statId: String) =
        repository.getCostTournamentData(statId)
}
