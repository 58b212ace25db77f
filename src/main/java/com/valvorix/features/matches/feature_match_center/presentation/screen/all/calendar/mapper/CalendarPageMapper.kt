/*
 * Turns a start date, a selected date and favorite-match timestamps into a month-paged calendar
 * state. createCalendarState makes one day item per calendar day in a window of one average year
 * either side of the start date. It splits those days into consecutive month groups, builds one
 * page per group and picks the page to open on. Days are matched through the shared dd/MM/yyyy
 * format, so time of day is ignored. Both the day-name row and each page's column offset are
 * Monday-first.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.mapper

import android.os.Build
import com.valvorix.common.common_ui.presentation.ui_model.match_center.MatchCenterItemUiModel
import com.valvorix.common.common_utils.extension.capitalizeFirst
import com.valvorix.common.common_utils.language.getCurrentLocale
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.model.CalendarPageUiModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.state.FullCalendarState
import java.text.SimpleDateFormat
import java.time.Month
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import kotlin.LazyThreadSafetyMode

class CalendarPageMapper {

    /**
     * The formats are created on first use in the current locale and then reused. NONE takes no
     * lock and SimpleDateFormat keeps mutable state, so one mapper should stay on one thread.
     */
    private val dayNameFormat by lazy(LazyThreadSafetyMode.NONE) { createDayNameFormat() }
    private val dateFormat by lazy(LazyThreadSafetyMode.NONE) { createDateFormat() }
    private val yearFormat by lazy(LazyThreadSafetyMode.NONE) { createYearFormat() }

    fun createCalendarState(startDateMs: Long, endDateMs: Long, favoriteMatchesDates: List<Number>): FullCalendarState {
        // The selection id is the end date's dd/MM/yyyy string, the same string getCalendarDays
        // uses to set isSelected.
        val selectionItemId = dateFormat.format(Date(endDateMs))
        val anchorDate = dateFormat.format(Date(startDateMs))
        val pages = createCalendarPages(
            favoriteMatchesDates = favoriteMatchesDates,
            startDateMs = startDateMs,
            endDateMs = endDateMs
        )
        // indexOfFirst returns -1 when nothing matches. If the selected day lies outside the
        // generated window, the index falls back to the page holding the start date, and then to
        // 0.
        return FullCalendarState(
            selectionItemId = selectionItemId,
            initialPageIndex = pages.indexOfFirst {
                // The month of the selected date, else the month of the anchor date.
                it.items.any { item -> item.isSelected }
            }.takeIf { it >= 0 } ?: pages.indexOfFirst {
                it.items.any { item -> dateFormat.format(Date(item.timestamp)) == anchorDate }
            }.coerceAtLeast(0),
            pages = pages,
            dayNames = createDayNames()
        )
    }

    private fun createCalendarPages(favoriteMatchesDates: List<Number>, startDateMs: Long, endDateMs: Long): List<CalendarPageUiModel> {
        val days = getCalendarDays(
            favoriteMatchesDates = favoriteMatchesDates,
            startDateMs = startDateMs,
            endDateMs = endDateMs
        )
        return splitByMonths(days).map { monthItems ->
            createPage(items = monthItems)
        }
    }

    private fun createPage(items: List<MatchCenterItemUiModel>): CalendarPageUiModel {
        // splitByMonths never yields an empty group, so first() always has an item.
        val firstItem = items.first()
        val year = yearFormat.format(Date(firstItem.timestamp))
        val timestamp = firstItem.timestamp
        val firstDay = Calendar.getInstance().apply { time = Date(timestamp) }.get(Calendar.DAY_OF_WEEK)
        val month = getMonthName(firstDay, timestamp)
        return CalendarPageUiModel(
            id = "page_id_${firstItem.id}",
            month = month.capitalizeFirst(),
            year = year,
            startDateMs = timestamp,
            firstItemHorizontalPosition = when (firstDay) {
                // Converts DAY_OF_WEEK (SUNDAY=1 to SATURDAY=7) to a Monday-first column: Monday 2
                // → 0, Saturday 7 → 5, Sunday → 6. The first page usually starts mid-month, so
                // this is the first item's weekday, not that of the 1st.
                Calendar.SUNDAY -> 6
                else -> firstDay - 2
            },
            items = items
        )
    }

    /**
     * Yields one item per day from startDateMs minus one average year up to, but not including,
     * startDateMs plus one. That span of 2 × 365.2425 days gives about 731 items.
     */
    private fun getCalendarDays(favoriteMatchesDates: List<Number>, startDateMs: Long, endDateMs: Long): List<MatchCenterItemUiModel> {
        // A set of day strings lets several matches on one day count once.
        val favoriteDatesFormated = favoriteMatchesDates.map { dateFormat.format(Date(it.toLong())) }.toSet()
        val endDateDaysMs = startDateMs + YEAR_DURATION_MS
        val calendar = Calendar.getInstance().apply { time = Date(startDateMs - YEAR_DURATION_MS) }
        // isSelected follows endDateMs, so no item is selected when that day is outside the
        // window.
        val initDate = dateFormat.format(Date(endDateMs))
        val days = mutableListOf<MatchCenterItemUiModel>()
        val currentDate = dateFormat.format(Date(System.currentTimeMillis()))

        while (calendar.timeInMillis < endDateDaysMs) {
            val calendarDateFormated = dateFormat.format(calendar.time)
            val currentDay = MatchCenterItemUiModel(
                id = "calendar_date_${calendarDateFormated}_item_id",
                date = calendar.get(Calendar.DAY_OF_MONTH).toString(),
                timestamp = calendar.time.time,
                isSelected = calendarDateFormated == initDate,
                hasFavorite = favoriteDatesFormated.contains(calendarDateFormated),
                isToday = currentDate == calendarDateFormated
            )
            days.add(currentDay)
            // Steps by calendar day, so month and year rollovers are handled by Calendar.
            calendar.add(Calendar.DATE, 1)
        }

        return days
    }

    /**
     * Starts a new group whenever Calendar.MONTH changes. Comparing only the month is enough
     * because days arrive in order, so a month value can recur only after a different one.
     */
    private fun splitByMonths(data: List<MatchCenterItemUiModel>): List<List<MatchCenterItemUiModel>> = data.fold(mutableListOf<MutableList<MatchCenterItemUiModel>>()) { acc, item ->
        val last = acc.lastOrNull()
        if (last.isNullOrEmpty()) {
            acc.add(mutableListOf(item))
        } else if (item.timestamp.monthOf() == last.last().timestamp.monthOf()) {
            last.add(item)
        } else {
            acc.add(mutableListOf(item))
        }
        acc
    }

    /**
     * The month comes from timestamp alone. On API 26+ the 0-based Calendar.MONTH is shifted for
     * Month.of, so January 0 → Month.of(1), and the name uses the standalone form. Older versions
     * use Calendar.getDisplayName, and a null result there becomes an empty string.
     */
    private fun getMonthName(firstDay: Int, timestamp: Long): String = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            firstDay.let {
                Calendar.getInstance().apply { time = Date(timestamp) }
            }.get(Calendar.MONTH).let {
                Month.of(it + 1).getDisplayName(TextStyle.FULL_STANDALONE, getCurrentLocale())
            }
        }
        else -> {
            firstDay.let {
                Calendar.getInstance().apply { time = Date(timestamp) }
            }.getDisplayName(Calendar.MONTH, Calendar.LONG, getCurrentLocale()).orEmpty()
        }
    }

    /**
     * Reads DAY_OF_WEEK MONDAY (2) to SATURDAY (7) and then SUNDAY, giving seven short names
     * Monday-first, matching firstItemHorizontalPosition.
     */
    private fun createDayNames(): List<String> {
        val calendar = Calendar.getInstance()
        val days: MutableList<String> = mutableListOf()
        for (i in Calendar.SUNDAY + 1..Calendar.SATURDAY) {
            calendar.set(Calendar.DAY_OF_WEEK, i)

            Date(calendar.time.time).also { date ->
                dayNameFormat.format(date).also { dateName ->
                    days.add(dateName.capitalizeFirst())
                }
            }
        }

        Date(
            calendar.apply {
                set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            }.time.time
        ).also { date ->
            dayNameFormat.format(date).also { dateName ->
                days.add(dateName.capitalizeFirst())
            }
        }

        return days
    }

    private companion object {
        // Average Gregorian year (365.2425 days) in milliseconds
        private const val YEAR_DURATION_MS = 31_556_952_000L

        private fun createDateFormat(): SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", getCurrentLocale())

        private fun createDayNameFormat(): SimpleDateFormat = SimpleDateFormat("EE", getCurrentLocale())

        private fun createYearFormat(): SimpleDateFormat = SimpleDateFormat("yyyy", getCurrentLocale())

        /**
         * The 0-based month is only compared with other results of monthOf.
         */
        private fun Long.monthOf(): Int = Calendar.getInstance().apply { time = Date(this@monthOf) }.get(Calendar.MONTH)
    }
}
