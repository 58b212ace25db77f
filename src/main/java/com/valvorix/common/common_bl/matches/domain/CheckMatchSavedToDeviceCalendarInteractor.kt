package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2

/** Whether a match is saved to the device calendar. */
interface CheckMatchSavedToDeviceCalendarInteractor {
    suspend fun execute(matchId: String): Result2<Boolean>
}
