package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.transfers.TransferWindow
import com.valvorix.common.common_models.domain.transfers.TransferWindowType
import com.valvorix.core.core_network.fragment.TransferWindowFragmentVariables
import com.valvorix.core.core_network.type.StatWindowTransfers

class TransferWindowsMapper {

    /**
     * A window of a kind the app does not know is left out. The id joins year and kind, so it is
     * unique within one team's or tournament's list.
     */
    fun toTransferWindows(windows: List<TransferWindowFragmentVariables>): List<TransferWindow> =
        windows.mapNotNull { fragment ->
            val type = when (fragment.window) {
                StatWindowTransfers.SUMMER -> TransferWindowType.SUMMER
                StatWindowTransfers.WINTER -> TransferWindowType.WINTER
                StatWindowTransfers.UNKNOWN__ -> return@mapNotNull null
            }
            TransferWindow(id = "${fragment.year}_${fragment.window.rawValue}", type = type, year = fragment.year)
        }
}
