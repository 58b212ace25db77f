/*
 * Three thin adapters for the search feature. Two forward straight to SearchRepository and return
 * its Result2 unchanged, and the third turns screen, input and tag events into AnalyticsTracker
 * calls.
 */
package com.example.feature_search.data

import com.example.feature_search.domain.repository.SearchRepository
import com.example.feature_search_api.interactor.analytics.SearchAnalyticsInteractor
import com.example.feature_search_api.interactor.search.PagedSearchInteractor
import com.example.feature_search_api.interactor.search.SearchInteractor
import com.valvorix.common.common_models.domain.recommendations.RecommendationsTagsType
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.ANALYTICS_CONSTANTS_SEARCH
import com.valvorix.core.analytics.core_analytics_api.domain.model.SearchScreenAnalytics

class PagedSearchInteractorImpl(private val repository: SearchRepository) : PagedSearchInteractor {
    override suspend fun search(value: String) = repository.search(value)
}

class SearchInteractorImpl(private val repository: SearchRepository) : SearchInteractor {
    override suspend fun getRecommendations() = repository.getRecommendations()
}

class SearchAnalyticsInteractorImpl(private val tracker: AnalyticsTracker) : SearchAnalyticsInteractor {
    override fun trackSearchScreenShown() {
        tracker.trackScreen(SearchScreenAnalytics())
    }

    override fun trackSearchFieldInput(value: String, resultsFound: Boolean) {
        // Sends ANALYTICS_CONSTANTS_SEARCH and input first, then the typed text, then resultsFound
        // as the string true or false; for example, abc with no hits gives abc and false.
        tracker.event(ANALYTICS_CONSTANTS_SEARCH, "input", value, resultsFound.toString())
    }

    override fun trackTagClick(tagsType: RecommendationsTagsType, source: String) {
        // Here the caller's source takes the place of the search constant, the tag type goes as
        // its enum name in lower case, and null is the last argument; for example, an entry
        // FOO_BAR is sent as foo_bar.
        tracker.event(source, "tag_click", tagsType.name.lowercase(), null)
    }
}
