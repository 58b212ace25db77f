/*
 * Turns each combined data snapshot into a new screen state through the reducer's clean-load step.
 */
package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal fun Flow<MainFeedDataModel>.mapToScreenState(
    model: MainFeedViewModel,
    intent: SimpleSyntax<MainFeedScreenState, *>,
) = map { data ->
    model.stateReducer.reduceCleanLoad(
        initialState = intent.state,
        startInfo = data.startInfo,
        tagsCategoryAll = data.tagsCategoryAll,
        tagsCategoryImportant = data.tagsCategoryImportant,
        tagsCategoryMen = data.tagsCategoryMen,
        tagsCategoryWomen = data.tagsCategoryWomen,
        newsTopBlock = data.newsTopBlock,
        standings = data.standings,
        preference = data.preference,
        adsHeaderBannerModel = data.adFlow
    )
}
