/*
 * Renders the rows of a FIFA ranking table as stateless composables, one for each row model type.
 * Each function takes its background from the model's backgroundMainType. The column-title, team
 * and divider rows also draw a divider-coloured border from borderDrawItemType. Only the team row
 * reports taps, handing its teamId to the caller's onTagClick. Every row pads its content by 8dp.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImage
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableSingle
import com.valvorix.common.common_ui.presentation.compose.extensions.drawBorder
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.table.FifaTableDividerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.FifaTableFooterUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.FifaTableHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.FifaTableItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.FifaWidgetHeaderUIModel
import compose.AppTypography
import compose.ThemeColors

/*
 * The FIFA ranking table of a national teams' match (the rows common_ui's TableItemsMapper builds):
 * its title, the column titles, one row per team (rank, logo, name, points), a divider and the
 * legend of the abbreviations.
 */

@Composable
internal fun TableGroupHeader(model: FifaWidgetHeaderUIModel) {
    // Spans the full width, so the title's background fills the row even when the title is short.
    Text(
        text = model.title,
        modifier = Modifier.fillMaxWidth().applyMainBackground(model.backgroundMainType).padding(8.dp),
        color = ThemeColors.textPrimary.getColor(),
        style = AppTypography.subtitle,
    )
}

/**
 * Each title gets a fixed 48dp slot, except the one at index 1, which takes all the remaining
 * width; with fewer than two titles, no column stretches.
 */
@Composable
internal fun TableGroupRow(model: FifaTableHeaderUIModel) {
    Row(
        modifier = Modifier.fillMaxWidth().applyMainBackground(model.backgroundMainType)
            .drawBorder(model.borderDrawItemType, ThemeColors.divider.getColor()).padding(8.dp),
    ) {
        // The titles are laid out in list order, so the list's order sets the column order.
        model.items.forEachIndexed { index, title ->
            Text(
                text = title,
                modifier = if (index == 1) Modifier.weight(1f) else Modifier.width(48.dp),
                color = ThemeColors.textSecondary.getColor(),
                style = AppTypography.caption,
            )
        }
    }
}

/**
 * The whole row is one tap target; a tap passes model.teamId to onTagClick.
 */
@Composable
internal fun TableGroupTeam(model: FifaTableItemUIModel, onTagClick: (String) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().applyMainBackground(model.backgroundMainType)
            .drawBorder(model.borderDrawItemType, ThemeColors.divider.getColor())
            .clickableSingle { onTagClick(model.teamId) }.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The highlight changes the colour of the rank, name and score texts, but not the logo.
        val color = if (model.highlighted) ThemeColors.accent.getColor() else ThemeColors.textPrimary.getColor()
        Text(text = model.rank, modifier = Modifier.width(32.dp), color = color, style = AppTypography.body)
        // The logo is loaded at a requested 20x20 size, and the shared team placeholder drawable
        // is shown when no image is available.
        RemoteImage(Modifier.size(20.dp), model.teamLogoUrl, RemoteImageSize(20, 20), DrawableIds.teamLogoPlaceholder)
        Spacer(Modifier.width(8.dp))
        // The name takes the width left between the logo and the score and stays on one line,
        // ending in an ellipsis, so a long name cannot push the score out of the row.
        Text(
            text = model.teamName,
            modifier = Modifier.weight(1f),
            color = color,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppTypography.body,
        )
        // The score keeps its natural width at the end of the row.
        Text(text = model.score, color = color, style = AppTypography.subtitle)
    }
}

/**
 * Stacks one caption line for each legend entry.
 */
@Composable
internal fun TableGroupLegend(model: FifaTableFooterUIModel) {
    // An empty legends list still draws the padded, full-width background.
    Column(modifier = Modifier.fillMaxWidth().applyMainBackground(model.backgroundMainType).padding(8.dp)) {
        // Each entry reads "abbreviation - text", for example "P - Points" for an entry with those
        // two values.
        model.legends.forEach { legend ->
            Text(
                text = "${legend.abbreviation} - ${legend.text}",
                color = ThemeColors.textSecondary.getColor(),
                style = AppTypography.caption,
            )
        }
    }
}

@Composable
internal fun TableGroupNote(model: FifaTableDividerUIModel) {
    Spacer(
        Modifier.fillMaxWidth().height(1.dp).applyMainBackground(model.backgroundMainType)
            .drawBorder(model.borderDrawItemType, ThemeColors.divider.getColor()),
    )
}
