package com.valvorix.common.common_ui.presentation.ui_model.match_teaser

import com.valvorix.common.common_models.domain.ListItem

/** The ad teaser shown after the first tournament of a match list (from AdTeaserModel). */
data class MatchTeaserItem(
    override val id: String,
    val redirectUrl: String,
    val logoUrl: String,
    val backgroundColor: Int?,
    val textColor: Int?,
    val text: String,
    val teaserHorizontalMargin: Int = 0,
    val onClickAd: () -> Unit = {},
) : ListItem(id)
