/*
 * A single row of the trophies list, keyed by the id it passes to ListItem, with every value
 * preformatted as a string.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

import com.valvorix.common.common_models.domain.ListItem

internal data class TrophiesByTournamentUIModel(
    override val id: String,
    val tournamentName: String,
    val seasons: String,
    val trophiesNumber: String,
) : ListItem(id)
