/*
 * Emits a feed state rebuilt by the view model's tag filter into a flow. It takes the base state
 * from the given Orbit intent, not from the collector.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun FlowCollector<PostsFeedState>.emitReloadedData(
    model: PostsFeedViewModel,
    intent: SimpleSyntax<PostsFeedState, PostsFeedSideEffect>,
    sportModel: Category,
) = emit(
    with(model.stateReducer) {
        // Every tag field comes from feedArgs. When feedArgs is null, each of those fields is
        // passed as null, and tagCategory falls back to TagCategory.ALL so the filter still
        // receives a category.
        applyTagFilter(
            state = intent.state,
            tagId = model.feedArgs?.tagId,
            sport = sportModel,
            tagObjectName = model.feedArgs?.tagObjectName,
            tagObjectLogo = model.feedArgs?.tagObjectLogo,
            tagObjectId = model.feedArgs?.tagObjectId,
            tagCategory = model.feedArgs?.tagCategory ?: TagCategory.ALL,
        )
    },
)
