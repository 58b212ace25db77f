/*
 * The trophies footer row, with a fixed ListItem id and text chunks of any type, nulls included.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

import com.valvorix.common.common_models.domain.ListItem

internal data class TrophiesFooterUIModel(
    val textChunks: List<Any?>,
) : ListItem("trophies_footer_item_id")
