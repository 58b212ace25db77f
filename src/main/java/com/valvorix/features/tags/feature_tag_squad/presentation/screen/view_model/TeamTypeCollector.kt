/*
 * Stores the given team type in the squad screen state, then reloads data for whichever tab is
 * currently selected.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TeamTypeCollector(
    private val intent: SimpleSyntax<SquadScreenState, *>,
    private val model: SquadViewModel
) {
    suspend operator fun invoke(type: TeamType) {
        intent.reduce { state.copy(teamType = type) }
        // The selected tab is read after the reduce, so the reload runs against state that already
        // holds the new team type.
        model.loadData(intent.state.selectedButton)
    }
}
