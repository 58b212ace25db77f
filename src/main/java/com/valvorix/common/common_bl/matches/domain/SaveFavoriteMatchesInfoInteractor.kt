package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch

/** Saves a match to the favourites kept on this device. */
interface SaveFavoriteMatchesInfoInteractor {
    suspend fun execute(favoriteMatch: FavoriteMatch): Result2<Unit>
}
