package com.valvorix.common.common_utils.date

import com.valvorix.common.common_utils.date.impl.DateUtilsImpl
import java.util.Date

interface DateUtils {

    fun parseDate(date: String, inputFormat: String): Date?

    fun formatTimestamp(timestamp: Long, outputFormat: String): String

    fun convertDateFormat(date: String, inputFormat: String, outputFormat: String): String

    fun parseTimestampMs(date: String, inputFormat: String): Long?

    fun formatDate(date: Date, outputFormat: String): String

    /** parseDate; the format defaults to the ISO pattern with offset. */
    fun parseToDate(date: String, inputFormat: String = ISO_WITH_OFFSET): Date? = parseDate(date, inputFormat)

    /** parseTimestampMs; the format defaults to the ISO pattern with offset. */
    fun parseToTimeMs(date: String, inputFormat: String = ISO_WITH_OFFSET): Long? = parseTimestampMs(date, inputFormat)

    companion object {
        const val ISO_WITH_OFFSET = "yyyy-MM-dd'T'HH:mm:ssX"

        fun getInstance(): DateUtils = DateUtilsImpl()
    }
}
