/*
 * Carries a whole cost chart as one list entry, with header and footer texts, its items, a locked
 * flag and an analytics key.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.common.model

import com.valvorix.common.common_models.domain.ListItem

/**
 * The id is forwarded to ListItem, so the base class and this model share one identifier.
 */
internal data class CostChartUIModel(
    override val id: String,
    val title: String,
    val subtitle: String,
    val footerText: String,
    val items: List<CostChartItemUIModel>,
    val lockedData: Boolean,
    val analyticsKey: String
) : ListItem(id = id)
