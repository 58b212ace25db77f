package com.valvorix.features.matches.feature_match_center.domain.interactor

import com.valvorix.common.common_models.domain.Result2

/** Stores that the swipe menu hint was shown (one suspending entry point). */
interface FavoriteMatchesInteractor {
    suspend fun execute(): Result2<Unit>
}
