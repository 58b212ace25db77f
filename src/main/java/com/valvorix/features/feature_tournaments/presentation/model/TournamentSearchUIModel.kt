/*
 * A list row holding the search field's current text, plus its ListItem id.
 */
package com.valvorix.features.feature_tournaments.presentation.model

import com.valvorix.common.common_models.domain.ListItem

data class TournamentSearchUIModel(
    override val id: String,
    val inputText: String
) : ListItem(id)
