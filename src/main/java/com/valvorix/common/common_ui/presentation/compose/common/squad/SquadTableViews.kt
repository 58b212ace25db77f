/*
 * Renders the parts of a squad table in Compose: a section title, a loaned-players title, a header
 * row, one row per player and a footer legend. The header and each player row are split into two
 * equal-weight halves. The left half is fixed: the position name, or the player's photo, flags,
 * name and status icons. The right half is a TableScrollableRow of fixed-size stat cells. Callers
 * pass a ScrollState to both the header and the player rows, and horizontalScroll reads and writes
 * that state, so rows given the same instance scroll in step. Each row's border and top rounding
 * depend on its tableItemOrderType.
 */
package com.valvorix.common.common_ui.presentation.compose.common.squad

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.line_up.TableItemOrderType
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_resources.DrawableResourcesList
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.ImageAsync
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithRippleOrNoEffect
import com.valvorix.common.common_ui.presentation.compose.extensions.drawTableBorder
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadTableFooterUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadTableHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadPlayer
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadStatItem

import compose.AppTypography
import compose.ThemeColors

/**
 * Shows a title in secondary text colour inside a Box that takes the caller's modifier. The bottom
 * padding is 16dp while the other sides are 8dp, which leaves more room below the title than
 * around it.
 */
@Composable
fun LoanedPlayersTitle(
    modifier: Modifier,
    title: String
) {
    Box(
        modifier = modifier
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 16.dp),
            color = getColor(ThemeColors.textSecondary()),
            style = AppTypography.subtitle()
        )
    }
}

/**
 * Draws a 36dp player photo with an optional jersey-number badge. The photo is padded 4dp at the
 * start and top, which shifts it toward the bottom-end of the box. The badge is declared after the
 * photo and Box aligns children to the top-start by default, so the badge is drawn over the
 * photo's top-left corner.
 */
@Composable
fun PersonImage(
    image: String,
    jerseyNumber: String
) {
    Box(
        modifier = Modifier.size(36.dp)
    ) {
        ImageAsync(
            modifier = Modifier
                .padding(start = 4.dp, top = 4.dp)
                .clip(CircleShape),
            model = image,
            size = RemoteImageSize(36, 36),
            placeholder = DrawableIds.playerPlaceholder,
            alignment = Alignment.BottomEnd
        )
        // The badge appears only for a non-empty number, so an empty jerseyNumber shows the photo
        // alone. A long number is cut to one ellipsized line.
        if (jerseyNumber.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = getColor(ThemeColors.border()),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .background(
                        color = getColor(ThemeColors.backgroundSecondary()),
                        shape = RoundedCornerShape(4.dp)
                    )
            ) {
                Text(
                    text = jerseyNumber,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = getColor(ThemeColors.textPrimary()),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.overline()
                )
            }
        }
    }
}

/**
 * Draws one nationality flag clipped to a 15x10dp rounded rectangle. The remote image is requested
 * at 15x15, and the player placeholder is shown until it loads or if it fails.
 */
@Composable
fun PersonNationality(
    flag: String
) {
    ImageAsync(
        modifier = Modifier
            .size(width = 15.dp, height = 10.dp)
            .clip(RoundedCornerShape(2.dp)),
        model = flag,
        size = RemoteImageSize(15, 15),
        placeholder = DrawableIds.playerPlaceholder
    )
}

/**
 * Shows a section title in the title style and secondary colour, with all layout taken from the
 * caller's modifier.
 */
@Composable
fun SquadTableTitle(
    modifier: Modifier,
    title: String
) {
    Text(
        text = title,
        modifier = modifier,
        color = getColor(ThemeColors.textSecondary()),
        style = AppTypography.title()
    )
}


