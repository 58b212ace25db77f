package com.valvorix.features.feature_tournaments.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments

/** The recommended tournaments: top, international club and national team tournaments. */
interface GetRecommendedInteractor {
    suspend fun getRecommendedTournaments(): Result2<RecommendedTournaments>
}
