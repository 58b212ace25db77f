/*
 * Parses and formats date strings with SimpleDateFormat in the current locale, and every pattern
 * goes through normalizePattern first. All parsing goes through parseWithPattern, which logs a
 * ParseException and returns null, so callers get null or an empty string instead of an exception.
 * A fresh formatter is built for each call, so no formatter instance is shared between threads.
 */
package com.valvorix.common.common_utils.date.impl

import android.os.Build
import com.valvorix.common.common_utils.common_app.build_info.BuildInfo
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.language.getCurrentLocale
import com.valvorix.common.common_utils.logger.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class DateUtilsImpl : DateUtils {
    /**
     * On SDK M or lower, the offset pattern is swapped for one that expects a literal Z after the
     * seconds, so input there must end in Z. Every other pattern is used unchanged.
     */
    private fun normalizePattern(pattern: String): String =
        if (pattern == PATTERN_WITH_OFFSET && BuildInfo.isAtMost(
                Build.VERSION_CODES.M,
            )
        ) {
            PATTERN_WITH_Z
        } else {
            pattern
        }

    private fun parseWithPattern(
        date: String,
        inputFormat: String,
    ): Date? =
        try {
            SimpleDateFormat(normalizePattern(inputFormat), getCurrentLocale()).parse(date)
        } catch (error: ParseException) {
            Logger.logException(error)
            null
        }

    override fun parseDate(
        date: String,
        inputFormat: String,
    ): Date? = parseWithPattern(date, inputFormat)

    override fun formatTimestamp(
        timestamp: Long,
        outputFormat: String,
    ): String = SimpleDateFormat(normalizePattern(outputFormat), getCurrentLocale()).format(Date(timestamp))

    override fun convertDateFormat(
        date: String,
        inputFormat: String,
        outputFormat: String,
    ): String =
        if (date.isEmpty()) {
            ""
        } else {
            // Empty input returns an empty string with no parse attempt and no log entry.
            // Non-empty input that fails to parse also gives an empty string, but only after the
            // error is logged.
            parseWithPattern(date, inputFormat)
                ?.let { parsedDate ->
                    SimpleDateFormat(normalizePattern(outputFormat), getCurrentLocale()).format(parsedDate)
                }
                .orEmpty()
        }

    override fun parseTimestampMs(
        date: String,
        inputFormat: String,
    ): Long? = parseWithPattern(date, inputFormat)?.time

    override fun formatDate(
        date: Date,
        outputFormat: String,
    ): String = SimpleDateFormat(normalizePattern(outputFormat), getCurrentLocale()).format(date)

    private companion object {
        const val PATTERN_WITH_OFFSET = "yyyy-MM-dd'T'HH:mm:ssX"
        const val PATTERN_WITH_Z = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }
}
