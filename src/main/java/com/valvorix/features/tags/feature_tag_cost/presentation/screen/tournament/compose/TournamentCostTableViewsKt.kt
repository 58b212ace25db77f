/*
 * Composables that draw the parts of a tournament cost table: a title, a header row, item rows, a
 * footer of labelled values and an unlock button. The header and each item row have two parts. On
 * the left is a fixed 160dp name column. On the right is a row of cells that scrolls sideways.
 * Every scrolling row is driven by the ScrollState the caller passes in, so the caller must give
 * the same instance to the header and to all rows for their columns to move together. Cell widths
 * come from each item's widthDp. When data is locked, the header and rows stop scrolling, and
 * header cells stop taking clicks.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.R.drawable as DrawableIds
import com.valvorix.common.common_strings.R.string as StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.common.content_blocker.UnlockDataButton
import com.valvorix.common.common_ui.presentation.compose.extensions.applyContentOverlay
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithNoEffect
import com.valvorix.common.common_ui.presentation.compose.extensions.drawBorder
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableCostItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableCostUnlockButtonUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TournamentTableCostFooterUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TournamentTableCostHeaderUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TournamentTableCostItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TournamentTableCostTitleUIModel
import compose.AppTypography
import compose.ThemeColors

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TableCostFooterView(modifier: Modifier = Modifier, model: TournamentTableCostFooterUIModel) {
    // Modifiers apply from the outside in. The background is drawn first, then the outer
    // horizontal and bottom padding is applied, and the border is drawn inside that inset. The
    // final 10dp padding keeps the footer entries clear of the border.
    Column(
        modifier = modifier.fillMaxWidth()
            .applyMainBackground(model.backgroundMainType)
            .padding(horizontal = 8.dp)
            .padding(bottom = 8.dp)
            .drawBorder(model.borderDrawItemType, getColor(ThemeColors.border))
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // FlowRow wraps the entries onto new lines when they do not fit the width, with 10dp
        // between entries on a line and 10dp between lines.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Each entry shows its title next to its payload, 4dp apart. The payload is shown
            // through toString(), so any payload type renders as its default string form.
            model.items.forEach {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(it.title, color = getColor(ThemeColors.textPrimary), style = AppTypography.caption)
                    Text(it.payload.toString(), color = getColor(ThemeColors.textSecondary), style = AppTypography.caption)
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TableCostHeaderScrollableRow(
    modifier: Modifier = Modifier,
    syncScrollState: ScrollState,
    model: TournamentTableCostHeaderUIModel,
    onItemClick: (TableCostItemUIModel) -> Unit
) {
    // The header cells are never blurred when locked, unlike the item rows. A locked header only
    // loses scrolling and cell clicks.
    Box(modifier) {
        // Enables horizontal scrolling; the state is shared with the nested scroll handler
        val isScrollable = remember { mutableStateOf(!model.lockedData) }
        // Passing null for the overscroll configuration removes the overscroll effect at the ends
        // of the scroll, so the header cannot stretch apart from the rows that share its
        // ScrollState.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // The scroll modifiers are attached only when the data is unlocked. They use the
            // caller's syncScrollState, so scrolling the header also moves every item row bound to
            // the same state. The remembered isScrollable flag is seeded from lockedData on first
            // composition and is kept across recompositions.
            Row(
                modifier = Modifier
                    .optional(!model.lockedData) { horizontalScroll(syncScrollState, isScrollable.value).nestedHorizontalScroll(syncScrollState, isScrollable) }
                    .padding(horizontal = 8.dp)
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each header cell is widthDp wide and 40dp tall, which matches the header's fixed
                // height. A click reports the tapped item, but only while the data is unlocked.
                model.items.forEach { item ->
                    Row(
                        modifier = Modifier
                            .size(width = item.widthDp.dp, height = 40.dp)
                            .optional(!model.lockedData) { clickableWithNoEffect { onItemClick(item) } },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Titles are limited to one line and cut with an ellipsis, so a long title
                        // cannot widen its cell and push it out of line with the data cells below.
                        Text(
                            item.title,
                            color = getColor(ThemeColors.textSecondary),
                            style = AppTypography.caption,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // When an icon resource is set, it is drawn after the title inside the
                        // same centred cell.
                        item.iconRes?.let { Image(painterResource(it), "") }
                    }
                }
            }
        }
    }
}

/**
 * Draws the header strip: a fixed name column on the left and the scrollable column titles on the
 * right. Clicks on the column titles go to onTableCostHeaderItemClick.
 */
