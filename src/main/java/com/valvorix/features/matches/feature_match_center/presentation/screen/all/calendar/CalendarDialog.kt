package com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.valvorix.common.common_resources.StyleIds
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.mapper.CalendarPageMapper
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.compose.FullCalendarView

class CalendarDialog(
    private val fullCalendarUIMapper: CalendarPageMapper
) {

    /**
     * `onDateSelected` fires only on a day click, after the sheet is dismissed; paging through
     * months alone reports nothing.
     */
    fun show(
        selectedDate: Long,
        favoriteMatchesDates: List<Long>,
        fragment: Fragment,
        onDateSelected: (Long) -> Unit
    ) {
        val dialog = CalendarBottomSheetDialog(
            fragment = fragment,
            context = fragment.requireContext(),
            theme = StyleIds.bottomSheetDialogTheme
        )
        val view = ComposeView(fragment.requireContext()).apply {
            // The lifecycle owner on the view tree is the fragment's view lifecycle, set by
            // CalendarBottomSheetDialog; the composition ends when the dialog's window goes away.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                // Saveable, so the month being shown survives recreation; it starts at the date
                // passed in.
                var selectedDateState by rememberSaveable { mutableLongStateOf(selectedDate) }
                // Pages are rebuilt around `selectedDateState` on each recomposition, while
                // `endDateMs` stays the date the dialog opened with.
                val fullCalendar = fullCalendarUIMapper.createCalendarState(
                    startDateMs = selectedDateState,
                    endDateMs = selectedDate,
                    favoriteMatchesDates = favoriteMatchesDates
                )
                val dismissAndSelectDate: (Long) -> Unit = { selectedDateMs ->
                    dialog.dismiss()
                    onDateSelected(selectedDateMs)
                }
                // Only the first and last pages move the selected date, so the pager can load more months
                val onCurrentPageChanged: (Int) -> Unit = { newPageIndex ->
                    if (newPageIndex == 0 || newPageIndex == (fullCalendar.pages.size - 1)) {
                        // Writing the state recomposes and rebuilds pages around this page's
                        // start. With 3 pages only indices 0 and 2 do this.
                        selectedDateState = fullCalendar.pages[newPageIndex].startDateMs
                        Logger.log("pager state $newPageIndex ${fullCalendar.pages.lastIndex}")
                    }
                }
                FullCalendarView(
                    state = fullCalendar,
                    onDateSelected = dismissAndSelectDate,
                    onPageSelected = onCurrentPageChanged
                )
            }
        }
        // Goes through the overridden `setContentView`, which puts the fragment's owners on the
        // view tree before `show` composes the content.
        dialog.setContentView(view)
        dialog.show()
    }
}
