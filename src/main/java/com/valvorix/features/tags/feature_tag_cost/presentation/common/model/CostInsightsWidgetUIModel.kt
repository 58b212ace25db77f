/*
 * Wraps insights items as one list entry whose id is forwarded to ListItem.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.common.model

import com.valvorix.common.common_models.domain.ListItem

internal data class CostInsightsWidgetUIModel(
    override val id: String,
    val items: List<CostInsightsItemUIModel>
) : ListItem(id = id)
