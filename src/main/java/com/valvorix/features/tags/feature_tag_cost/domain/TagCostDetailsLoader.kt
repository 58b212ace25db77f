package com.valvorix.features.tags.feature_tag_cost.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.cost.TagCostPersonData

/**
 * Loads the cost tab data of a person by its stat id.
 */
interface TagCostDetailsLoader {
    suspend fun loadCostDetails(statId: String): Result2<TagCostPersonData>
}
