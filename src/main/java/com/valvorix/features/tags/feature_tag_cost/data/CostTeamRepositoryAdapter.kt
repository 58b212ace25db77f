/*
 * Adapts TagCostRepository to TagCostHistoryLoader: loadCostHistory passes its statId unchanged to
 * getCostTeamData and returns that call's result directly.
 */
package com.valvorix.features.tags.feature_tag_cost.data

import com.valvorix.features.tags.feature_tag_cost.domain.TagCostHistoryLoader
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostRepository

class CostTeamRepositoryAdapter(private val costRepository: TagCostRepository) :
    TagCostHistoryLoader {
    override suspend fun loadCostHistory(statId: String) =
        costRepository.getCostTeamData(statId)
}
