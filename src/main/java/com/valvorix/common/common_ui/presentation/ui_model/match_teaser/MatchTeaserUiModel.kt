package com.valvorix.common.common_ui.presentation.ui_model.match_teaser

import com.valvorix.common.common_models.domain.ListItem

/** The short match teaser widget: pages of match cards. */
data class MatchTeaserUiModel(
    val matchesList: List<MatchTeaserCardUIModel>,
) : ListItem("match_short_teaser_widget")
