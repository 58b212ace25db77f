/*
 * Events the posts container screen handles: sports loaded with a selection, a sport picked, a
 * user icon to show, and the premium button's visibility.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.container

import com.valvorix.common.common_models.domain.Category

sealed interface PostsContainerEvent {
    class SportsLoaded(val selectedSport: Category, val sports: List<Category>) : PostsContainerEvent
    class SportSelected(val selectedSport: Category) : PostsContainerEvent
    data class ShowUserIcon(val icon: String) : PostsContainerEvent
    class ShowPremiumButton(val visible: Boolean) : PostsContainerEvent
}
