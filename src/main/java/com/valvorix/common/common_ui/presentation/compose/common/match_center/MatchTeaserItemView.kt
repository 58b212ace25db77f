/*
 * Renders a one-row match teaser whose content layer can be swiped sideways to uncover two or
 * three 40dp action buttons lying beneath it. MatchShortTeaserItemView owns an
 * AnchoredDraggableState and rebuilds its anchors from the menu width on every size change. It can
 * play a one-time open-and-close hint, and it copies the settled anchor into a saveable flag that
 * turns on clicks for the buttons. MatchShortTeaserItemData draws the sliding layer: a
 * ConstraintLayout with the time, status and score column in the center, 24dp team icons beside
 * it, and names filling the remaining space, placed by the constraint classes in this package.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match_center

import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_strings.R as StringR
import com.valvorix.common.common_ui.presentation.compose.common.ImageAsync
import com.valvorix.common.common_ui.presentation.compose.common.ImageView
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableItem
import com.valvorix.common.common_ui.presentation.compose.extensions.clipByMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.compose.extensions.interceptParentHorizontalScrollDraggable
import com.valvorix.common.common_ui.presentation.compose.extensions.mainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.compose.extensions.simpleClickable
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.extensions.toMain
import com.valvorix.common.common_ui.presentation.ui_model.compose_model.DragAnchors
import com.valvorix.common.common_ui.presentation.ui_model.match.DeviceCalendarMatchInfoUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchItem
import compose.AppTypography
import compose.ThemeColors
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun MatchShortTeaserItemView(
    modifier: Modifier = Modifier,
    model: MatchItem,
    onMatchClick: (String) -> Unit,
    isSwipeEnabled: Boolean = true,
    animateSwipe: Boolean = false,
    onSwipeItemAnimationEnd: () -> Unit = { },
    onMenuClick: (MatchItem) -> Unit = { },
    onTitleClick: (String) -> Unit = { },
    onTeamClick: (DeviceCalendarMatchInfoUIModel) -> Unit = { },
) {
    val density = LocalDensity.current
    // Saved across recreation, so a teaser whose menu was open comes back open; it also gates
    // clickability of every action button.
    val menuOpenedState = rememberSaveable { mutableStateOf(false) }
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    // Remembered without keys, so the state and its initial anchor are built once per composition
    // and read the saved flag only at that moment. A drag settles on the next anchor once past
    // half the distance between anchors, or on a fling faster than 100dp per second converted to
    // pixels.
    val anchoredDraggableSpec = remember {
        AnchoredDraggableState(
            initialValue = if (menuOpenedState.value) DragAnchors.MENU_OPENED else DragAnchors.DEFAULT,
            positionalThreshold = { distance -> distance * .5f },
            velocityThreshold = { with(density) { 100.dp.toPx() } },
            snapAnimationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f),
            decayAnimationSpec = decayAnimationSpec
        )
    }

    // The effect has a constant key, so it runs once while animateSwipe stays true. If the flag
    // turns false, the effect leaves composition and the sequence is cancelled. The sequence waits
    // 500 ms, opens the menu, holds for 1000 ms, closes it, and only then reports completion.
    if (animateSwipe) {
        LaunchedEffect(key1 = "SwipeItemAnimation") {
            delay(500)
            anchoredDraggableSpec.animateTo(DragAnchors.MENU_OPENED)
            delay(1000)
            anchoredDraggableSpec.animateTo(DragAnchors.DEFAULT)
            onSwipeItemAnimationEnd()
        }
    }

    // Matches the button count below: three 40dp boxes (120dp) when canModifyList adds the
    // calendar button, otherwise two (80dp), converted to pixels.
    val menuSize = if (model.canModifyList) 120.dp.dpToPx() else 80.dp.dpToPx()
    val teaserModifier = modifier
        .height(41.dp)
        .fillMaxWidth()
        .padding(horizontal = 8.dp)
        .clipByMainBackground(model.photoType.toMain())
        .onSizeChanged { containerSize ->
            // Drag anchors are placed relative to the width of the action menu
            val horizontalDragOffset = containerSize.width - (containerSize.width - menuSize * 2)
            // Anchors are replaced on every size change. requireOffset in the data layer's offset
            // modifier relies on the state having anchors.
            anchoredDraggableSpec.updateAnchors(
                DraggableAnchors {
                    // Each DragAnchors entry gets one anchor at the shared offset scaled by that
                    // entry's factor.
                    for (dragAnchor in DragAnchors.entries) {
                        dragAnchor at horizontalDragOffset * dragAnchor.factor
                    }
                }
            )
        }
    // Box children are drawn in order. The action row sits underneath, the divider follows, and
    // the data layer is drawn on top and slides to reveal the buttons.
    Box(modifier = teaserModifier) {
        // Anchored to the bottom end, so the buttons appear on the trailing side as the content
        // layer moves away.
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .wrapContentSize()
        ) {
            // The clickable is added only while the menu flag is true, so the covered buttons
            // cannot react while the teaser is closed. The badge dot marks a favorite match.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(40.dp)
                    .background(themeColor(ThemeColors.menuActionBackground))
                    .optional(menuOpenedState.value) {
                        clickableItem(onClick = { onMenuClick(model) })
                    }
            ) {
                ImageAsync(
                    model = R.drawable.menu_more_vertical,
                    colorFilter = ColorFilter.tint(themeColor(ThemeColors.actionIconTint)),
                )
                if (model.isFavorite) {
                    ImageAsync(
                        modifier = Modifier
                            .offset(x = 4.dp, y = (-3).dp)
                            .size(11.dp),
                        model = R.drawable.ic_badge_dot,
                    )
                }
            }
            // Passes the match id to onTitleClick. The badge dot appears when the model has a
            // subscription.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(40.dp)
                    .background(themeColor(ThemeColors.titleActionBackground))
                    .optional(menuOpenedState.value) {
                        clickableItem(onClick = { onTitleClick(model.matchId) })
                    }
            ) {
                ImageAsync(
                    model = R.drawable.ic_title_action,
                    colorFilter = ColorFilter.tint(themeColor(ThemeColors.actionIconTint)),
                )
                if (model.hasSubscription) {
                    ImageAsync(
                        modifier = Modifier
                            .offset(x = 4.dp, y = (-3).dp)
                            .size(11.dp),
                        model = R.drawable.ic_badge_dot,
                    )
                }
            }
            // Present only for canModifyList, which is why menuSize grows to 120dp in that case.
            // The click is disabled once the match has a calendar entry, and the badge then marks
            // that state.
            if (model.canModifyList) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(40.dp)
                        .background(themeColor(ThemeColors.teamActionBackground))
                        .optional(menuOpenedState.value) {
                            clickableItem(
                                enabled = !model.hasCalendar,
                                onClick = { onTeamClick(model.matchParams) }
                            )
                        }
                ) {
                    ImageAsync(
                        model = R.drawable.matches_calendar_mintcolor_icon,
                        colorFilter = ColorFilter.tint(themeColor(ThemeColors.actionIconTint)),
                    )
                    if (model.hasCalendar) {
                        ImageAsync(
                            modifier = Modifier
                                .offset(x = 4.dp, y = (-3).dp)
                                .size(11.dp),
                            model = R.drawable.ic_badge_dot,
                        )
                    }
                }
            }
        }

        // One-pixel-high divider at the top start of the Box. It stays visible because the data
        // layer leaves its top 1dp unpainted.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(themeColor(ThemeColors.divider))
        )

        // The same flag gates anchoredDraggable below and is passed to the parent scroll interceptor.
        val isDragEnabled = remember { mutableStateOf(true) }
        // Keeps the saved menu state in sync with the current drag position
        menuOpenedState.value = anchoredDraggableSpec.currentValue == DragAnchors.MENU_OPENED
        // pointerInteropFilter returns false, so it consumes no motion events. When isSwipeEnabled
        // is false, neither the offset nor anchoredDraggable is applied, so the layer stays at
        // zero and the buttons stay covered.
        MatchShortTeaserItemData(
            modifier = Modifier
                .interceptParentHorizontalScrollDraggable(anchoredDraggableSpec, isDragEnabled)
                .pointerInteropFilter { false }
                .optional(isSwipeEnabled) {
                    // The float drag offset is rounded to whole pixels for placement. For example,
                    // -239.6 becomes -240, and the vertical offset is always 0.
                    offset { IntOffset(anchoredDraggableSpec.requireOffset().roundToInt(), 0) }
                        .anchoredDraggable(
                            state = anchoredDraggableSpec,
                            orientation = Orientation.Horizontal,
                            enabled = isDragEnabled.value
                        )
                },
            model = model,
            onMatchClick = onMatchClick
        )
    }
}

@Composable
private fun MatchShortTeaserItemData(
    modifier: Modifier = Modifier,
    model: MatchItem,
    onMatchClick: (String) -> Unit,
) {
    // Modifier order matters here. The top padding is applied before mainBackground, so the top
    // 1dp stays transparent and shows the divider beneath. The click forwards the match id, and
    // the inner horizontal padding keeps names off the edges.
    ConstraintLayout(
        modifier = modifier
            .height(41.dp)
            .padding(top = 1.dp)
            .mainBackground(model.photoType.toMain())
            .simpleClickable(
                backgroundType = model.photoType.toMain(),
                onClick = { onMatchClick(model.matchId) }
            )
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
    ) {
        // Layout chain: center is fixed in the middle, and each icon sits 2dp outside it on its
        // side. Each name then fills the space between its icon (8dp gap) and the parent edge.
        val (center, homeName, awayName, homeIcon, awayIcon) = createRefs()
        Row(
            modifier = Modifier.constrainAs(center) { centerTo(parent) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Winner markers sit outside the fixed-width column, so each one adds 8dp to the
            // center row's width.
            if (model.homeTeamWinner) {
                ImageAsync(
                    modifier = Modifier.size(8.dp),
                    model = R.drawable.ic_teaser_marker_start,
                )
            }
            // The column has a fixed 68dp width, so the score area does not resize with the length
            // of the time or result text.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(68.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // These blocks use independent flags, so several lines can stack. The scheduled
                // time is shown only before kickoff, and the status is shown only after kickoff
                // and only when it is non-empty.
                if (model.notStarted) {
                    Text(
                        text = model.matchTime,
                        color = themeColor(ThemeColors.primaryText),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTypography.mainTextStyle
                    )
                }
                if (!model.notStarted && model.matchStatus.isNotEmpty()) {
                    Text(
                        text = model.matchStatus,
                        color = themeColor(ThemeColors.secondaryText),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.infoTextStyle
                    )
                }
                // Live minute or clock text, shown in the accent color whenever the live flag is
                // set.
                if (model.showLiveIndicator) {
                    Text(
                        text = model.currentTime,
                        color = themeColor(ThemeColors.accentText),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.infoTextStyle
                    )
                }
                if (model.showScoreOrStatus) {
                    Text(
                        text = model.matchResult,
                        color = themeColor(ThemeColors.primaryText),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTypography.mainTextStyle
                    )
                }
                // Extra label line shown under the result when the match went to penalties.
                if (model.matchHadPenalties) {
                    Text(
                        text = stringResource(StringR.string.match_teaser_label),
                        color = themeColor(ThemeColors.primaryText),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.labelTextStyle
                    )
                }
            }
            if (model.awayTeamWinner) {
                ImageAsync(
                    modifier = Modifier.size(8.dp),
                    model = R.drawable.ic_teaser_marker_end,
                )
            }
        }
        // End-aligned so a short home name hugs its icon instead of the parent's start edge.
        Text(
            text = model.pairedHomeTeam,
            modifier = Modifier.constrainAs(homeName, StartTopConstraints(homeIcon)),
            color = themeColor(ThemeColors.secondaryText),
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            style = AppTypography.teamNameTextStyle
        )
        // A null home logo is passed on as an empty string.
        TeamIcon(
            modifier = Modifier.constrainAs(homeIcon, StartIconConstraints(center)),
            teamIconUrl = model.homeTeamLogo.orEmpty()
        )
        // Start-aligned by default, so the away name reads outward from its icon.
        Text(
            text = model.pairedAwayTeam,
            modifier = Modifier.constrainAs(awayName, EndTopConstraints(awayIcon)),
            color = themeColor(ThemeColors.secondaryText),
            overflow = TextOverflow.Ellipsis,
            style = AppTypography.teamNameTextStyle
        )
        TeamIcon(
            modifier = Modifier.constrainAs(awayIcon, TopIconConstraints(center)),
            teamIconUrl = model.awayLogo.orEmpty()
        )
    }
}

/**
 * Requests a 24x24 remote image, matching the 24dp size fixed by the icon constraint rules, and
 * falls back to the team placeholder drawable.
 */
@Composable
private fun TeamIcon(
    modifier: Modifier,
    teamIconUrl: String
) {
    ImageView(
        modifier = modifier,
        url = teamIconUrl,
        size = RemoteImageSize(24, 24),
        placeholder = R.drawable.ic_team_placeholder,
    )
}
