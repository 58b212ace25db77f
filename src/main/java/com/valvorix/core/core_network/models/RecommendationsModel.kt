package com.valvorix.core.core_network.models

import com.valvorix.common.common_models.domain.search.SearchModel

/** The search screen's recommended tags: clubs first, then players, then tournaments. */
data class RecommendationsModel(
    val items: List<SearchModel>,
)
