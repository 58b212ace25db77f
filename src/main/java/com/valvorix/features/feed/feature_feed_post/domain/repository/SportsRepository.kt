/*
 * Loads the feed's sports (the picker's categories) through a single suspending call.
 */
package com.valvorix.features.feed.feature_feed_post.domain.repository

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.Result2

interface SportsRepository {
    suspend fun loadSports(): Result2<List<Category>>
}
