/*
 * Describes one factoid list row: a text, two logo references, the background style and whether a
 * separator is drawn.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * Unlike TeamTournamentPromotionToursUIModel, backgroundMainType has no default here, so every
 * caller must pass one.
 */
data class MatchFactoidUIModel(
    override val id: String,
    val text: String,
    val firstLogo: String,
    val secondLogo: String,
    val backgroundMainType: BackgroundMainType,
    val showSeparator: Boolean,
) : ListItem(id)
