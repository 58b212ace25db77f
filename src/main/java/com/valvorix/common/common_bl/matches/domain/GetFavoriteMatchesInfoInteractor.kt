package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch

/** The favourite matches kept on this device. */
interface GetFavoriteMatchesInfoInteractor {
    suspend fun execute(): Result2<Set<FavoriteMatch>>
}
