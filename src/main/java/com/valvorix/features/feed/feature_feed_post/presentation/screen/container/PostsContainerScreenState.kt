/*
 * Immutable UI state of the posts container screen; the reducer produces each new value through
 * copy, starting from all-empty defaults.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.container

import com.valvorix.common.common_models.domain.Category

data class PostsContainerScreenState(
    val selectedSport: Category? = null,
    val sports: List<Category> = emptyList(),
    val loading: Boolean = false,
    val hasError: Boolean = false,
    val showPremiumButton: Boolean = false
)
