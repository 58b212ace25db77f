/*
 * Composables that draw a standings table as separate list rows: a title card, an indicator
 * header, team position rows, an indicator description block, a legend block and a "full table"
 * button. The header and every position row have the same layout: a fixed 200 dp left part, then a
 * right part that scrolls sideways. All these right parts scroll with the one ScrollState the
 * caller passes in, so they move together. Each model supplies a background shape (top rounded,
 * flat or bottom rounded), which lets neighbouring rows join into one card. Team, value and match
 * clicks go back to the caller through callbacks, and a shared MutableState can hold the chosen
 * value.
 */
package com.valvorix.common.common_ui.presentation.compose.common.table

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImage
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RoundedButton
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.drawBorder
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.compose.extensions.noRippleClickable
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithRipple
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.common.common_ui.presentation.ui_model.table.FullTableFriendlyStandingButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.MatchResultIndicatorUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableBlockTitleItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableHeaderIndicatorsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableIndicatorsDescriptionItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableLegendsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TablePositionItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TablePositionStat
import com.valvorix.common.common_ui.presentation.ui_model.table.TableCellUIModel
import compose.AppTypography
import compose.ThemeColors

/**
 * Uses the top-rounded background, so the title row opens a card that later flat rows continue.
 */
@Composable
fun TableTitleView(
    modifier: Modifier = Modifier,
    model: TableBlockTitleItemUIModel,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .applyMainBackground(BackgroundMainType.TOP_ROUNDED)
            .padding(8.dp)
    ) {
        Text(
            text = model.title,
            modifier = Modifier,
            color = ThemeColors.textPrimary.getColor(),
            style = AppTypography.headline(),
        )
    }
}

@Composable
private fun TeamIcon(
    modifier: Modifier = Modifier,
    icon: String
) {
    // The requested image size of 24 by 24 matches the 24 dp drawn size. The clip makes the team
    // logo a circle.
    val imageSize = RemoteImageSize(24, 24)
    RemoteImage(
        modifier
            .size(24.dp)
            .clip(CircleShape),
        icon,
        imageSize,
        DrawableIds.team_placeholder
    )
}

/**
 * Uses the bottom-rounded background, so it closes the card. The click hands the model's
 * tournamentId to the caller, not a click event.
 */
@Composable
fun FullTableFriendlyButton(
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit,
    model: FullTableFriendlyStandingButtonUIModel
) {
    Box(
        modifier = modifier
            .applyMainBackground(BackgroundMainType.BOTTOM_ROUNDED)
            .padding(8.dp)
    ) {
        RoundedButton(
            text = stringResource(StringResourceIds.full_table),
            onClick = { onClick.invoke(model.tournamentId) },
        )
    }
}

