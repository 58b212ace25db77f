/*
 * Answers whether a match is in the device calendar by handing the match id to the repository and
 * returning its Result2 untouched.
 */
package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.CheckMatchSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.matches.domain.MatchesRepository

/** Whether the match is saved to the device calendar. */
class CheckMatchSavedToDeviceCalendarInteractorImpl(private val repository: MatchesRepository) : CheckMatchSavedToDeviceCalendarInteractor {
    override suspend fun execute(matchId: String) = repository.checkMatchSavedToDeviceCalendar(matchId)
}
