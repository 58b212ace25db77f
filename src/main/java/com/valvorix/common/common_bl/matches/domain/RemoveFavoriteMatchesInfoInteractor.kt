package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2

/** Removes a match from the favourites kept on this device. */
interface RemoveFavoriteMatchesInfoInteractor {
    suspend fun execute(matchId: String): Result2<Unit>
}
