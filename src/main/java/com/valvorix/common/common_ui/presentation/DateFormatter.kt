/*
 * Turns epoch milliseconds and yyyy-MM-dd strings into display text, and answers simple questions
 * about the current clock. The relative formatters build a Calendar from the input and compare it
 * against the day boundaries from getTodayStart, getYesterdayStart and getTomorrowStart. They then
 * return either a localized string from the caller's lookup lambda or the output of one of the
 * cached SimpleDateFormat patterns. Every pattern takes getCurrentLocale() and the default time
 * zone when it is created, and later calls reuse it. The Context-taking variants only wrap
 * Context.getString into the lambda shape the core formatters expect.
 */
package com.valvorix.common.common_ui.presentation

import android.content.Context
import android.text.format.DateUtils
import com.valvorix.common.common_strings.StringIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_utils.language.getCurrentLocale
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.common.common_utils.result_api.runResult
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs

object DateFormatter {

    /**
     * Each pattern is built on first access through lazy with LazyThreadSafetyMode.NONE, which
     * does no locking. That single instance is then shared by every method that uses it, and it
     * keeps the locale read at that moment.
     */
    private val timeFormatHourMinute: SimpleDateFormat by lazy(LazyThreadSafetyMode.NONE) { createHourMinuteFormat() }
    private val hourFormat: SimpleDateFormat by lazy(LazyThreadSafetyMode.NONE) { createHourFormat() }
    private val timeFormatHourMinuteSecond: SimpleDateFormat by lazy(LazyThreadSafetyMode.NONE) { createTimeSecondsFormat() }
    private val dayMonthTimeFormat: SimpleDateFormat by lazy(LazyThreadSafetyMode.NONE) { createDayMonthTimeFormat() }
    private val dayMonthTimeBreakFormat: SimpleDateFormat by lazy(LazyThreadSafetyMode.NONE) { createDayMonthTimeBreakFormat() }
    private val dayMonthYearFormat: SimpleDateFormat by lazy(LazyThreadSafetyMode.NONE) { createDayMonthYearFormat() }
    private val dotDateFormat: SimpleDateFormat by lazy(LazyThreadSafetyMode.NONE) { createDotDateFormat() }
    private val dayMonthYearTimeFormat: SimpleDateFormat by lazy(LazyThreadSafetyMode.NONE) { createDayMonthYearTimeFormat() }
    private val dayMonthYearTimeBreakFormat: SimpleDateFormat by lazy(LazyThreadSafetyMode.NONE) { createDayMonthYearTimeBreakFormat() }
    private val isoDateFormat: SimpleDateFormat by lazy(LazyThreadSafetyMode.NONE) { createIsoDateFormat() }
    private val dayMonthFormat: SimpleDateFormat by lazy(LazyThreadSafetyMode.NONE) { createDayMonthFormat() }
    /**
     * Unlike the lazy fields, this format is constructed when the object is first initialized, so
     * its locale is fixed from then on.
     */
    private val slashDateFormat = SimpleDateFormat("dd/MM/yyyy", getCurrentLocale())

    /**
     * The checks run in order: the yesterday window, then the today window, then the calendar
     * year. A time today comes back bare, such as 14:05. A time yesterday passes that same text to
     * the yesterdayAtTime string. Other dates in the current year use dd MMMM, HH:mm, and anything
     * else adds yyyy. The boundaries are recomputed from the current clock on every call.
     */
    fun formatRelativeDateTime(getStringRes: (Int, String) -> String, millis: Long): String {
        val inputDate: Calendar = Calendar.getInstance().apply { timeInMillis = millis }
        return when {
            inputDate.timeInMillis < getTodayStart().timeInMillis && inputDate.timeInMillis > getYesterdayStart().timeInMillis -> getStringRes(StringResourceIds.yesterdayAtTime, timeFormatHourMinute.format(inputDate.time))
            inputDate.timeInMillis > getTodayStart().timeInMillis && inputDate.timeInMillis < getTomorrowStart().timeInMillis -> timeFormatHourMinute.format(inputDate.time)
            inputDate.get(Calendar.YEAR) == getTodayStart().get(Calendar.YEAR) -> dayMonthTimeFormat.format(inputDate.time)
            else -> dayMonthYearTimeFormat.format(inputDate.time)
        }
    }

