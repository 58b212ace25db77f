package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model

import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Marks the reload as failed in state. It takes no error details and retries nothing.
 */
internal suspend fun SimpleSyntax<PersonStatisticsScreenState, *>.applyReloadError(
    stateReducer: PersonStatisticsStateReducer,
) {
    reduce { stateReducer.withLoadingError(state) }
}
