package com.valvorix.common.common_utils.util

import com.valvorix.common.common_models.domain.transfers.TransferWindowModel
import com.valvorix.common.common_models.domain.transfers.TransferWindowType
import com.valvorix.common.common_models.domain.transfers.TransfersSortType
import java.util.Calendar

/**
 * Defaults of the transfers screens, taken from today's date: the winter window runs through the
 * first half of a year, the summer window through the second; a season starts in July.
 */
class TransfersUtil {
    private fun today(): Calendar = Calendar.getInstance()

    fun currentWindow(): TransferWindowModel {
        val now = today()
        val type = if (now.get(Calendar.MONTH) < Calendar.JULY) TransferWindowType.WINTER else TransferWindowType.SUMMER
        return TransferWindowModel(type, now.get(Calendar.YEAR))
    }

    /** The current window and the ones before it, newest first. */
    fun transferWindows(count: Int = WINDOWS_COUNT): List<TransferWindowModel> =
        generateSequence(currentWindow()) { window ->
            if (window.transferWindowType == TransferWindowType.SUMMER) {
                TransferWindowModel(TransferWindowType.WINTER, window.year)
            } else {
                TransferWindowModel(TransferWindowType.SUMMER, window.year - 1)
            }
        }.take(count).toList()

    /** The start year of the running season. */
    fun currentSeason(): String {
        val now = today()
        val year = now.get(Calendar.YEAR)
        return (if (now.get(Calendar.MONTH) < Calendar.JULY) year - 1 else year).toString()
    }

    /** The currencies the transfer fees are shown in (the ones the fee mappers have symbols for). */
    fun availableCurrencies(): List<String> = listOf("EUR", "USD", "GBP")

    fun defaultSortType(): TransfersSortType = TransfersSortType.DESC_DATE

    private companion object {
        const val WINDOWS_COUNT = 10
    }
}
