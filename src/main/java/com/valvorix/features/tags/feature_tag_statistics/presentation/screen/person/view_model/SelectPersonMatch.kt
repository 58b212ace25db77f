package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model

import com.valvorix.common.common_models.domain.statistics.PersonMatchStatisticsInfoModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Stores the match in state. onMatchClick calls this only after a successful stats fetch.
 */
internal suspend fun SimpleSyntax<PersonStatisticsScreenState, *>.selectPersonMatch(
    stateReducer: PersonStatisticsStateReducer,
    match: PersonMatchStatisticsInfoModel,
) {
    reduce { stateReducer.withMatchSelected(state, match) }
}
