package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2

/** Whether the all-matches page shows its favourites promo (the user has no favourite match yet). */
interface CheckShouldShowFavoritesBannerMatchCenterAllInteractor {
    suspend fun execute(): Result2<Boolean>
}
