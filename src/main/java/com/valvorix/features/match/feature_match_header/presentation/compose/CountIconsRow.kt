/*
 * Returns composable content for a FlowRow instead of drawing anything directly. The caller passes
 * in the model and places the returned lambda inside a FlowRow, where each counted red card
 * becomes a fixed-size, tinted icon.
 */
package com.valvorix.features.match.feature_match_header.presentation.compose

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.ThemeColors
import com.valvorix.features.match.feature_match_header.presentation.models.MatchHeaderUIModel

/**
 * FlowRow content that draws one icon for each of the away team's red cards.
 */
@OptIn(ExperimentalLayoutApi::class)
internal fun CountIconsRow(
    model: MatchHeaderUIModel,
): @Composable FlowRowScope.() -> Unit = {
    val count = model.awayRedCardsNumber
    for (index in 0 until count) {
        // The loop runs once per red card. A count of 0 or less gives an empty range, so nothing
        // is drawn; a count of 3 draws three 15.dp icons.
        val painter: Painter = painterResource(DrawableIds.icRedCard)
        val color = getColor(ThemeColors.redCardColor())
        Icon(painter, null, Modifier.size(15.dp), color)
    }
}
