/*
 * Holds one tournament's statistic values as strings, with its icon and the id of the season the
 * row belongs to.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

import com.valvorix.common.common_models.domain.ListItem

class TournamentStatisticsUIModel(
    id: String,
    val tournamentName: String,
    val tournamentIcon: String,
    val statisticValues: List<String>,
    val seasonId: String
) : ListItem(id)
