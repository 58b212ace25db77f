package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2

/** Counts one more session of the match center's all-matches page. */
interface IncreaseMatchCenterAllSessionCountInteractor {
    suspend fun execute(): Result2<Unit>
}
