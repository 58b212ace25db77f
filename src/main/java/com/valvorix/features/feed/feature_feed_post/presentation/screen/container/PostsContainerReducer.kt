/*
 * Pure functions that each return a copied PostsContainerScreenState with some fields changed and
 * never mutate their input. showLoading resets the error flag, and selectSportByName clears
 * loading once sports data arrives.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.container

import com.valvorix.common.common_models.domain.Category
import com.valvorix.features.feed.feature_feed_post.domain.model.PostsFeedSportsState

class PostsContainerReducer {
    fun showLoading(state: PostsContainerScreenState): PostsContainerScreenState {
        return state.copy(loading = true, hasError = false)
    }

    fun selectSportByName(
        state: PostsContainerScreenState,
        data: PostsFeedSportsState,
        sportName: String?
    ): PostsContainerScreenState {
        // Matches sport ids against sportName ignoring case, so "FOOTBALL" selects a sport with id
        // "football". A null name or no match falls back to data.selectedSport, which may itself
        // be null.
        val selectedSport = if (sportName != null) {
            data.sports.find { it.id.equals(sportName, ignoreCase = true) } ?: data.selectedSport
        } else {
            data.selectedSport
        }
        return state.copy(
            selectedSport = selectedSport,
            sports = data.sports,
            loading = false,
            hasError = data.hasError
        )
    }

    fun selectSport(
        state: PostsContainerScreenState,
        selectedSport: Category,
    ): PostsContainerScreenState {
        return state.copy(selectedSport = selectedSport)
    }

    fun setShowPremiumButton(
        state: PostsContainerScreenState,
        visible: Boolean
    ): PostsContainerScreenState {
        return state.copy(showPremiumButton = visible)
    }
}
