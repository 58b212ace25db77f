/*
 * Renders a paged month calendar inside a sheet with rounded top corners. FullCalendarView owns a
 * pager over state.pages and shows a Header for the page currently in view. For each page it draws
 * the weekday names and a seven-column grid of day cells. The header arrows scroll the pager
 * through a coroutine, and each arrow is dimmed and not clickable at the first or last page.
 * Tapping a day cell reports its date through onDateSelected, and the page in view reports its
 * index through onPageSelected.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.match_center.MatchCenterItemUiModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.model.CalendarPageUiModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.state.FullCalendarState
import compose.AppTypography
import compose.ThemeColors
import kotlinx.coroutines.launch

@Composable
internal fun FullCalendarView(
    modifier: Modifier = Modifier,
    state: FullCalendarState,
    onDateSelected: (Long) -> Unit,
    onPageSelected: (Int) -> Unit,
) {
    // pageCount is a lambda, so the pager always reads the current size of state.pages.
    // initialPageIndex must be a valid index into pages. pages must not be empty, because Header
    // indexes pages[currentPage].
    val pagerState = rememberPagerState(
        initialPage = state.initialPageIndex,
        pageCount = { state.pages.size },
    )
    // This scope is tied to the composition. It is needed because animateScrollToPage is a suspend
    // function, while the arrow clicks are plain callbacks.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier
            .height(540.dp)
            .background(
                color = ThemeColors.background.getColor(),
                shape = RoundedCornerShape(
                    topStart = 32.dp,
                    topEnd = 32.dp,
                ),
            ),
    ) {
        VerticalSpace(8.dp)

        // Header reads pagerState.currentPage, so the month and year change when the pager settles
        // on a new page, whether by swipe or by arrow.
        Header(
            calendarPage = state.pages[pagerState.currentPage],
            currentPage = pagerState.currentPage,
            lastIndex = state.pages.lastIndex,
            onNextClick = {
                coroutineScope.launch {
                    // There is no bounds check here. Header attaches this click only while
                    // currentPage differs from lastIndex, so the target page always exists.
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            },
            onPreviousClick = {
                coroutineScope.launch {
                    // Header attaches this click only while currentPage is not 0, so the target is
                    // never -1.
                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                }
            },
        )

        // Keying each page by its model id keeps a page's composition tied to that model if the
        // pages list changes.
        HorizontalPager(
            state = pagerState,
            key = { page -> state.pages[page].id },
        ) { page ->
            val calendarPage = state.pages[page]

            Column(
                modifier = Modifier
                    .height(500.dp)
                    .fillMaxWidth(),
            ) {
                DayNames(dayNames = state.dayNames)
                // There are seven fixed columns, one per weekday. The 8dp spacing and 16dp side
                // padding match the DayNames grid, so each cell lines up under its weekday label.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(7),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    contentPadding = PaddingValues(all = 16.dp),
                ) {
                    // Leading empty cells before the first item of the page
                    repeat(calendarPage.firstItemHorizontalPosition) {
                        // Each blank cell pushes the first day one column right. For example,
                        // firstItemHorizontalPosition 3 gives three blanks, so the first day lands
                        // in the fourth column.
                        item { EmptySpaceItem() }
                    }
                    items(items = calendarPage.items) { item ->
                        CalendarItem(item = item, onItemClick = onDateSelected)
                    }
                }
            }
            // Only the pager's current page reports its index, once each time it becomes
            // current. Neighbouring pages composed during a swipe do not report.
            if (page == pagerState.currentPage) {
                LaunchedEffect(page) { onPageSelected(page) }
            }
        }
    }
}

/**
 * Shows the month and year of the page in view between two chevrons. currentPage and lastIndex
 * decide which chevrons are active.
 */
