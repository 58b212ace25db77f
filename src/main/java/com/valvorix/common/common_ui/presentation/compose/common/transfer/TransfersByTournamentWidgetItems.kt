/*
 * Builds the Compose pieces of a transfers widget grouped by tournament: a header with a title and
 * a scrolling row of tournament tabs, a card for one transfer, and a footer button. Data comes in
 * through UI models, and user actions go out through callbacks that carry ids. The header holds
 * the only local state here: a lazy list state and a scroll-enabled flag. It gives each tab a
 * callback that scrolls the row after a click. A private chip composable shows the card's title
 * and subtitle, each with a team logo.
 */
package com.valvorix.common.common_ui.presentation.compose.common.transfer

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.ImageWithRelatedImage
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.common.RoundedButton
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.background
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import androidx.compose.foundation.lazy.rememberLazyListState
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.TransferWidgetItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.transfers.TournamentsTabsWidgetHeaderUIModel
import compose.AppTypography
import compose.ThemeColors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows a rounded chip with a remote logo and a one-line name. When showIcon is true, a small icon
 * follows the chip with 4 dp on each side, so the chip after it starts 4 dp away.
 */
@Composable
private fun TeamBubble(name: String, logo: String, showIcon: Boolean = false) {
    Row(
        modifier = Modifier.wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .wrapContentSize()
                .background(ThemeColors.chipBackground.getColor(), RoundedCornerShape(40.dp))
                .padding(horizontal = 10.dp, vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The view is drawn at 15 by 12 dp while a 24 by 24 size is passed to the loader. The
            // team placeholder drawable covers a missing or failed logo.
            RemoteImageView(
                modifier = Modifier
                    .size(15.dp, 12.dp)
                    .clip(RoundedCornerShape(4.dp)),
                url = logo,
                size = RemoteImageSize(24, 24),
                placeholder = DrawableIds.teamLogoPlaceholder
            )
            HorizontalSpace(5.dp)
            Text(
                text = name,
                color = ThemeColors.chipText.getColor(),
                maxLines = 1,
                style = AppTypography.bodyBold
            )
        }
        if (showIcon) {
            HorizontalSpace(4.dp)
            Image(
                painter = painterResource(id = DrawableIds.teamBubbleIcon),
                contentDescription = null,
                modifier = Modifier.size(8.dp)
            )
            HorizontalSpace(4.dp)
        }
    }
}

/**
 * Draws one tournament tab in two forms. A selected tab is a pill holding the logo and the name,
 * with 16 dp on each side. An unselected tab is a circle with only the logo, at least 40 by 40 dp.
 * animateContentSize smooths the width change when the selection flips.
 */
@Composable
private fun TournamentTab(
    index: Int,
    tournament: TournamentsTabsWidgetHeaderUIModel.Tournament,
    onScrollToIndex: (index: Int) -> Unit,
    onTournamentClick: (id: String) -> Unit
) {
    // The same shape is used for the border and the ripple, so the click highlight follows the
    // drawn outline.
    val shape = if (tournament.selected) RoundedCornerShape(40.dp) else CircleShape
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentSize()
            .border(
                1.dp,
                if (tournament.selected) {
                    ThemeColors.selectedBorder.getColor()
                } else {
                    ThemeColors.divider.getColor()
                },
                shape
            )
            .defaultMinSize(40.dp, 40.dp)
            .animateContentSize()
            .optional(!tournament.selected) {
                clickableWithLightRipple(
                    shape = shape,
                    onClick = {
                        onTournamentClick(tournament.id)
                        onScrollToIndex(index)
                    }
                )
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 16 dp spacers on both sides are added only in the selected form, which gives the
        // pill its padding. The circle relies on the minimum size instead.
        if (tournament.selected) HorizontalSpace(16.dp)
        RemoteImageView(
            modifier = Modifier.size(24.dp),
            url = tournament.logo,
            size = RemoteImageSize(24, 24),
            placeholder = DrawableIds.tournamentLogoPlaceholder
        )
        if (tournament.selected) {
            HorizontalSpace(4.dp)
            Text(
                text = tournament.name,
                color = ThemeColors.textPrimary.getColor(),
                style = AppTypography.caption
            )
            HorizontalSpace(16.dp)
        }
    }
}

/**
 * Renders the widget title above a horizontally scrolling row of tabs, framed by the model's
 * background type. Tab clicks go out through onTournamentClick. Scrolling to the clicked tab is
 * handled here, not by the caller.
 */
