package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2

/** The ids of the matches saved to the device calendar. */
interface GetMatchesSavedToDeviceCalendarInteractor {
    suspend fun execute(): Result2<Set<String>>
}