@Composable
private fun Header(
    calendarPage: CalendarPageUiModel,
    currentPage: Int,
    lastIndex: Int,
    onNextClick: () -> Unit,
    onPreviousClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = 22.dp,
                vertical = 16.dp,
            )
            .height(40.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_left),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .padding(4.dp)
                .optional(currentPage == 0) {
                    // On the first page the left chevron is drawn at 30% opacity, and the next
                    // optional gets no click handler, so nothing can scroll before page 0.
                    alpha(0.3f)
                }
                .optional(currentPage != 0) {
                    clickableWithRipple(
                        shape = RoundedCornerShape(8.dp),
                        onClick = { onPreviousClick() },
                    )
                },
        )
        // weight(1f) fills the space between the two 32dp chevrons, which keeps the month and year
        // labels centred.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = calendarPage.month,
                modifier = Modifier.wrapContentHeight(),
                color = ThemeColors.textSecondary.getColor(),
                style = AppTypography.subtitle,
            )
            Text(
                text = calendarPage.year,
                modifier = Modifier.wrapContentHeight(),
                color = ThemeColors.textPrimary.getColor(),
                style = AppTypography.caption,
            )
        }
        Image(
            painter = painterResource(
                id = R.drawable.ic_chevron_right,
            ),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .padding(4.dp)
                .optional(currentPage == lastIndex) {
                    // On the last page the right chevron is dimmed and not clickable. With a
                    // single page, both chevrons are dimmed.
                    alpha(0.3f)
                }
                .optional(currentPage != lastIndex) {
                    clickableWithRipple(
                        shape = RoundedCornerShape(8.dp),
                        onClick = { onNextClick() },
                    )
                },
        )
    }
}

/**
 * Builds its own grid for the weekday labels, redrawn on every page. Labels fill the grid in list
 * order and wrap after seven.
 */
@Composable
private fun DayNames(
    modifier: Modifier = Modifier,
    dayNames: List<String>,
) {
    LazyVerticalGrid(
        modifier = modifier.wrapContentHeight(),
        columns = GridCells.Fixed(7),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        items(items = dayNames) { dayName ->
            Text(
                modifier = Modifier
                    .wrapContentHeight()
                    .width(40.dp),
                color = ThemeColors.textPrimary.getColor(),
                text = dayName,
                textAlign = TextAlign.Center,
                style = AppTypography.subtitle,
            )
        }
    }
}

/**
 * Draws one 40x56dp day cell with the day number and a marker underneath. A tap reports item.timestamp.
 */
@Composable
private fun CalendarItem(
    modifier: Modifier = Modifier,
    item: MatchCenterItemUiModel,
    onItemClick: (Long) -> Unit,
) {
    Column(
        modifier = modifier
            .width(40.dp)
            .height(56.dp)
            .optional(!item.isSelected) {
                clickableWithRipple(
                    shape = RoundedCornerShape(8.dp),
                    onClick = { onItemClick(item.timestamp) },
                )
            }
            .optional(item.isToday) {
                // Today gets a 1dp accent outline. This is independent of selection, so today can
                // have both the outline and the accent fill.
                border(
                    width = 1.dp,
                    color = ThemeColors.accent.getColor(),
                    shape = RoundedCornerShape(8.dp),
                )
            }
            .let {
                // Selection picks the fill: accent for the selected day, surface for all others.
                // The text colour below follows the same flag.
                if (item.isSelected) {
                    it.background(
                        color = ThemeColors.accent.getColor(),
                        shape = RoundedCornerShape(8.dp),
                    )
                } else {
                    it.background(
                        color = ThemeColors.surface.getColor(),
                        shape = RoundedCornerShape(8.dp),
                    )
                }
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalSpace(9.dp)

        Text(
            text = item.date,
            style = AppTypography.subtitle,
            color = when {
                // The selected day's number uses the on-accent text colour so it stays readable
                // against the accent fill.
                item.isSelected -> ThemeColors.textOnAccent.getColor()
                else -> ThemeColors.textSecondary.getColor()
            },
        )

        // With an icon, the badge sits 5dp below the number. Without one, a 10x4dp accent-dot bar
        // sits 10dp below instead.
        if (item.hasFavorite) {
            VerticalSpace(5.dp)
            Image(
                painter = painterResource(id = R.drawable.ic_calendar_badge),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
            )
        } else {
            VerticalSpace(10.dp)
            Spacer(
                modifier = Modifier
                    .width(10.dp)
                    .height(4.dp)
                    .background(
                        color = ThemeColors.accentDot.getColor(),
                        shape = RoundedCornerShape(4.dp),
                    ),
            )
        }
    }
}

/**
 * A blank grid cell with the same 40x56dp size as CalendarItem. Leading blanks therefore take up
 * the same width and row height as real days.
 */
@Composable
internal fun EmptySpaceItem(modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier
            .width(40.dp)
            .height(56.dp),
    )
}
