package com.valvorix.features.matches.feature_match_center.domain.interactor.country

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.match_center.MatchCenterItem

/** Suspending lookup of one country's matches by its id. */
interface CountryMatchesInteractor {
    suspend fun execute(countryId: String): Result2<MatchCenterItem>
}
