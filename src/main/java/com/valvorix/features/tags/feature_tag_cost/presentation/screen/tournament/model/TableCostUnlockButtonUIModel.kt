/*
 * A list item for the unlock button that keeps its analytics key private.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model

import com.valvorix.common.common_models.domain.ListItem

data class TableCostUnlockButtonUIModel(
    override val id: String,
    private val analyticsKey: String
) : ListItem(id) {
    /**
     * The only way for other code to read the analytics key.
     */
    fun getAnalyticsKey(): String = analyticsKey
}
