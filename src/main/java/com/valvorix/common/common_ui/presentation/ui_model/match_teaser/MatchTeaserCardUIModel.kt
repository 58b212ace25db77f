package com.valvorix.common.common_ui.presentation.ui_model.match_teaser

import com.valvorix.common.common_models.domain.ListItem

/** A card of up to three match teasers (and the ad teaser, when there is one) shown side by side. */
data class MatchTeaserCardUIModel(
    val matchTeaserList: List<Any>,
) : ListItem(matchTeaserList.joinToString(" ") { (it as? ListItem)?.id ?: it.toString() })
