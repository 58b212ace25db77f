package com.valvorix.core.core_network.models

/** The name the search screen reads the recommendations under. */
typealias SearchRecommendationsResponse = RecommendationsModel
