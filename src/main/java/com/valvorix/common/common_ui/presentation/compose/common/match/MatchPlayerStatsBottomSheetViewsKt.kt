/*
 * Shows a player's match statistics in a modal bottom sheet built from a flat list of render
 * items. MatchPlayerStatsBottomSheetDialog walks the list and picks a row composable for each item
 * by its runtime type: the player header, a stat group header, a name/value stat row, an
 * empty-state row or a plain vertical gap. Taps on the avatar or the player name send the player
 * id out through onPlayerClick. Both the sheet's own dismiss request and the close icon call
 * onBottomDialogDismiss. The sheet is composed only while the item list is non-empty.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithShape
import com.valvorix.common.common_ui.presentation.compose.extensions.drawBorder
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatsTableUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatsTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PlayerMatchStatHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.EmptyPlayerStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import compose.AppTypography
import compose.ThemeColors

/**
 * Builds the top of the sheet as a centered column: overlapping avatar and team icon, tappable
 * name, optional role chip with jersey number, then a row with the action pill and the age pill.
 * Item strings are shown as given, with no formatting.
 */
@Composable
private fun MatchPlayerModalBottomSheetHeader(item: PlayerMatchStatHeaderUIModel, onPlayerClick: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().background(ThemeColors.white.getColor()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The player photo is drawn over the start of the secondary image
        Box {
            // The start padding comes before size, so this 64dp circle sits 46dp to the right of
            // the avatar's left edge. The avatar spans 0 to 64dp, so 18dp of this icon is covered
            // and 46dp stays visible. The surface background is applied before the inner 4dp
            // padding, which leaves a 4dp ring around a 56dp image.
            RemoteImageView(
                modifier = Modifier
                    .padding(start = 46.dp)
                    .size(64.dp)
                    .clip(CircleShape)
                    .background(ThemeColors.surface.getColor())
                    .padding(4.dp)
                    .clip(CircleShape),
                url = item.teamIcon,
                size = RemoteImageSize(64, 64),
                placeholder = DrawableIds.imagePlaceholder,
                alignment = Alignment.BottomEnd
            )

            // Declared second in the Box, so it is drawn on top of the team icon. The clip comes
            // before clickableWithShape, so the touch area and ripple follow the circle. The white
            // fill plus 4dp padding frames the photo inside a hairline divider border.
            RemoteImageView(
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .clickableWithShape(CircleShape) { onPlayerClick(item.playerId) }
                    .background(ThemeColors.white.getColor())
                    .border(Dp.Hairline, ThemeColors.divider.getColor(), CircleShape)
                    .padding(4.dp)
                    .clip(CircleShape),
                url = item.playerAvatar,
                size = RemoteImageSize(64, 64),
                placeholder = DrawableIds.playerPlaceholder,
                alignment = Alignment.BottomEnd
            )
        }

        VerticalSpace(8.dp)
        // Shares the onPlayerClick callback with the avatar, so both targets report the same
        // playerId.
        Text(
            text = item.playerName,
            modifier = Modifier.clickableWithShape(RoundedCornerShape(4.dp)) {
                onPlayerClick(item.playerId)
            },
            color = ThemeColors.primary.getColor(),
            style = AppTypography.title()
        )
        VerticalSpace(4.dp)
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty role string drops the chip entirely, and the jersey number then stands
            // alone in the row.
            if (item.playerRole.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .border(1.dp, ThemeColors.divider.getColor(), RoundedCornerShape(4.dp))
                        .background(ThemeColors.white.getColor(), RoundedCornerShape(4.dp))
                ) {
                    Text(
                        text = item.playerRole,
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = ThemeColors.secondary.getColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.label()
                    )
                }
            }
            Text(
                text = item.jerseyNumber,
                modifier = Modifier,
                color = ThemeColors.primary.getColor(),
                style = AppTypography.title()
            )
        }
        VerticalSpace(24.dp)
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A rounded surface-colored pill holding an 18x12dp icon from actionIcon next to the
            // actionCount text. The image request size matches the drawn size.
            Row(
                modifier = Modifier
                    .background(ThemeColors.surface.getColor(), RoundedCornerShape(8.dp))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RemoteImageView(
                    modifier = Modifier
                        .size(18.dp, 12.dp)
                        .clip(RoundedCornerShape(2.dp)),
                    url = item.actionIcon,
                    size = RemoteImageSize(18, 12)
                )
                Text(
                    text = item.actionCount,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = ThemeColors.primary.getColor(),
                    style = AppTypography.body()
                )
            }
            // Styled like the action pill, with the same background, radius and padding, so the
            // two sit as matching badges 8dp apart.
            Text(
                text = item.playerAge,
                modifier = Modifier
                    .background(ThemeColors.surface.getColor(), RoundedCornerShape(8.dp))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = ThemeColors.primary.getColor(),
                style = AppTypography.body()
            )
        }
        VerticalSpace(24.dp)
    }
}

/**
 * Draws the start of a stat group as a full-width white strip whose border depends on
 * model.itemType through drawBorder. Only a corner tab with an icon is shown; the strip has no
 * text.
 */
