/*
 * Sets the hint-visibility flag in the Orbit screen state by copying the current state, so every
 * other field stays as it was.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model

import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Generic over the side-effect type, so any intent on a PersonStatisticsScreenState container can
 * call it.
 */
internal suspend fun <SE : Any> SimpleSyntax<PersonStatisticsScreenState, SE>.reduceShouldShowHint(shouldShow: Boolean) {
    reduce {
        state.copy(shouldShowHint = shouldShow)
    }
}