/**
 * Draws the legend under the table. FlowRow puts entries 10dp apart and wraps them onto a new line
 * when they run past the width. Padding is applied both before and after drawTableBorder: the
 * outer padding insets the border from the parent's edges, and the inner padding insets the
 * entries from the border.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TableFooter(
    modifier: Modifier,
    footer: SquadTableFooterUIModel
) {
    FlowRow(
        modifier = modifier
            .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
            .drawTableBorder(
                Dp.Hairline,
                getColor(ThemeColors.border()),
                footer.tableItemOrderType,
                8
            )
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Each entry is an optional abbreviation, an optional icon and then the name, spaced 4dp
        // apart and centred vertically. Every entry gets 8dp of top padding, which also spaces out
        // the lines that FlowRow wraps.
        footer.items.forEach { item ->
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (item.abbreviation.isNotEmpty()) {
                    Text(
                        text = item.abbreviation,
                        color = getColor(ThemeColors.textSecondary()),
                        style = AppTypography.caption(),
                    )
                }
                // An icon value of 0 is taken to mean no icon. painterResource needs a real
                // drawable id, and Android never uses 0 as a resource id.
                if (item.icon != 0) {
                    Image(painter = painterResource(item.icon), contentDescription = "")
                }
                Text(
                    text = item.name,
                    color = getColor(ThemeColors.textPrimary()),
                    style = AppTypography.caption()
                )
            }
        }
    }
}

/**
 * Draws the header row: the position name on the left and clickable stat column headers on the
 * right. Scrolling on the right follows scrollState.
 */
@Composable
fun TableHeader(
    modifier: Modifier = Modifier,
    header: SquadTableHeaderUIModel,
    onHeaderItemClick: (SquadStatItem) -> Unit,
    scrollState: ScrollState
) {
    // Only a TOP row gets 8dp of top padding and 8dp rounded top corners. Any other order type
    // gets square corners and no top gap, so it sits flush against whatever is above it. The
    // topEnd condition is written the other way round from topStart but yields the same result.
    Surface(
        modifier = modifier
            .padding(
                start = 8.dp,
                top = if (header.tableItemOrderType == TableItemOrderType.TOP) 8.dp else 0.dp,
                end = 8.dp
            )
            .drawTableBorder(
                Dp.Hairline,
                getColor(ThemeColors.border()),
                header.tableItemOrderType,
                16
            ),
        shape = RoundedCornerShape(
            topStart = if (header.tableItemOrderType == TableItemOrderType.TOP) 8.dp else 0.dp,
            topEnd = if (header.tableItemOrderType != TableItemOrderType.TOP) 0.dp else 8.dp
        ),
        color = getColor(ThemeColors.backgroundMain())
    ) {
        Row {
            // The position cell is 40dp tall, matching the 40dp height of the stat cells on the
            // right. The name is cut to one ellipsized line.
            Surface(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .shadow(4.dp),
                color = getColor(ThemeColors.backgroundMain())
            ) {
                Text(
                    text = header.positionName,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .wrapContentSize(),
                    color = getColor(ThemeColors.textPrimary()),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.body()
                )
            }
            // The left and right halves both use weight(1f), and TableItem splits its row the same
            // way with the same 8dp horizontal padding. This makes header cells line up above the
            // player stat cells.
            Box(modifier = Modifier.weight(1f)) {
                TableScrollableRow(scrollState, header.items, onHeaderItemClick)
            }
        }
    }
}

