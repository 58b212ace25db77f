/*
 * Draws a horizontally scrolling strip of calendar days, preceded by a fixed button that opens a
 * full calendar. HorizontalCalendarView takes the day list from HorizontalCalendarState and draws
 * each entry through CalendarItem in a snapping LazyRow. That row is driven by a LazyListState the
 * caller owns. Taps are passed upward as timestamps, and no selection state is kept here. The
 * button's enabled flag is local remembered state: a click turns it off and a coroutine turns it
 * back on.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.match_center.CalendarDateItem
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.HorizontalCalendarState

import compose.AppTypography
import compose.ThemeColors

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun HorizontalCalendarView(
    modifier: Modifier = Modifier,
    state: HorizontalCalendarState,
    scrollState: LazyListState,
    onSelectedCalendarItem: (Long) -> Unit,
    onShowFullCalendarClick: () -> Unit,
) {
    // Returns before anything is drawn, so an empty list hides the whole row, calendar button
    // included.
    if (state.items.isEmpty()) return
    // Survives recomposition; while true, the button has its click handler attached.
    val fullCalendarButtonEnabled = remember { mutableStateOf(true) }
    // Scope bound to this composable's time in composition, so a pending re-enable is cancelled if
    // the view leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(8.dp),
    ) {
        Box(
            modifier = Modifier
                .optional(fullCalendarButtonEnabled.value) {
                    // The flag is cleared before the callback runs, so a second tap arriving
                    // during the same recomposition window finds no handler.
                    clickableWithLightRipple(
                        shape = RoundedCornerShape(8.dp),
                        onClick = {
                            fullCalendarButtonEnabled.value = false
                            onShowFullCalendarClick()
                            // Re-enable the button one second after a click
                            coroutineScope.launch {
                                // A click at 0 ms keeps the button inert until roughly 1000 ms, so
                                // a burst of taps opens the full calendar once.
                                delay(1000)
                                fullCalendarButtonEnabled.value = true
                            }
                        },
                    )
                }
                .size(48.dp)
                .border(
                    width = 1.dp,
                    color = ThemeColors.borderMatchCenterFavorite.getColor(),
                    shape = RoundedCornerShape(8.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Decorative only; the null description keeps accessibility services from announcing
            // it.
            Image(painter = painterResource(R.drawable.ic_calendar), contentDescription = null)
        }
        // The scroll state comes from the caller so it can scroll the strip, for example to the
        // selected day; snap fling makes flings settle on an item boundary.
        LazyRow(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            state = scrollState,
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = rememberSnapFlingBehavior(scrollState),
        ) {
            // Keying by id keeps each cell's identity when the list changes, and LazyRow throws if
            // two items share an id.
            items(
                count = state.items.size,
                key = { index -> state.items[index].id },
            ) { index ->
                HorizontalSpace(4.dp)
                // Each cell starts with a 4dp spacer, which gives the gaps between cells and the
                // left edge.
                val item = state.items[index]
                CalendarItem(
                    item = item,
                    onSelected = { onSelectedCalendarItem(it) },
                )
                // Only the last cell gets a trailing spacer, so with three days the row reads
                // spacer, day, spacer, day, spacer, day, spacer.
                if (index == state.items.lastIndex) {
                    HorizontalSpace(4.dp)
                }
            }
        }
    }
}

/**
 * Draws one 48dp day cell, with the day number above the weekday name and an optional dot in the
 * corner.
 */
@Composable
private fun CalendarItem(
    modifier: Modifier = Modifier,
    item: CalendarDateItem,
    onSelected: (Long) -> Unit,
) {
    Box(
        modifier = modifier.wrapContentSize(),
    ) {
        Column(
            modifier = Modifier
                .optional(!item.isSelected) {
                    clickableWithLightRipple(
                        shape = RoundedCornerShape(8.dp),
                        onClick = {
                            onSelected(item.timestamp)
                        },
                    )
                }
                .size(48.dp)
                .optional(item.isToday) {
                    // Today's cell gets a border in the same color as the selected fill, so when
                    // today is selected the border merges with the background.
                    border(
                        width = 1.dp,
                        shape = RoundedCornerShape(8.dp),
                        color = ThemeColors.backgroundTab.getColor(),
                    )
                }
                .then(
                    if (item.isSelected) {
                        Modifier.background(
                            color = ThemeColors.backgroundTab.getColor(),
                            shape = RoundedCornerShape(8.dp),
                        )
                    } else {
                        Modifier.background(
                            color = ThemeColors.backgroundLayerPrimary.getColor(),
                            shape = RoundedCornerShape(8.dp),
                        )
                    },
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Accent text appears only on the selected fill; every other cell uses the quaternary
            // color.
            val dayColor = if (item.isSelected) {
                ThemeColors.textAccentPermanent.getColor()
            } else {
                ThemeColors.iconQuaternaryOnColor.getColor()
            }
            Text(
                text = item.dayOfMonth,
                color = dayColor,
                style = AppTypography.medium,
                textAlign = TextAlign.Center,
            )
            val weekDayColor = if (item.isSelected) {
                ThemeColors.textAccentPermanent.getColor()
            } else {
                ThemeColors.iconQuaternaryOnColor.getColor()
            }
            Text(
                text = item.dayName,
                color = weekDayColor,
                style = AppTypography.regular,
                textAlign = TextAlign.Center,
            )
        }
        // The dot sits in the outer Box, above the Column; because the Box wraps its content,
        // TopEnd is the cell's corner, and the offset moves the dot 4dp left and 5dp down so it
        // sits inside the rounded corner.
        if (item.hasDot) {
            Image(
                modifier = Modifier
                    .size(8.dp)
                    .align(Alignment.TopEnd)
                    .offset(x = (-4).dp, y = 5.dp),
                painter = painterResource(id = R.drawable.ic_dot),
                contentDescription = null,
            )
        }
    }
}
