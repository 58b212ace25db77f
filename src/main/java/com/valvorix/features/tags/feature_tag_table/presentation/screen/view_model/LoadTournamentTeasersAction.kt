/*
 * Writes the given tournament teaser matches into screen state through the reducer's setMatches
 * inside an Orbit reduce, and an empty list is passed along unchanged.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TableViewModel.applyTournamentTeasers(
    intent: SimpleSyntax<TableScreenState, *>,
    teasers: List<TeaserMatchModel>,
) {
    intent.reduce {
        stateReducer.setMatches(state, teasers)
    }
}
