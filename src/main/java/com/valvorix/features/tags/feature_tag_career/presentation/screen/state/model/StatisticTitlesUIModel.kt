/*
 * Header row that holds a title and the list of statistic column titles.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

import com.valvorix.common.common_models.domain.ListItem

class StatisticTitlesUIModel(
    id: String,
    val title: String,
    val statisticTitles: List<String>
) : ListItem(id)