@Composable
fun TournamentsTabsWidgetHeader(
    modifier: Modifier = Modifier,
    bottomSpacing: Dp = 8.dp,
    model: TournamentsTabsWidgetHeaderUIModel,
    onTournamentClick: (id: String) -> Unit
) {
    // This scope is tied to the composition, so a pending delayed scroll is cancelled if the
    // header leaves the screen.
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier
            .padding(horizontal = 8.dp)
            .background(model.backgroundMainType)
    ) {
        VerticalSpace(8.dp)
        Text(
            text = model.title,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = ThemeColors.textPrimary.getColor(),
            style = AppTypography.title
        )
        VerticalSpace(16.dp)
        // The enabled flag is shared: nestedHorizontalScroll receives it, and its value also
        // drives userScrollEnabled. Both read the same state.
        val scrollState = rememberLazyListState()
        val scrollEnabled = remember { mutableStateOf(true) }
        // The offset is negative 8 dp in pixels. Passed to scrollToItem, it places the target item
        // 8 dp to the right of the row's start instead of flush against it.
        val scrollOffset = -(8.dp).dpToPx()
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .nestedHorizontalScroll(scrollState, scrollEnabled),
            state = scrollState,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            userScrollEnabled = scrollEnabled.value
        ) {
            // These leading and trailing spacer items are lazy items of their own, so the first
            // tab is lazy item 1, not 0.
            item {
                HorizontalSpace(8.dp)
            }
            // Each tab is keyed by tournament id. LazyRow needs keys to be unique, so two
            // tournaments with the same id cannot be shown together.
            model.tournaments.forEachIndexed { index, tournament ->
                item(key = tournament.id) {
                    TournamentTab(
                        index = index,
                        tournament = tournament,
                        onScrollToIndex = remember<(Int) -> Unit> {
                            { index ->
                                scope.launch {
                                    // The scroll runs half a second after the click. A second
                                    // click within that time starts another coroutine, and both
                                    // scrolls then run in order of their delays.
                                    delay(timeMillis = 500)
                                    scrollState.scrollToItem(
                                        index = index,
                                        scrollOffset = scrollOffset
                                    )
                                }
                            }
                        },
                        onTournamentClick = onTournamentClick
                    )
                }
            }
            item {
                HorizontalSpace(8.dp)
            }
        }
        VerticalSpace(bottomSpacing)
    }
}

/**
 * Shows one full-width button inside a bottom-rounded background, with 8 dp of inner padding. It
 * only forwards the click.
 */
@Composable
fun TransfersByTournamentWidgetFooter(
    onAllTransfersClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .background(BackgroundMainType.BOTTOM_ROUNDED)
            .padding(8.dp)
    ) {
        RoundedButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = StringResourceIds.allTransfers),
            onClick = onAllTransfersClick
        )
    }
}

/**
 * Renders one transfer as a clickable card. The whole card reports model.playerId. A top row holds
 * the images, both team names and the date. Below it are optional chips, then the type and an
 * optional price, and an optional divider last.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TransfersByTournamentWidgetItem(
    modifier: Modifier = Modifier,
    model: TransferWidgetItemUIModel,
    onItemClick: (id: String) -> Unit
) {
    val type: BackgroundMainType = model.backgroundMainType
    // Order matters here. The outer horizontal padding sits outside the background and the ripple.
    // The second padding insets the content within them, so the ripple covers the whole padded
    // background.
    Column(
        modifier = modifier
            .padding(horizontal = 8.dp)
            .background(model.backgroundMainType)
            .clickableWithLightRipple(
                backgroundMainType = type,
                onClick = {
                    onItemClick(model.playerId)
                }
            )
            .padding(horizontal = 8.dp)
            .padding(top = 8.dp)
    ) {
        Row {
            ImageWithRelatedImage(
                imageUrl = model.mainIcon,
                relatedImageUrl = model.relatedIcon
            )
            HorizontalSpace(8.dp)
            // The weighted column takes all width left after the images and the date. The date
            // keeps its natural width on the right, and each name can wrap to two lines before it
            // is cut with an ellipsis.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = model.teamOutName,
                    color = ThemeColors.textPrimary.getColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTypography.bodyBold
                )
                VerticalSpace(4.dp)
                Text(
                    text = model.teamInName,
                    color = ThemeColors.textSecondary.getColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTypography.body
                )
            }
            HorizontalSpace(8.dp)
            Text(
                text = model.date,
                color = ThemeColors.textSecondary.getColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.body
            )
        }
        VerticalSpace(16.dp)
        // The chips wrap onto a new line when both do not fit. An empty title or subtitle drops
        // its chip. If both are empty, the row is empty, but the 16 dp and 8 dp spacers around it
        // stay.
        FlowRow {
            if (model.title.isNotEmpty()) {
                TeamBubble(name = model.title, logo = model.teamOutIcon, showIcon = true)
            }
            if (model.subtitle.isNotEmpty()) {
                TeamBubble(name = model.subtitle, logo = model.teamInIcon)
            }
        }
        VerticalSpace(8.dp)
        Row {
            Text(
                text = model.type,
                color = ThemeColors.textSecondary.getColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.body
            )
            // The weighted spacer pushes the price chip to the right edge. The type text keeps the
            // left side.
            Spacer(modifier = Modifier.weight(1f))
            if (model.price.isNotEmpty()) {
                Text(
                    text = model.price,
                    modifier = Modifier
                        .background(ThemeColors.chipBackground.getColor(), RoundedCornerShape(40.dp))
                        .padding(horizontal = 10.dp, vertical = 3.dp),
                    color = ThemeColors.chipText.getColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.bodyBold
                )
            }
        }
        VerticalSpace(8.dp)
        // The 1 dp divider is drawn only when the model asks for it. The 8 dp spacer above it is
        // always present.
        if (model.showBottomLine) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(ThemeColors.divider.getColor())
                    .clip(RoundedCornerShape(1.dp))
            )
        }
    }
}
