package com.valvorix.common.common_bl.players.domain

import com.valvorix.common.common_models.domain.Result2

/** The player match statistics hint: shown a few times, until the user dismisses it. */
interface PlayerStatsSettingsRepository {
    suspend fun getHintDismissed(): Result2<Boolean>
    suspend fun setHintDismissed(): Result2<Unit>
    suspend fun getHintShownCount(): Result2<Int>
    suspend fun setHintShownCount(count: Int): Result2<Unit>
}

interface CheckShouldShowPlayerStatsHintInteractor {
    suspend operator fun invoke(): Result2<Boolean>
}

interface IncreasePlayerStatsHintShownCounterInteractor {
    suspend operator fun invoke(): Result2<Unit>
}

interface DismissPlayerStatsHintInteractor {
    suspend operator fun invoke(): Result2<Unit>
}
