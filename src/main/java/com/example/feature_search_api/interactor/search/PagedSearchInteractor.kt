package com.example.feature_search_api.interactor.search

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.search.SearchResultModel

/** Finds tags (teams, players, tournaments) whose names match the typed text. */
interface PagedSearchInteractor {
    suspend fun search(value: String): Result2<SearchResultModel>
}
