/*
 * Loads squad data for the selected filter and routes the outcome into screen state via other
 * SquadViewModel extensions. National teams on the line-up filter build their result from roster
 * years already in state. Every other case requests team seasons with flags chosen by the filter.
 * Success and failure each go to a separate handler, and neither path rethrows.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.core.core_network.models.SeasonsRequest
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SquadViewModel.loadDataByFilter(
    intent: SimpleSyntax<SquadScreenState, *>,
    filter: SquadButtonType,
) {
    // National line-ups skip the seasons request. The state's roster years are wrapped as a
    // success and passed to loadNationalLineUp, whose pair supplies the season as first and the
    // line-ups as second.
    if (intent.state.teamType == TeamType.NATIONAL_TEAM && filter == SquadButtonType.LINE_UP) {
        success(intent.state.rosterYears)
            .flatMapSuspend { rosterYears -> loadNationalLineUp(rosterYears) }
            .onSuccessSuspend { data ->
                handleRosterLoaded(
                    intent = intent,
                    squadSeason = data.first,
                    lineUp = data.second.lineUps,
                )
            }
            .onErrorSuspend { error ->
                handleRosterError(
                    intent = intent,
                    error = error,
                )
            }
    } else {
        // LINE_UP asks for line-ups but no coaches or birth-country data, while STATISTICS and
        // BEST ask for the reverse. Seasons data is always requested and national-team data never.
        teamSeasonsInteractor.getTeamSeasons(
            SeasonsRequest(
                teamId = tagObjectId,
                includeLineup = filter == SquadButtonType.LINE_UP,
                includeSeasonsData = true,
                includeCoaches = filter != SquadButtonType.LINE_UP,
                includeNationalTeamData = false,
                includeTeamBirthCountryData = filter != SquadButtonType.LINE_UP,
            ),
        ).onSuccessSuspend { seasonsData ->
            reduceLoadedSquad(intent, filter, seasonsData)
        }.onErrorSuspend { error ->
            reduceLoadError(intent, error)
        }
    }
}
