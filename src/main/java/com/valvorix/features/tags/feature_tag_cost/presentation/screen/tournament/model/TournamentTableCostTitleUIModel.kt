/*
 * A list item carrying a title and a subtitle, identified by its id.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model

import com.valvorix.common.common_models.domain.ListItem

data class TournamentTableCostTitleUIModel(
    override val id: String,
    val title: String,
    val subtitle: String,
) : ListItem(id)