/**
 * Draws one player row. Tapping the left identity block reports player.playerId, which may be
 * null, to onPersonClick. Tapping a stat cell reports the cell to onItemClick, and when
 * onItemClick is null those taps do nothing. drawTableBorder is called here without the fourth
 * argument that the header and footer pass.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TableItem(
    player: SquadPlayer,
    onPersonClick: (String?) -> Unit,
    onItemClick: ((SquadStatItem) -> Unit)? = null,
    scrollState: ScrollState,
    modifier: Modifier
) {
    Surface(
        modifier = modifier
            .padding(horizontal = 8.dp)
            .drawTableBorder(
                Dp.Hairline,
                getColor(ThemeColors.border()),
                player.tableItemOrderType
            ),
        color = getColor(ThemeColors.backgroundSecondary())
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Surface(
                modifier = Modifier
                    .weight(1f)
                    .clickableWithRippleOrNoEffect { onPersonClick(player.playerId) }
                    .shadow(8.dp),
                color = getColor(ThemeColors.backgroundSecondary())
            ) {
                Row(
                    modifier = Modifier.padding(start = 4.dp, top = 10.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // PersonImage already sizes itself to 36dp. This box holds that size inside
                    // the Row so the flags and text start after it.
                    Box(modifier = Modifier.size(36.dp)) {
                        PersonImage(player.image, player.jerseyNumber)
                    }
                    // When showNationalities is true, the flags are stacked vertically, one per
                    // entry in player.nationalities. An empty list adds only the padded Column.
                    if (player.showNationalities) {
                        Column(modifier = Modifier.padding(start = 8.dp)) {
                            player.nationalities.forEach { nationality ->
                                PersonNationality(nationality.flag)
                            }
                        }
                    }
                    Column(modifier = Modifier.padding(horizontal = 8.dp)) {
                        // FlowRow wraps the name, extra info and status icons onto further lines
                        // when the half-width cell is too narrow. Each text stays on one
                        // ellipsized line.
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalArrangement = Arrangement.Center
                        ) {
                            if (player.name.isNotEmpty()) {
                                Text(
                                    text = player.name,
                                    color = getColor(ThemeColors.textSecondary()),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = AppTypography.body()
                                )
                            }
                            if (player.hasExtraInfo) {
                                Text(
                                    text = player.extraInfo,
                                    color = getColor(ThemeColors.textSecondary()),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = AppTypography.body()
                                )
                            }
                            // The four status flags are checked separately, so any combination can
                            // be shown. The icons always appear in the same order, first to
                            // fourth.
                            if (player.showFirstStatusIcon) {
                                Image(
                                    painter = painterResource(DrawableResourcesList.ic_status_first),
                                    contentDescription = ""
                                )
                            }
                            if (player.showSecondStatusIcon) {
                                Image(
                                    painter = painterResource(DrawableResourcesList.ic_status_second),
                                    contentDescription = ""
                                )
                            }
                            if (player.showThirdStatusIcon) {
                                Image(
                                    painter = painterResource(DrawableResourcesList.ic_status_third),
                                    contentDescription = ""
                                )
                            }
                            if (player.showFourthStatusIcon) {
                                Image(
                                    painter = painterResource(DrawableResourcesList.ic_status_fourth),
                                    contentDescription = ""
                                )
                            }
                        }
                        // The optional first and second lines come from the hasFirstLine and
                        // hasSecondLine checks on SquadPlayer. They are stacked below the name and
                        // icon row in caption style.
                        if (player.hasFirstLine()) {
                            Text(
                                text = player.firstLine,
                                color = getColor(ThemeColors.textPrimary()),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppTypography.caption()
                            )
                        }
                        if (player.hasSecondLine()) {
                            Text(
                                text = player.secondLine,
                                color = getColor(ThemeColors.textPrimary()),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppTypography.caption()
                            )
                        }
                    }
                }
            }
            // The stat cells use the same weight(1f) and TableScrollableRow as the header, so
            // their columns match the header's.
            Box(modifier = Modifier.weight(1f)) {
                TableScrollableRow(scrollState, player.items, onItemClick)
            }
        }
    }
}

/**
 * Draws a horizontally scrollable row of 50x40dp stat cells that is driven by the caller's
 * ScrollState.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TableScrollableRow(
    scrollState: ScrollState,
    items: List<SquadStatItem>,
    onItemClick: ((SquadStatItem) -> Unit)? = null
) {
    // Whether the row may scroll horizontally; shared with the nested scroll modifier.
    val isScrollEnabled = remember { mutableStateOf(true) }
    // Providing null for LocalOverscrollConfiguration turns off the overscroll effect for this
    // subtree. Reaching either end of the row then shows no stretch or glow.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // nestedHorizontalScroll receives the same ScrollState and the isScrollEnabled state.
        // horizontalScroll reads isScrollEnabled.value during composition, so a change to that
        // state recomposes the row and turns scrolling on or off. Padding comes after
        // horizontalScroll, which places it inside the scrolled content. fillMaxHeight stretches
        // the row to the height of its parent row.
        Row(
            modifier = Modifier
                .nestedHorizontalScroll(scrollState, isScrollEnabled)
                .fillMaxHeight()
                .horizontalScroll(scrollState, enabled = isScrollEnabled.value)
                .padding(horizontal = 8.dp)
        ) {
            // Every cell has a fixed width, so the content is 50 times the number of items plus
            // 16dp of padding wide. For example, 6 items give 316dp, and the row scrolls only when
            // that is wider than its half of the parent. Cells keep their list order, and
            // onItemClick?.invoke ignores taps when no callback was given.
            items.forEach { item ->
                Row(
                    modifier = Modifier
                        .size(width = 50.dp, height = 40.dp)
                        .clickableWithRippleOrNoEffect {
                            onItemClick?.invoke(item)
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // textColor is a colour resource id resolved with colorResource. A non-null
                    // icon is drawn after the text, inside the same 50dp cell.
                    Text(
                        text = item.title,
                        color = colorResource(item.textColor),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.body()
                    )
                    item.icon?.let {
                        Image(
                            painter = painterResource(it),
                            contentDescription = ""
                        )
                    }
                }
            }
        }
    }
}
