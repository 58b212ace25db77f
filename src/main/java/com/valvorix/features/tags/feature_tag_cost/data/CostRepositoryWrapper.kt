/*
 * Implements TagCostMarker around a TagCostRepository given at construction, declaring no further
 * members.
 */
package com.valvorix.features.tags.feature_tag_cost.data

import com.valvorix.features.tags.feature_tag_cost.domain.TagCostMarker
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostRepository

class CostRepositoryWrapper(
    private val costRepository: TagCostRepository
) : TagCostMarker
