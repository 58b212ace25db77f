/*
 * A list row that holds only an id and a title string, with no other state.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

data class MatchContentFeedTitleUIModel(
    override val id: String,
    val title: String,
) : ListItem(id)
