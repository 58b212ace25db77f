/*
 * Carries a search outcome: an optional error and a result list that is empty by default. Because
 * it is a plain class, equality is by identity.
 */
package com.valvorix.common.common_models.domain.search

class SearchResultModel(
    val error: Throwable? = null,
    val searchResult: List<SearchModel> = emptyList()
)
