/*
 * Returns the repository's set of device favourites as is; FavoritesBannerChecker reads the same
 * repository call for its empty check.
 */
package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.MatchesRepository

/** Reads the favourites kept on this device. */
class GetFavoriteMatchesInfoInteractorImpl(private val repository: MatchesRepository) : GetFavoriteMatchesInfoInteractor {
    override suspend fun execute() = repository.getFavoriteMatchesInfo()
}
