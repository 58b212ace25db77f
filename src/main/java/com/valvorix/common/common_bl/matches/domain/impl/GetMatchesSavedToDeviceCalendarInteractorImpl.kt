package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.GetMatchesSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.matches.domain.MatchesRepository

/** The ids of the matches saved to the device calendar. */
class GetMatchesSavedToDeviceCalendarInteractorImpl(private val repository: MatchesRepository) : GetMatchesSavedToDeviceCalendarInteractor {
    override suspend fun execute() = repository.getMatchesSavedToCalendar()
}
