package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2

/** Whether a match is among the favourites kept on this device. */
interface CheckMatchFavoriteStatusInteractor {
    suspend fun execute(matchId: String): Result2<Boolean>
}
