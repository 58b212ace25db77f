/*
 * Adapts TagCostRepository to TagCostDetailsLoader: each loadCostDetails call forwards its statId
 * unchanged to getCostPersonData and returns that result as is.
 */
package com.valvorix.features.tags.feature_tag_cost.data

import com.valvorix.features.tags.feature_tag_cost.domain.TagCostDetailsLoader
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostRepository

class CostPersonRepositoryAdapter(private val repository: TagCostRepository) :
    TagCostDetailsLoader {
    override suspend fun loadCostDetails(statId: String) =
        repository.getCostPersonData(statId)
}
