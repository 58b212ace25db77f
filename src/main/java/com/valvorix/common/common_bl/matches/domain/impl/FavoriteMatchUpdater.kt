package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch

class FavoriteMatchUpdater(private val repository: MatchesRepository) :
    SaveFavoriteMatchesInfoInteractor {
    /**
     * The FavoriteMatch is forwarded unchanged; the return type is whatever the repository's
     * save returns.
     */
    override suspend fun execute(favoriteMatch: FavoriteMatch) =
        repository.saveFavoriteMatchData(favoriteMatch)
}