@Composable
fun MatchPlayerStatGroupHeader(
    modifier: Modifier = Modifier,
    model: MatchStatsTableUIModel
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeColors.white.getColor())
            .drawBorder(model.itemType, ThemeColors.divider.getColor())
    ) {
        // The tab is rounded 8dp at the top-start and 24dp at the bottom-end. With 14dp padding on
        // each side of the 20dp icon, the tab is 48dp square.
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .background(
                    ThemeColors.surface.getColor(),
                    RoundedCornerShape(topStart = 8.dp, bottomEnd = 24.dp)
                )
        ) {
            // Loads the image at model.titleId through RemoteImageView, as a 20x20 request clipped
            // to 2dp corners.
            RemoteImageView(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(14.dp)
                    .size(20.dp)
                    .clip(RoundedCornerShape(2.dp)),
                url = model.titleId,
                size = RemoteImageSize(20, 20)
            )
        }
    }
}

/**
 * One stat line: paramName at the start and paramValue at the end, with the border chosen from
 * itemType as in the group header.
 */
@Composable
fun MatchPlayerStatGroupItem(
    modifier: Modifier = Modifier,
    model: MatchStatsTitleUIModel
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeColors.white.getColor())
            .drawBorder(model.itemType, ThemeColors.divider.getColor())
            .padding(
                horizontal = 8.dp,
                vertical = 12.dp
            )
    ) {
        Text(
            text = model.paramName,
            modifier = Modifier,
            color = ThemeColors.primary.getColor(),
            style = AppTypography.body()
        )
        // The weighted spacer takes all leftover width, so the value is pushed to the end edge
        // however long the name is. Very long texts can still crowd each other, because neither
        // Text limits its lines.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = model.paramValue,
            modifier = Modifier,
            color = ThemeColors.primary.getColor(),
            style = AppTypography.subtitle()
        )
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MatchPlayerStatsBottomSheetDialog(
    renderItems: ViewRenderItems,
    onPlayerClick: (String) -> Unit,
    onBottomDialogDismiss: () -> Unit
) {
    var showSheet by remember { mutableStateOf(false) }
    // With an empty list nothing is composed, not even the sheet, so the sheet disappears once the
    // caller supplies no items.
    if (renderItems.items.isNotEmpty()) {
        BoxWithConstraints {
            // The maximum height is read in pixels from the incoming constraints and turned into
            // dp below. For example, 2400px at density 3 gives an 800dp content box, so the
            // sheet's content fills the height available to this composable.
            val intHeight = constraints.maxHeight
            // On a swipe or outside tap, the dismiss request calls onBottomDialogDismiss; closing
            // the sheet is left to the caller through renderItems.
            ModalBottomSheet(
                onDismissRequest = {
                    showSheet = false
                    onBottomDialogDismiss()
                },
                containerColor = ThemeColors.white.getColor()
            ) {
                Box(modifier = Modifier.height(with(LocalDensity.current) { intHeight.toDp() })) {
                    LazyColumn(
                        contentPadding = PaddingValues(16.dp)
                    ) {
                        // itemId is the lazy-list key, so ids must be unique within
                        // renderItems.items. Compose rejects duplicate keys. Items of any other
                        // type still take a keyed slot but draw nothing, through the else branch.
                        items(
                            items = renderItems.items,
                            key = { it.itemId }
                        ) { data ->
                            when (data) {
                                is PlayerMatchStatHeaderUIModel -> MatchPlayerModalBottomSheetHeader(item = data, onPlayerClick = onPlayerClick)
                                is MatchStatsTitleUIModel -> MatchPlayerStatGroupItem(model = data)
                                is MatchStatsTableUIModel -> MatchPlayerStatGroupHeader(model = data)
                                is EmptyPlayerStatsUIModel -> MatchPlayerStatsEmptyItemView()
                                is VerticalSpaceUIModel -> VerticalSpace(data.sizeDp.dp)
                                else -> Unit
                            }
                        }
                    }
                    // Declared after the LazyColumn inside the same Box, so the close button is
                    // drawn above the list at the top-end corner and stays fixed while the list
                    // scrolls. The white rounded background keeps it readable over scrolled
                    // content.
                    Icon(
                        painter = painterResource(DrawableIds.close),
                        contentDescription = "Close",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(14.dp)
                            .background(
                                color = ThemeColors.white.getColor(),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .clickableWithShape(shape = RoundedCornerShape(4.dp)) {
                                // Calls only the caller's dismiss callback, the same one the
                                // sheet's own dismiss request uses.
                                onBottomDialogDismiss()
                            },
                        tint = ThemeColors.iconTint.getColor()
                    )

                }
            }
        }
    }
}


/**
 * The placeholder row for a player with no stats: a 24dp icon, an 8dp gap and a caption, centered
 * horizontally with 26dp of vertical padding. It takes no parameters, so its look is the same
 * wherever it is used.
 */
@Composable
fun MatchPlayerStatsEmptyItemView() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 26.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(DrawableIds.emptyStats),
            contentDescription = null,
            modifier = Modifier
                .height(24.dp)
                .width(24.dp)
        )
        HorizontalSpace(8.dp)
        Text(
            text = stringResource(StringResourceIds.emptyStats),
            color = ThemeColors.primary.getColor(),
            style = AppTypography.caption()
        )
    }
}
