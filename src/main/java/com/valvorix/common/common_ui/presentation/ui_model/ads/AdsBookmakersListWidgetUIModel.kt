/*
 * List item wrapping several bookmaker ads, with its id built from theirs.
 */
package com.valvorix.common.common_ui.presentation.ui_model.ads

import com.valvorix.common.common_models.domain.ListItem

data class AdsBookmakersListWidgetUIModel(
    val bookmakers: List<AdsBookmakerWidgetUIModel>
) : ListItem(
    bookmakers.joinToString { bookmaker ->
        bookmaker.id
    }
)
