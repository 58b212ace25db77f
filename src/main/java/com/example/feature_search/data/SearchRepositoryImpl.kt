/*
 * Backs both search calls with network sources and reads the locale code from settings on every
 * call, so a changed language applies to the next request. Both bodies run inside
 * resultHandler.catchingResult, which produces the Result2 handed to the interactors. search wraps
 * an empty match set in an EmptyServerDataException inside the model, while recommendations pass
 * through as received.
 */
package com.example.feature_search.data

import com.example.feature_search.domain.repository.SearchRepository
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.search.SearchResultModel
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.models.SearchRecommendationsResponse
import com.valvorix.core.core_network.source.ConfigSource
import com.valvorix.core.core_network.source.FavoriteSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/**
 * contentSource is the search source (SearchNetworkSourceImpl: pattern, locale) and searchSource
 * the recommendations source (RecommendationsNetworkSourceImpl: locale), as the network module
 * binds them (still under their old names).
 */
class SearchRepositoryImpl(
    private val contentSource: FavoriteSource,
    private val searchSource: ConfigSource,
    private val resultHandler: ResultHandler,
    private val mainSettings: SettingsLocalSource,
) : SearchRepository {

    override suspend fun search(pattern: String): Result2<SearchResultModel> =
        resultHandler.catchingResult {
            val locale = mainSettings.getLocaleCode()
            val found = contentSource.addFavorite(pattern, locale)
            // Nothing found is still a successful Result2 whose model carries the error field, so
            // callers must check that field as well as the outer result; for example, a pattern
            // with no matches yields SearchResultModel(error = EmptyServerDataException(pattern)).
            if (found.isEmpty()) {
                SearchResultModel(error = EmptyServerDataException(pattern))
            } else {
                SearchResultModel(searchResult = found)
            }
        }

    override suspend fun getRecommendations(): Result2<SearchRecommendationsResponse> =
        resultHandler.catchingResult {
            val locale = mainSettings.getLocaleCode()
            searchSource.loadConfig(locale)
        }
}
