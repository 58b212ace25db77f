package com.valvorix.core.core_network.source

import com.valvorix.core.core_network.models.RecommendationsModel

/** The tags the search screen recommends before anything is typed. */
interface ConfigSource {
    suspend fun loadConfig(locale: String): RecommendationsModel
}
