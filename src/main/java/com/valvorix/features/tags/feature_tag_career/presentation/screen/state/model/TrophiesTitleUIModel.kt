/*
 * The trophies heading row, holding a title and an indicator under a fixed ListItem id.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

import com.valvorix.common.common_models.domain.ListItem

internal data class TrophiesTitleUIModel(
    val title: String,
    val indicator: String,
) : ListItem("trophies_title_item_id")
