/*
 * Holds a per-team trophies row with the team name, its icon, an expanded flag and the trophy
 * count as a string.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

import com.valvorix.common.common_models.domain.ListItem

data class TrophiesByTeamUIModel(
    override val id: String,
    val teamName: String,
    val teamIcon: String,
    val expanded: Boolean,
    val trophiesNumber: String
) : ListItem(id)
