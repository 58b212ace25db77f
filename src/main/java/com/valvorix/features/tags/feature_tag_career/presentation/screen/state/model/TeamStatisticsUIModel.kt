/*
 * Holds one team's statistics row: its name, the period of seasons, an icon string and string
 * values, plus expanded, selected and highlighted flags.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

import com.valvorix.common.common_models.domain.ListItem

class TeamStatisticsUIModel(
    id: String,
    val teamName: String,
    val seasonsPeriod: String,
    val teamIcon: String,
    val statisticValues: List<String>,
    val expanded: Boolean,
    val selected: Boolean,
    val highlighted: Boolean,
    val isAssistant: Boolean = false,
) : ListItem(id)
