/*
 * Marks the match as saved to the calendar in the header state, then publishes a BooleanEvent
 * keyed match_saved_to_calendar that carries the saved match id. onSavedToDeviceCalendar calls it
 * once the save succeeds.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.match_new.calendar.CalendarMatch
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MatchHeaderScreenState, *>.reportSavedToDeviceCalendar(
    model: MatchHeaderViewModel,
    data: CalendarMatch,
) {
    reduce { model.stateReducer.setSavedToCalendar(state, true) }
    model.eventMediator.publish(BooleanEvent(key = "match_saved_to_calendar", value = data.matchId))
}