/**
 * Scrolling part of the header. It must share its ScrollState with every
 * TablePositionItemScrollableRow so the header columns stay above the value columns.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TableIndicatorHeaderScrollableRow(
    modifier: Modifier = Modifier,
    syncScrollState: ScrollState,
    model: TableHeaderIndicatorsItemUIModel,
) {
    Box(modifier = modifier) {
        // nestedHorizontalScroll gets the state object itself. horizontalScroll reads its current
        // value during composition, so any change to the flag recomposes this row with the new
        // enabled setting.
        val isScrollEnabled = remember { mutableStateOf(true) }
        // Providing null for LocalOverscrollConfiguration turns off the overscroll effect for the
        // scrolling content.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            Row(
                modifier = Modifier
                    .nestedHorizontalScroll(syncScrollState, isScrollEnabled)
                    .horizontalScroll(syncScrollState, isScrollEnabled.value)
                    .padding(horizontal = 8.dp)
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each indicator becomes a fixed-width cell. The when covers every Type, so a new
                // Type needs a width here. Number is 46 dp and LastResults is 120 dp, the same
                // widths as the value cells in TablePositionItemScrollableRow; change both places
                // together or the columns will drift apart.
                for (indicator in model.indicators) {
                    Text(
                        modifier = when (indicator.type) {
                            TableHeaderIndicatorsItemUIModel.IndicatorItemUIModel.Type.Number -> Modifier.width(46.dp)
                            TableHeaderIndicatorsItemUIModel.IndicatorItemUIModel.Type.LastResults -> Modifier.width(120.dp)
                        },
                        text = indicator.text,
                        textAlign = TextAlign.Center,
                        style = AppTypography.caption(),
                        color = when (indicator.isActive) {
                            true -> ThemeColors.textAccent.getColor()
                            false -> ThemeColors.textPrimary.getColor()
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun TableIndicatorHeaderView(
    modifier: Modifier = Modifier,
    model: TableHeaderIndicatorsItemUIModel,
    syncScrollState: ScrollState
) {
    // Modifier order matters here. The main background fills the full width. The 8 dp horizontal
    // padding then insets the secondary background, which has only its top corners rounded, and
    // the top border. The height is set to 40 dp after that.
    Row(
        modifier = modifier
            .applyMainBackground(BackgroundMainType.FLAT)
            .padding(horizontal = 8.dp)
            .background(
                ThemeColors.backgroundSecondary.getColor(),
                RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            )
            .drawBorder(BorderDrawItemType.TOP, ThemeColors.divider.getColor())
            .height(40.dp)
            .fillMaxWidth()
    ) {
        // The fixed part is 200 dp wide, the same as the fixed part of a position row. Both
        // scrolling parts therefore start at the same x position.
        Row(
            modifier = Modifier
                .width(200.dp)
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(StringResourceIds.team),
                modifier = Modifier,
                color = ThemeColors.textSecondary.getColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.caption()
            )
            // The weighted spacer takes all the width the label leaves free, which pushes the
            // divider to the right edge of the 200 dp part.
            Spacer(
                modifier = Modifier
                    .width(8.dp)
                    .weight(1f)
            )
            // Vertical divider with a shadow between the fixed and the scrollable part
            Spacer(
                modifier = Modifier
                    .shadow(4.dp)
                    .width(0.5.dp)
                    .fillMaxHeight()
                    .background(ThemeColors.divider.getColor())
            )
        }
        // No weight or width is given, so the scrolling row fills whatever width is left after the
        // 200 dp part.
        TableIndicatorHeaderScrollableRow(
            syncScrollState = syncScrollState,
            model = model
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TableIndicatorsDescriptionItemView(
    modifier: Modifier = Modifier,
    model: TableIndicatorsDescriptionItemUIModel
) {
    // The two horizontal paddings add up. The outer 8 dp insets the border from the card edge, and
    // the inner 8 dp insets the text from the border, so the text starts 16 dp from the background
    // edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .applyMainBackground(model.backgroundMainType)
            .padding(horizontal = 8.dp)
            .optional(model.backgroundMainType == BackgroundMainType.BOTTOM_ROUNDED) {
                padding(bottom = 8.dp)
            }
            .drawBorder(model.borderDrawItemType, ThemeColors.divider.getColor())
            .padding(horizontal = 8.dp)
            .padding(top = 8.dp)
    ) {
        // FlowRow wraps the abbreviation and description pairs onto new lines. The 8 dp bottom
        // padding on each pair spaces the wrapped lines, and the 8 dp trailing spacer separates
        // pairs on the same line.
        FlowRow {
            for (item in model.descriptionItems) {
                Row(
                    modifier = Modifier.padding(bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.abbr,
                        color = ThemeColors.textPrimary.getColor(),
                        style = AppTypography.caption()
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = item.description,
                        color = ThemeColors.textSecondary.getColor(),
                        style = AppTypography.caption()
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TableLegendsItemView(
    modifier: Modifier = Modifier,
    model: TableLegendsItemUIModel
) {
    // Same inset pattern as the description block: 8 dp outside the border and 8 dp inside it,
    // plus 16 dp above and below the legends.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .applyMainBackground(model.backgroundMainType)
            .padding(horizontal = 8.dp)
            .drawBorder(model.borderDrawItemType, ThemeColors.divider.getColor())
            .padding(horizontal = 8.dp, vertical = 16.dp)
    ) {
        FlowRow(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each tournament legend draws a small colored bar, 8 by 4 dp with 4 dp rounded
            // corners, before its name. The color comes from the legend's colorRes.
            for (legend in model.intTournamentsLegends) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Spacer(
                        modifier = Modifier
                            .width(8.dp)
                            .height(4.dp)
                            .background(legend.colorRes.getColor(), RoundedCornerShape(4.dp))
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = legend.name,
                        color = ThemeColors.textSecondary.getColor(),
                        style = AppTypography.caption()
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
        // The 16 dp gap appears only when there are rank legends, so an empty second flow row
        // leaves no extra space. It is added whether or not the first flow row has any items.
        if (model.rankLegends.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
        }
        FlowRow(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            for (rank in model.rankLegends) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Rank icons are treated as decoration: no content description is set, and the
                    // name beside each icon carries the meaning.
                    Image(
                        painter = painterResource(rank.iconId),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = rank.name,
                        color = ThemeColors.textSecondary.getColor(),
                        style = AppTypography.caption()
                    )
                }
            }
        }
    }
}

/**
 * Scrolling value part of one team row. Its cells must keep the widths used by
 * TableIndicatorHeaderScrollableRow (46 dp and 120 dp) so they line up under the header.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TablePositionItemScrollableRow(
    modifier: Modifier = Modifier,
    syncScrollState: ScrollState,
    model: TablePositionStat,
    onTableValueClick: (TableCellUIModel.TextValue) -> Unit,
    selectedValueState: MutableState<TableCellUIModel.TextValue?>? = null,
    onMatchClick: (String) -> Unit = {},
) {
    Box(modifier = modifier) {
        // Same scroll-enable flag pattern as the header row. The state is remembered for each row,
        // so each row keeps its own flag while all rows share one ScrollState.
        val isScrollEnabled = remember { mutableStateOf(true) }
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            Row(
                modifier = Modifier
                    .nestedHorizontalScroll(syncScrollState, isScrollEnabled)
                    .horizontalScroll(syncScrollState, isScrollEnabled.value)
                    .padding(horizontal = 8.dp)
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                var isValueClicked = false
                for (item in model.items) {
                    when (item) {
                        is TableCellUIModel.LastResults -> {
                            // The cell is 120 dp wide, with 10 dp padding on each side, which
                            // leaves 100 dp for icons. Five 20 dp result icons fill that exactly.
                            Row(
                                modifier = modifier
                                    .width(120.dp)
                                    .padding(horizontal = 10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Only entries that are MatchResultIndicatorUIModel are drawn; any
                                // other entries in the list are skipped. The most recent match is
                                // fully opaque and older ones are half transparent. Tapping an
                                // icon passes its matchId to onMatchClick.
                                for (indicator in item.list.filterIsInstance<MatchResultIndicatorUIModel>()) {
                                    Image(
                                        painter = painterResource(indicator.iconId),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .width(20.dp)
                                            .clickable { onMatchClick(indicator.matchId) },
                                        alpha = if (indicator.isMostRecentMatch) 1.0f else 0.5f
                                    )
                                }
                            }
                        }

                        is TableCellUIModel.TextValue -> {
                            // The 46 dp width matches the Number column of the header.
                            Text(
                                modifier = Modifier
                                    .width(46.dp)
                                    .optional(item.clickable) {
                                        clickable {
                                            isValueClicked = true
                                            selectedValueState?.value = item
                                            onTableValueClick(item)
                                        }
                                    },
                                text = item.value,
                                textDecoration = if (item.clickable) TextDecoration.Underline else null,
                                textAlign = TextAlign.Center,
                                style = when (item.isActive) {
                                    true -> AppTypography.bodyBold()
                                    false -> AppTypography.body()
                                },
                                color = when (item.isActive) {
                                    true -> ThemeColors.textAccent.getColor()
                                    false -> ThemeColors.textPrimary.getColor()
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun TablePositionItemView(
    modifier: Modifier = Modifier,
    bitmapLoader: StatefulBitmapLoader? = null,
    model: TablePositionItemUIModel,
    syncScrollState: ScrollState,
    selectedValueState: MutableState<TableCellUIModel.TextValue?>? = null,
    onTagClick: (String?) -> Unit,
    onTableValueClick: (TableCellUIModel.TextValue) -> Unit,
    onMatchClick: (String) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The row is fixed at 40 dp. Any padding added after height() is taken from inside those
        // 40 dp, not added below them.
        Row(
            modifier = Modifier
                .applyMainBackground(model.backgroundMainType)
                .padding(horizontal = 8.dp)
                .drawBorder(model.borderDrawItemType, ThemeColors.divider.getColor())
                .height(40.dp)
                .optional(model.highlighted && bitmapLoader?.state?.value != true) {
                    padding(bottom = 8.dp)
                }
        ) {
            Row(
                modifier = Modifier
                    .width(200.dp)
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 4 dp strip runs the full height at the start of the row. It is colored only
                // when startIndicatorColor is set. The transparent fallback only satisfies the
                // type, because optional already checks for null.
                Spacer(
                    modifier = Modifier
                        .width(4.dp)
                        .fillMaxHeight()
                        .optional(model.startIndicatorColor != null) {
                            background(model.startIndicatorColor?.getColor() ?: Color.Transparent)
                        }
                )
                Spacer(modifier = Modifier.width(6.dp))
                // The position takes at least 20 dp and is centered. Short positions such as "1"
                // and "12" then take the same space, so the team icons after them start at the
                // same x.
                Text(
                    modifier = Modifier.defaultMinSize(minWidth = 20.dp),
                    textAlign = TextAlign.Center,
                    text = model.position,
                    style = AppTypography.body(),
                    color = ThemeColors.textTertiary.getColor()
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The position-change arrow is shown only when legends are enabled and an icon id
                // is present. Otherwise neither the image nor its 4 dp spacer is added.
                if (model.showLegendIndicators && model.positionDiffIndicatorResId != null) {
                    Image(
                        painter = painterResource(model.positionDiffIndicatorResId),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                // The icon and the name both call onTagClick with teamTagId, which can be null
                // because the callback takes String?. The icon has no ripple; the name shows one.
                TeamIcon(
                    modifier = Modifier.noRippleClickable { onTagClick(model.teamTagId) },
                    icon = model.teamIcon
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The weight gives the name whatever is left of the 200 dp after the fixed pieces.
                // Long names are cut with an ellipsis after two lines.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .clickableWithRipple { onTagClick(model.teamTagId) },
                    text = model.teamName,
                    style = AppTypography.bodyMedium(),
                    color = ThemeColors.textPrimary.getColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Vertical divider with a shadow between the fixed and the scrollable part
                Spacer(
                    modifier = Modifier
                        .shadow(4.dp)
                        .width(0.5.dp)
                        .fillMaxHeight()
                        .background(ThemeColors.divider.getColor())
                )
            }
            // Gets the same syncScrollState as the header and the other rows, so scrolling any one
            // of them moves them all.
            TablePositionItemScrollableRow(
                model = model.positionTableStat,
                syncScrollState = syncScrollState,
                onTableValueClick = onTableValueClick,
                selectedValueState = selectedValueState,
                onMatchClick = onMatchClick,
            )
        }
        // When the loader state is true and this row has the bottom border, an 8 dp bottom-rounded
        // strip is added below the row. This closes the card outside the 40 dp row, instead of the
        // highlighted row's inner padding.
        if (bitmapLoader?.state?.value == true && model.borderDrawItemType == BorderDrawItemType.BOTTOM) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .applyMainBackground(BackgroundMainType.BOTTOM_ROUNDED)
            )
        }
    }
}
