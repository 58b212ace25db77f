/*
 * Groups several insight cards into one list row, which ListItem identifies by id.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model

import com.valvorix.common.common_models.domain.ListItem

data class PersonCostInsightsWidgetUIModel(
    override val id: String,
    val items: List<PersonCostInsightsItemUIModel>,
) : ListItem(id = id)