    /**
     * Adds a tomorrow window covering the 24 hours after tomorrow's boundary, using tomorrowTime.
     * Outside the three day windows it uses the break patterns, which put a newline between the
     * date and the HH:mm time.
     */
    fun formatRelativeDay(getStringRes: (Int, String) -> String, millis: Long): String {
        val inputDate: Calendar = Calendar.getInstance().apply { timeInMillis = millis }
        return when {
            inputDate.timeInMillis < getTomorrowStart().timeInMillis && inputDate.timeInMillis > getTodayStart().timeInMillis -> timeFormatHourMinute.format(inputDate.time)
            inputDate.timeInMillis < getTodayStart().timeInMillis && inputDate.timeInMillis > getYesterdayStart().timeInMillis -> getStringRes(StringResourceIds.yesterdayTime, timeFormatHourMinute.format(inputDate.time))
            inputDate.timeInMillis < getTomorrowStart().timeInMillis + DateUtils.DAY_IN_MILLIS && inputDate.timeInMillis > getTomorrowStart().timeInMillis -> getStringRes(StringResourceIds.tomorrowTime, timeFormatHourMinute.format(inputDate.time))
            inputDate.get(Calendar.YEAR) == getTodayStart().get(Calendar.YEAR) -> dayMonthTimeBreakFormat.format(inputDate.time)
            else -> dayMonthYearTimeBreakFormat.format(inputDate.time)
        }
    }

    /**
     * Gives a day-level label only. Today, yesterday and tomorrow come from the lookup with no
     * argument. Other dates this year render as d MMMM without a leading zero, and other years
     * fall back to yyyy-MM-dd.
     */
    fun formatRelativeDayText(getStringRes: (Int) -> String, millis: Long): String {
        val inputDate: Calendar = Calendar.getInstance().apply { timeInMillis = millis }
        return when {
            inputDate.timeInMillis < getTomorrowStart().timeInMillis && inputDate.timeInMillis > getTodayStart().timeInMillis -> getStringRes(StringResourceIds.today)
            inputDate.timeInMillis < getTodayStart().timeInMillis && inputDate.timeInMillis > getYesterdayStart().timeInMillis -> getStringRes(StringResourceIds.yesterday)
            inputDate.timeInMillis < getTomorrowStart().timeInMillis + DateUtils.DAY_IN_MILLIS && inputDate.timeInMillis > getTomorrowStart().timeInMillis -> getStringRes(StringResourceIds.tomorrow)
            inputDate.get(Calendar.YEAR) == getTodayStart().get(Calendar.YEAR) -> dayMonthFormat.format(inputDate.time)
            else -> isoDateFormat.format(inputDate.time)
        }
    }

    /**
     * Adapts a Context to formatRelativeDateTime by forwarding the resource id and the formatted
     * time to getString.
     */
    fun formatRelativeTimeLocalized(context: Context, millis: Long): String {
        return formatRelativeDateTime({ id, arg -> context.getString(id, arg) }, millis)
    }

    /**
     * Takes the same branches as formatRelativeDateTime, except that a time today is wrapped in
     * the todayAtTime string instead of being returned bare.
     */
    fun formatRelativeDateTimeCompact(getStringRes: (Int, String) -> String, millis: Long): String {
        val inputDate: Calendar = Calendar.getInstance().apply { timeInMillis = millis }
        return when {
            inputDate.timeInMillis < getTodayStart().timeInMillis && inputDate.timeInMillis > getYesterdayStart().timeInMillis -> getStringRes(StringResourceIds.yesterdayAtTime, timeFormatHourMinute.format(inputDate.time))
            inputDate.timeInMillis > getTodayStart().timeInMillis && inputDate.timeInMillis < getTomorrowStart().timeInMillis -> getStringRes(StringResourceIds.todayAtTime, timeFormatHourMinute.format(inputDate.time))
            inputDate.get(Calendar.YEAR) == getTodayStart().get(Calendar.YEAR) -> dayMonthTimeFormat.format(inputDate.time)
            else -> dayMonthYearTimeFormat.format(inputDate.time)
        }
    }

    /**
     * Mirrors formatRelativeDateTimeCompact, but looks up the Label resource variants directly on
     * the Context rather than through a lambda.
     */
    fun formatRelativeDateTimeWithContext(context: Context, millis: Long): String {
        val inputDate: Calendar = Calendar.getInstance().apply { timeInMillis = millis }
        return when {
            inputDate.timeInMillis < getTodayStart().timeInMillis && inputDate.timeInMillis > getYesterdayStart().timeInMillis -> context.getString(StringResourceIds.yesterdayAtTimeLabel, timeFormatHourMinute.format(inputDate.time))
            inputDate.timeInMillis > getTodayStart().timeInMillis && inputDate.timeInMillis < getTomorrowStart().timeInMillis -> context.getString(StringResourceIds.todayAtTimeLabel, timeFormatHourMinute.format(inputDate.time))
            inputDate.get(Calendar.YEAR) == getTodayStart().get(Calendar.YEAR) -> dayMonthTimeFormat.format(inputDate.time)
            else -> dayMonthYearTimeFormat.format(inputDate.time)
        }
    }

    fun formatDotDate(millis: Long): String {
        return dotDateFormat.format(millis)
    }

