/*
 * Builds a cold flow that yields exactly one feed-load state each time it is collected.
 */
package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import kotlinx.coroutines.flow.flow
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal fun SimpleSyntax<MainFeedScreenState, *>.feedLoadFlow(
    model: MainFeedViewModel,
) = flow {
    // The reducer runs at collection time, so it sees the current state and the view model's tag
    // name, logo, stat id and category as they are then.
    emit(
        (
                model.stateReducer.reduceFeedLoad(
                    currentState = state,
                    tagObjectName = model.tagObjectName,
                    tagObjectLogo = model.tagObjectLogo,
                    statObjectId = model.statObjectId,
                    tagCategory = model.tagCategory
                )
                )
    )
}
