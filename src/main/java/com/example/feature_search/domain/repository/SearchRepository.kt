/*
 * Data contract for the search screen: a text search and the recommended tags, both returned as
 * Result2.
 */
package com.example.feature_search.domain.repository

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.search.SearchResultModel
import com.valvorix.core.core_network.models.SearchRecommendationsResponse

interface SearchRepository {
    suspend fun search(pattern: String): Result2<SearchResultModel>
    suspend fun getRecommendations(): Result2<SearchRecommendationsResponse>
}
