package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.CheckShouldShowFavoritesBannerMatchCenterAllInteractor
import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.common.common_utils.result_api.map

/** The favourites promo shows while no match is kept as favourite on this device. */
class FavoritesBannerChecker(private val repository: MatchesRepository) : CheckShouldShowFavoritesBannerMatchCenterAllInteractor {
    override suspend fun execute() = repository.getFavoriteMatchesInfo().map { it.isEmpty() }
}