@Composable
fun TableCostHeaderView(
    modifier: Modifier = Modifier,
    model: TournamentTableCostHeaderUIModel,
    syncScrollState: ScrollState,
    onTableCostHeaderItemClick: (TableCostItemUIModel) -> Unit,
) {
    // The background is drawn before the padding, so it covers the outer 8dp inset. The header
    // colour with its rounded top corners and the border are drawn inside the inset, and the strip
    // is 40dp tall.
    Row(
        modifier = modifier.applyMainBackground(BackgroundMainType.FLAT)
            .padding(horizontal = 8.dp)
            .padding(top = 8.dp)
            .background(getColor(ThemeColors.headerBackground), RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .drawBorder(model.borderDrawItemType, getColor(ThemeColors.border))
            .height(40.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This name column is 160dp wide. It must stay the same width as the name column in
        // TableCostItemView, or the scrollable cells of the header and the rows will be out of
        // line.
        Row(
            modifier = Modifier
                .width(160.dp)
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                stringResource(StringResourceIds.cost_table_name_column_title),
                color = getColor(ThemeColors.textSecondary),
                style = AppTypography.caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // This weighted spacer takes whatever width the label leaves in the 160dp column. That
            // pushes the divider to the column's right edge.
            Spacer(
                modifier = Modifier
                    .width(8.dp)
                    .weight(1f)
            )
            // The divider is a 0.5dp line with a shadow, running the full height. It marks where
            // the fixed column ends and the scrolling cells begin.
            Spacer(
                modifier = Modifier
                    .shadow(4.dp)
                    .width(0.5.dp)
                    .fillMaxHeight()
                    .background(getColor(ThemeColors.border))
            )
        }
        // The scrollable part gets the width left over after the fixed column.
        TableCostHeaderScrollableRow(
            syncScrollState = syncScrollState,
            model = model,
            onItemClick = onTableCostHeaderItemClick
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TableCostItemScrollableRow(
    modifier: Modifier = Modifier,
    syncScrollState: ScrollState,
    model: TournamentTableCostItemUIModel
) {
    // The box fills the rest of the row, which sets the viewport that the cells scroll within.
    Box(modifier.fillMaxWidth()) {
        // Enables horizontal scrolling; the state is shared with the nested scroll handler
        val isScrollable = remember { mutableStateOf(true) }
        // Overscroll is turned off here as in the header, so every row stops at the same scroll
        // bounds.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // Scrolling is attached here only when the row is not locked; a locked row's cells are
            // blurred by its lockedDataBlurIntensity instead. Otherwise it shares
            // syncScrollState with the header and the other rows, so one swipe moves all columns
            // together.
            Row(
                modifier = Modifier
                    .optional(!model.lockedData) { horizontalScroll(syncScrollState, isScrollable.value).nestedHorizontalScroll(syncScrollState, isScrollable) }
                    .optional(model.lockedData) {
                        applyContentOverlay(
                            alpha = model.lockedDataBlurIntensity.alphaOnOpacityMode,
                            blurRadius = model.lockedDataBlurIntensity.radiusOnBlurMode,
                        )
                    }
                    .padding(horizontal = 8.dp)
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each cell is widthDp wide with centred text. The header and row items must have
                // matching widthDp values in the same order, or the columns will not line up.
                model.items.forEach { item ->
                    Text(
                        item.title,
                        modifier = Modifier.width(item.widthDp.dp),
                        color = getColor(ThemeColors.textPrimary),
                        style = AppTypography.body,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Draws one table row. On the left, a tappable team column reports model.tagId. On the right are
 * the cost cells, which scroll together with the header through syncScrollState.
 */
@Composable
fun TableCostItemView(
    modifier: Modifier = Modifier,
    model: TournamentTableCostItemUIModel,
    syncScrollState: ScrollState,
    onTagClick: (String) -> Unit,
) {
    // The row is a fixed 60dp tall, taller than the 40dp header, so that two lines of team name
    // fit. The border is drawn inside the horizontal inset, as in the header.
    Row(
        modifier = modifier.applyMainBackground(model.backgroundMainType)
            .padding(horizontal = 8.dp)
            .drawBorder(model.borderDrawItemType, getColor(ThemeColors.border))
            .height(60.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The whole 160dp team column is the click target, with no visual feedback, and it passes
        // the row's tagId on to onTagClick.
        Row(
            modifier = Modifier
                .width(160.dp)
                .fillMaxHeight()
                .clickableWithNoEffect { onTagClick(model.tagId) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HorizontalSpace(8.dp)
            // The team logo is shown at 30dp and clipped to a circle. The placeholder drawable
            // stands in for the remote image.
            RemoteImageView(
                modifier = Modifier.size(30.dp).clip(CircleShape),
                url = model.teamLogo,
                size = RemoteImageSize(30, 30),
                placeholder = DrawableIds.ic_image_placeholder
            )
            HorizontalSpace(4.dp)
            // The weighted team name takes the column width left after the logo and the spacing.
            // It allows up to two lines before cutting with an ellipsis.
            Text(
                model.teamName,
                modifier = Modifier.weight(1f),
                color = getColor(ThemeColors.textPrimary),
                style = AppTypography.body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            HorizontalSpace(8.dp)
            // This is the same 0.5dp shadowed divider as in the header, so the fixed column edge
            // lines up down the whole table.
            Spacer(
                modifier = Modifier
                    .shadow(4.dp)
                    .width(0.5.dp)
                    .fillMaxHeight()
                    .background(getColor(ThemeColors.border))
            )
        }
        // The scrolling part has no click handling. In a row, only the team column reacts to taps.
        TableCostItemScrollableRow(
            syncScrollState = syncScrollState,
            model = model
        )
    }
}

/**
 * Shows the table title over its subtitle. It always uses the TOP_ROUNDED background and ignores
 * any background type on the model.
 */
@Composable
fun TableCostTitleView(modifier: Modifier = Modifier, model: TournamentTableCostTitleUIModel) {
    // The padding comes after the background, so 8dp on every side keeps both texts inside the
    // rounded background.
    Column(
        modifier = modifier.fillMaxWidth()
            .applyMainBackground(BackgroundMainType.TOP_ROUNDED)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(model.title, color = getColor(ThemeColors.textPrimary), style = AppTypography.title)
        Text(
            model.subtitle,
            color = getColor(ThemeColors.textPrimary),
            style = AppTypography.body
        )
    }
}


/**
 * Shows the unlock button. It always uses a BOTTOM_ROUNDED background and a bottom border,
 * whatever the model holds.
 */
@Composable
fun TableCostUnlockButtonView(
    modifier: Modifier = Modifier, onUnlockDataClick: (String) -> Unit, model: TableCostUnlockButtonUIModel
) {
    // The 10dp padding is followed by another 10dp of top padding. This leaves 20dp above the
    // button and 10dp on its other sides, inside the bordered area.
    Box(
        modifier = modifier.applyMainBackground(BackgroundMainType.BOTTOM_ROUNDED)
            .padding(horizontal = 8.dp)
            .padding(bottom = 8.dp)
            .drawBorder(BorderDrawItemType.BOTTOM, getColor(ThemeColors.border))
            .padding(10.dp)
            .padding(top = 10.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The model's analyticsKey is passed through unchanged, so the caller can tell which unlock
        // was requested.
        UnlockDataButton(onClick = { onUnlockDataClick(model.getAnalyticsKey()) })
    }
}
