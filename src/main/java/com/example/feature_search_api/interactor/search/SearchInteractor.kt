package com.example.feature_search_api.interactor.search

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.SearchRecommendationsResponse

/** Loads the recommended tags shown while the search field is empty. */
interface SearchInteractor {
    suspend fun getRecommendations(): Result2<SearchRecommendationsResponse>
}
