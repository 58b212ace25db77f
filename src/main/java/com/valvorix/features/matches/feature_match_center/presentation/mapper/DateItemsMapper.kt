/*
 * Builds the horizontal calendar strip: one CalendarDateItem per day, from about a year before a
 * reference time to about a year after it. Days are stepped with java.util.Calendar and compared
 * as dd/MM/yyyy strings in the current locale. Those comparisons mark the selected day, today and
 * days that hold favorite matches.
 */
package com.valvorix.features.matches.feature_match_center.presentation.mapper

import com.valvorix.common.common_ui.presentation.ui_model.match_center.CalendarDateItem
import com.valvorix.common.common_utils.language.currentLocale
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateItemsMapper() {

    /**
     * A null timestamp centres the range on the current time.
     */
    fun mapDates(timestamp: Long?, favoriteMatchesDates: List<Long>): List<CalendarDateItem> =
        dateItems(timestamp ?: System.currentTimeMillis(), favoriteMatchesDates)

    private fun dateItems(timestamp: Long, dates: List<Long>): List<CalendarDateItem> {
        // Favorite timestamps are reduced to day strings, so several matches on the same day give
        // a single dot.
        val dotDates = dates.map { dateFormat.format(Date(it)) }.toSet()
        // Dates span one average Gregorian year before and after the timestamp
        val endTimestamp = timestamp + YEAR_MILLISECONDS
        val calendar = Calendar.getInstance()
        // The start keeps the clock time of timestamp minus one year, so every item's timestamp
        // carries that same time of day.
        calendar.time = Date(timestamp - YEAR_MILLISECONDS)
        val items = mutableListOf<CalendarDateItem>()
        val selectedDate = dateFormat.format(Date(timestamp))
        val currentDate = dateFormat.format(Date(System.currentTimeMillis()))
        // The end is exclusive. Two years of 365.2425 days is about 730.5 days, so day offsets 0
        // through 730 fit and the strip holds 731 items.
        while (calendar.time.time < endTimestamp) {
            val date = dateFormat.format(calendar.time)
            val id = "calendar_date_${date}_item_id"
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH).toString()
            val dayName = weekdayFormat.format(calendar.time)
            // This shadows the parameter: it is the item's own day, not the reference timestamp.
            val timestamp = calendar.time.time
            val hasDot = dotDates.contains(date)
            // Only the day containing the reference timestamp is selected. Today is judged by the
            // clock read at the start of this call.
            val isSelected = selectedDate == date
            val isToday = currentDate == date
            items.add(
                CalendarDateItem(
                    id = id,
                    date = date,
                    dayOfMonth = dayOfMonth,
                    dayName = dayName,
                    timestamp = timestamp,
                    hasDot = hasDot,
                    isSelected = isSelected,
                    isToday = isToday
                )
            )
            // Adding one DATE moves to the next calendar day at the same clock time, so daylight
            // saving changes do not shift items by an hour.
            calendar.add(Calendar.DATE, 1)
        }
        return items
    }

    companion object {
        internal const val SPACING = 8

        /**
         * 31556952000 ms equals 365.2425 days.
         */
        private const val YEAR_MILLISECONDS = 31556952000L
    }

    /**
     * These strings serve both as the item dates and as the keys for the selected, today and dot
     * checks.
     */
    private val dateFormat by lazy(LazyThreadSafetyMode.NONE) { SimpleDateFormat("dd/MM/yyyy", currentLocale) }
    private val weekdayFormat by lazy(LazyThreadSafetyMode.NONE) { SimpleDateFormat("EE", currentLocale) }
}
