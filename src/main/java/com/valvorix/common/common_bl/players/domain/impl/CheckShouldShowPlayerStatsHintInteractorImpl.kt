/*
 * Decides whether the player-stats hint should show, turning the stored shown count into a boolean
 * that also checks the dismissed flag.
 */
package com.valvorix.common.common_bl.players.domain.impl

import com.valvorix.common.common_bl.players.domain.CheckShouldShowPlayerStatsHintInteractor
import com.valvorix.common.common_bl.players.domain.PlayerStatsSettingsRepository
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.common.common_utils.result_api.mapSuspend

class CheckShouldShowPlayerStatsHintInteractorImpl(
    private val playerStatsSettingsRepository: PlayerStatsSettingsRepository
) : CheckShouldShowPlayerStatsHintInteractor {

    override suspend fun invoke() =
        playerStatsSettingsRepository.getHintShownCount().mapSuspend { count ->
            val isNotDismissed = !(playerStatsSettingsRepository.getHintDismissed().getOrNull() ?: false)
            // Counts 0, 1 and 2 pass; from 3 on the hint stays hidden.
            isNotDismissed && count < MAX_HINT_SHOWN_COUNT
        }

    private companion object {
        const val MAX_HINT_SHOWN_COUNT = 3
    }
}
