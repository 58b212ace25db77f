/*
 * Renders a player's injury history as a titled, rounded card that holds a small table.
 * PlayerInjuriesWidget draws the title, then stacks a header row, one row per injury and a footer
 * legend, all taken from one PlayerInjuriesUIModel. The header and the footer both read
 * tableColumnItems: the header shows each item's title as a 40dp column label, and the footer
 * spells out each title with its description. Each part picks its border segment through
 * TableItemOrderType TOP, MIDDLE or BOTTOM, so the stacked rows read as one framed table.
 */
package com.valvorix.common.common_ui.presentation.compose.common.career

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.line_up.TableItemOrderType
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.ImageView
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.extensions.background
import com.valvorix.common.common_ui.presentation.compose.extensions.drawTableBorder
import com.valvorix.common.common_ui.presentation.compose.toColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.career.TableColumnItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.career.PlayerInjuriesUIModel
import com.valvorix.common.common_ui.presentation.ui_model.career.PlayerInjuryUIModel

import compose.AppTypography
import compose.ThemeColors

@Composable
fun PlayerInjuriesWidget(injuriesModel: PlayerInjuriesUIModel) {
    // The first 8dp padding is a margin outside the rounded background, and the second 8dp insets
    // the content inside it.
    Column(
        modifier = Modifier
            .padding(8.dp)
            .background(BackgroundMainType.ROUNDED)
            .padding(8.dp),
    ) {
        Text(
            text = stringResource(StringResourceIds.playerInjuriesTitle),
            style = AppTypography.title(),
            color = ThemeColors.primaryText().toColor(),
            modifier = Modifier.padding(bottom = 16.dp),
        )
        // The header, the injury rows and the footer sit with no spacing so their borders meet.
        // The order matters because the header draws the TOP segment and the footer draws the
        // BOTTOM one. With an empty injuries list, the header and footer still render, directly
        // adjacent.
        Column {
            PlayerInjuryHeader(injuriesModel.tableColumnItems)
            for (item in injuriesModel.injuries) {
                PlayerInjuryItem(item)
            }
            PlayerInjuryFooter(injuriesModel.tableColumnItems)
        }
    }
}

@Composable
private fun PlayerInjuryHeader(injuries: List<TableColumnItemUIModel>) {
    // Only the top corners are rounded, so the header caps the table while the rows below keep
    // square edges.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .drawTableBorder(Dp.Hairline, ThemeColors.divider().toColor(), TableItemOrderType.TOP, 16)
            .background(
                color = ThemeColors.headerBackground().toColor(),
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            )
            .padding(horizontal = 8.dp, vertical = 12.dp),
    ) {
        Text(
            text = stringResource(StringResourceIds.playerInjuriesHeaderTitle),
            style = AppTypography.caption(),
            color = ThemeColors.secondaryText().toColor(),
        )
        // The weighted spacer takes all free width and pushes the column labels to the row's end,
        // where PlayerInjuryItem places its fixed-width value cells.
        Spacer(modifier = Modifier.weight(1f))
        // One fixed-width column label per legend entry
        Row {
            for (injury in injuries) {
                // This 40dp width matches the matches and time cells in PlayerInjuryItem, so a
                // change to one needs the same change to the other to keep labels above their
                // values.
                Text(
                    text = injury.title,
                    style = AppTypography.caption(),
                    color = ThemeColors.secondaryText().toColor(),
                    modifier = Modifier.width(40.dp),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PlayerInjuryFooter(injuryDetails: List<TableColumnItemUIModel>) {
    // FlowRow wraps legend entries onto new lines when they don't fit the width, with 8dp between
    // entries. It needs the ExperimentalLayoutApi opt-in above.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .drawTableBorder(Dp.Hairline, ThemeColors.divider().toColor(), TableItemOrderType.BOTTOM, 16)
            .clip(RoundedCornerShape(16.dp))
            .padding(8.dp),
    ) {
        for (injuryDetail in injuryDetails) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The title and the description are separate Text calls so they get different
                // colours. For example, a title "M" with a description "Matches missed" shows "M:
                // " in the primary colour, followed by the description in the secondary colour.
                Text(
                    text = injuryDetail.title + ": ",
                    style = AppTypography.body(),
                    color = ThemeColors.primaryText().toColor(),
                )
                Text(
                    text = injuryDetail.description,
                    style = AppTypography.body(),
                    color = ThemeColors.secondaryText().toColor(),
                )
            }
        }
    }
}

@Composable
@Suppress("LongMethod")
private fun PlayerInjuryItem(item: PlayerInjuryUIModel) {
    // Each injury row draws only the MIDDLE border segment, so it joins the header above and the
    // footer below.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .drawTableBorder(Dp.Hairline, ThemeColors.divider().toColor(), TableItemOrderType.MIDDLE)
            .padding(8.dp),
    ) {
        // The weighted column takes whatever width the three fixed 40dp cells leave. The team name
        // and the date are capped at two lines with an ellipsis, so long text grows the row's
        // height instead of shifting the cells.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = item.teamName,
                style = AppTypography.body(),
                color = ThemeColors.primaryText().toColor(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = item.date,
                style = AppTypography.caption(),
                color = ThemeColors.secondaryText().toColor(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Text(
            text = item.matches,
            style = AppTypography.tableValue(),
            color = ThemeColors.primaryText().toColor(),
            textAlign = TextAlign.Center,
            modifier = Modifier.width(40.dp),
        )
        Text(
            text = item.time,
            style = AppTypography.tableValue(),
            color = ThemeColors.primaryText().toColor(),
            textAlign = TextAlign.Center,
            modifier = Modifier.width(40.dp),
        )
        // The clip comes after the padding, so it applies to the inner area. A 40dp box minus 8dp
        // on each side leaves a 24dp circle for the icon, while the image itself is requested at
        // 40 by 40.
        ImageView(
            Modifier
                .size(40.dp)
                .padding(8.dp)
                .clip(shape = CircleShape),
            item.icon,
            RemoteImageSize(40, 40),
            DrawableIds.imagePlaceholder,
        )
    }
}
