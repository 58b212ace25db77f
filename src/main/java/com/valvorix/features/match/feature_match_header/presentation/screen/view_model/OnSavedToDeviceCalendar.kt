/*
 * Records that a match was saved to the device calendar. It builds a CalendarMatch from the match
 * id and its start time, then stores it through the view model's interactor. Only in the success
 * branch does reportSavedToDeviceCalendar update the state and publish the event.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.common.common_models.domain.device_calendar.DeviceCalendarMatch
import com.valvorix.common.common_models.domain.match_new.calendar.CalendarMatch
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<MatchHeaderScreenState, *>.onSavedToDeviceCalendar(
    match: DeviceCalendarMatch,
    model: MatchHeaderViewModel,
) {
    val data = CalendarMatch(
        matchId = match.matchId,
        needSaveTime = match.startTime,
    )
    model
        .saveMatchSavedToDeviceCalendarInteractor
        .execute(data)
        .onSuccessSuspend {
            reportSavedToDeviceCalendar(model, data)
        }
}
