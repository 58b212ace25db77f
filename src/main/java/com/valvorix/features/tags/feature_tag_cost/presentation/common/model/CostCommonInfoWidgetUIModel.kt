/*
 * Groups common info items into one list entry whose id is passed to ListItem.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.common.model

import com.valvorix.common.common_models.domain.ListItem

internal data class CostCommonInfoWidgetUIModel(
    override val id: String,
    val items: List<CostCommonInfoItemUIModel>
) : ListItem(id = id)