    fun getTimeFormat(millis: Long): String = timeFormatHourMinute.format(millis)

    fun formatDayMonthYear(millis: Long): String {
        val date = Calendar.getInstance().apply {
            timeInMillis = millis
        }
        return dayMonthYearFormat.format(date.time)
    }

    fun formatSlashDate(millis: Long): String = slashDateFormat.format(millis)

    fun getCurrentYear(): Int {
        return Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }.get(Calendar.YEAR)
    }

    /**
     * Counts only whole days left, rounding down, and clamps a past timestamp to zero. So 36 hours
     * ahead gives 1 and an hour ago gives 0.
     */
    fun getDaysUntil(millis: Long): Long {
        val diff = (millis - System.currentTimeMillis()).coerceAtLeast(0L)
        return diff / DateUtils.DAY_IN_MILLIS
    }

    // function to calculate years between two dates
    fun getYearsBetween(from: String, to: String): String {
        // Measures from 'from' to 'to', or to the current date when 'to' is empty. An empty 'from'
        // or a null parse result yields an empty string. Anything the block produces that
        // getOrNull maps to null also ends as an empty string.
        return runResult {
            if (from.isNotEmpty()) {
                val date1Time = isoDateFormat.parse(from)?.let {
                    Calendar.getInstance().apply { time = it }
                }

                return@runResult date1Time?.let { calendar1 ->
                    val date2Time = if (to.isNotEmpty()) isoDateFormat.parse(to) else null
                    val calendar2 = Calendar.getInstance().apply {
                        if (date2Time != null) {
                            time = date2Time
                        } else {
                            time = Date()
                        }
                    }

                    // Calculate years between dates
                    val year1 = calendar1.get(Calendar.YEAR)
                    val year2 = calendar2.get(Calendar.YEAR)
                    // Starts from the plain difference in years. For example, going from month 6
                    // day 15 to month 6 day 14 twenty years later gives 20 here, and the check
                    // below lowers it to 19 because the anniversary has not yet been reached.
                    var years = year2 - year1

                    // Subtract a year if the second date is before the first date's anniversary in its year
                    if (calendar1.get(Calendar.MONTH) > calendar2.get(Calendar.MONTH) ||
                        (calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                            calendar1.get(Calendar.DAY_OF_MONTH) > calendar2.get(Calendar.DAY_OF_MONTH))) {
                        years--
                    }

                    years.toString()
                } ?: ""
            }
            ""
        }.getOrNull() ?: ""
    }

    /**
     * Splits the time left until millis into days, hours, minutes and seconds, clamping past
     * values to zero. Under a day it returns a clock, so 3,723,000 ms gives 01:02:03. From one
     * full day on it returns only the daysCount string, so 90,061,000 ms passes 1 and the hours
     * are dropped.
     */
    fun formatCountdown(millis: Long, getStringRes: (Int, Int) -> String): String {
        val diff = (millis - System.currentTimeMillis()).coerceAtLeast(0L)

        val seconds = (diff / DateUtils.SECOND_IN_MILLIS) % 60
        val minutes = (diff / DateUtils.MINUTE_IN_MILLIS) % 60
        val hours = (diff / DateUtils.HOUR_IN_MILLIS) % 24
        val days = diff / DateUtils.DAY_IN_MILLIS

        return if (days == 0L) {
            // String.format without a Locale argument formats the digits with the default locale.
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            getStringRes(StringIds.daysCount, days.toInt())
        }
    }

    /**
     * Empty input gives null, but non-empty input that fails to parse falls back to the current
     * time instead. The ParsePosition overload returns null on failure rather than throwing, and
     * it does not require the whole string to be consumed.
     */
    fun parseDateToMillis(date: String): Long? {
        return if (date.isNotEmpty()) {
            isoDateFormat.parse(date, ParsePosition(0))?.time
                ?: System.currentTimeMillis()
        } else null
    }

    // Current offset of the default time zone as "+HH:mm" / "-HH:mm"
    fun getTimeZoneOffset(): String {
        // getOffset at the current instant includes any daylight saving shift in effect now.
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val offset = TimeZone.getDefault().getOffset(calendar.timeInMillis)
        // Integer division truncates toward zero, so abs keeps both parts positive and the sign is
        // added below. For +19,800,000 ms the hours are 5 and 330 % 60 = 30, giving +05:30. For
        // -12,600,000 ms the hours are -3 and -210 % 60 = -30, giving -03:30.
        val hoursAndMinutes = String.format("%02d:%02d", abs(offset / 3_600_000), abs(offset / 60_000 % 60))
        return (if (offset >= 0) "+" else "-") + hoursAndMinutes
    }

    fun isNowInRange(start: Long?, end: Long?): Boolean {
        val currentTime = System.currentTimeMillis()
        // Both bounds are inclusive, and a null on either side makes the answer false.
        return if (start != null && end != null) currentTime in start..end else false
    }

    fun isSameYearAsNow(millis: Long): Boolean = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
        .get(Calendar.YEAR) == Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.YEAR)

    /**
     * At exactly startTime, both isInFuture and isInPast return false.
     */
    fun isInFuture(startTime: Long): Boolean = System.currentTimeMillis() < startTime

    fun isInPast(startTime: Long): Boolean = System.currentTimeMillis() > startTime

    /**
     * Reformats a yyyy-MM-dd string as dd MMMM yyyy. Empty or unparseable input gives an empty
     * string, and any text after a matching date prefix is ignored.
     */
    fun formatIsoToDayMonthYear(time: String): String {
        if (time.isEmpty()) return ""
        val date = isoDateFormat.parse(time, ParsePosition(0))
        return if (date != null) {
            dayMonthYearFormat.format(date.time)
        } else ""
    }

    /**
     * Adds days in calendar terms, so the local wall-clock time is kept; negative values move
     * backward. The result is then truncated to whole epoch seconds and narrowed to Int.
     */
    fun getEpochSecondsAfterDays(days: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.DAY_OF_YEAR, days)
        val time = calendar.time.time
        return (time / 1000).toInt()
    }

    // Age in years, taken from the epoch-relative year of the difference between the date and now
    fun getAgeYears(time: String): String {
        if (time.isEmpty()) return ""
        val date = isoDateFormat.parse(time, ParsePosition(0))
        return if (date != null) {
            val calendar = Calendar.getInstance()
            // For a past date the difference is negative, so Calendar places it in a year before
            // 1970, and the next line turns that year into a count.
            calendar.time = Date(date.time - Date().time)
            (1970 - (calendar.get(Calendar.YEAR) + 1)).toString()
        } else ""
    }

    fun formatIsoDate(millis: Long): String {
        return isoDateFormat.format(millis)
    }

    private fun createHourMinuteFormat(): SimpleDateFormat = SimpleDateFormat("HH:mm", getCurrentLocale())

    private fun createHourFormat(): SimpleDateFormat = SimpleDateFormat("HH", getCurrentLocale())

    private fun createTimeSecondsFormat(): SimpleDateFormat = SimpleDateFormat("HH:mm:ss", getCurrentLocale())

    private fun createDayMonthTimeFormat(): SimpleDateFormat = SimpleDateFormat("dd MMMM, HH:mm", getCurrentLocale())

    private fun createDayMonthTimeBreakFormat(): SimpleDateFormat = SimpleDateFormat("dd MMMM,\nHH:mm", getCurrentLocale())

    private fun createDayMonthYearFormat(): SimpleDateFormat = SimpleDateFormat("dd MMMM yyyy", getCurrentLocale())

    private fun createDotDateFormat(): SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", getCurrentLocale())

    private fun createDayMonthYearTimeFormat(): SimpleDateFormat = SimpleDateFormat("dd MMMM yyyy, HH:mm", getCurrentLocale())

    private fun createDayMonthYearTimeBreakFormat(): SimpleDateFormat = SimpleDateFormat("dd MMMM yyyy,\nHH:mm", getCurrentLocale())

    private fun createIsoDateFormat(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", getCurrentLocale())

    private fun createDayMonthFormat(): SimpleDateFormat = SimpleDateFormat("d MMMM", getCurrentLocale())

    /**
     * Builds today's boundary from the present instant in the default zone, with milliseconds set
     * to 1 rather than 0. The relative formatters compare against these boundaries with strict
     * inequalities.
     */
    private fun getTodayStart(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 1)
        }
    }

    private fun getTomorrowStart(): Calendar {
        return Calendar.getInstance().apply {
            // Shifts by one calendar day before clearing the time fields, so the boundary lands on
            // the next date even across month and year ends.
            this.add(Calendar.DATE, 1)
            this.set(Calendar.HOUR_OF_DAY, 0)
            this.set(Calendar.MINUTE, 0)
            this.set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 1)
        }
    }

    private fun getYesterdayStart(): Calendar {
        return Calendar.getInstance().apply {
            // Moves back one calendar day before clearing the time fields, so the first day of a
            // month resolves to the last day of the previous month.
            this.add(Calendar.DATE, -1)
            this.set(Calendar.HOUR_OF_DAY, 0)
            this.set(Calendar.MINUTE, 0)
            this.set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 1)
        }
    }

    private fun formatStringRes(context: Context, id: Int, arg: String): String = context.getString(id, arg)

    /**
     * Gives the same result as formatRelativeTimeLocalized, routed through formatStringRes.
     */
    fun formatRelativeTimeAlt(context: Context, millis: Long): String =
        formatRelativeDateTime({ id, arg -> formatStringRes(context, id, arg) }, millis)
}
