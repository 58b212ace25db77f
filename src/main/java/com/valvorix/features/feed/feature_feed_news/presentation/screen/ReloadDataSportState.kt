/*
 * Builds a cold flow that emits a single state selecting the given sport, together with the view
 * model's posts tag and tag object name, logo, id and category.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal fun NewsFeedViewModel.reloadDataSportState(
    intent: SimpleSyntax<NewsScreenState, NewsFeedEffect>,
    sportModel: Category,
): Flow<NewsScreenState> = flow {
    emit(
        getNewsStateReducer().selectSport(
            state = intent.state,
            tag = this@reloadDataSportState.getPostsTag(),
            sport = sportModel,
            objectName = getTagObjectName(),
            logoUrl = getTagObjectLogo(),
            objectId = getTagObjectId(),
            tagCategory = getTagCategory() ?: TagCategory.ALL,
        )
    )
}
