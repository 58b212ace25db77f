/*
 * Input to selectSportByName: the available sports, a fallback selected sport and an error flag.
 */
package com.valvorix.features.feed.feature_feed_post.domain.model

import com.valvorix.common.common_models.domain.Category

class PostsFeedSportsState(
    val sports: List<Category> = emptyList(),
    val selectedSport: Category? = null,
    val hasError: Boolean = false,
)
