/*
 * Declares one suspending lookup that turns a typed pattern into search models.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.search.SearchModel

/** Tag search. */
interface FavoriteSource {
    suspend fun addFavorite(pattern: String, locale: String): List<SearchModel>
}
