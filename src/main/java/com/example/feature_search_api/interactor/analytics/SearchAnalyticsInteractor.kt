/*
 * Search screen events for analytics: the screen being shown, typed input with a hits flag, and
 * tag clicks with their source.
 */
package com.example.feature_search_api.interactor.analytics

import com.valvorix.common.common_models.domain.recommendations.RecommendationsTagsType

interface SearchAnalyticsInteractor {
    fun trackSearchScreenShown()
    fun trackSearchFieldInput(value: String, resultsFound: Boolean)
    fun trackTagClick(tagsType: RecommendationsTagsType, source: String)
}
