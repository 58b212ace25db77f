/*
 * Holds one season's statistic values, already formatted as strings, with highlight and expand
 * flags. It is not a data class, so it has no generated copy().
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

import com.valvorix.common.common_models.domain.ListItem

class SeasonStatisticsUIModel(
    id: String,
    val seasonName: String,
    val statisticValues: List<String>,
    val highlighted: Boolean,
    val expanded: Boolean
) : ListItem(id)
