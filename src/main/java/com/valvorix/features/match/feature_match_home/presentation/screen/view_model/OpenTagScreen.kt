/*
 * Navigates to a tag's screen when given a non-empty tag id.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeEffect
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<MatchScreenState, MatchHomeEffect>.openTagScreen(
    id: String,
    viewModel: MatchViewModel,
) {
    // An empty id is silently ignored, with no navigation and no side effect. Otherwise the id is
    // wrapped with Type.ID, so "42" becomes TagIdModel("42", Type.ID), and handed to the view
    // model's router.
    if (id.isNotEmpty()) {
        val tag = TagIdModel(id, TagIdModel.Type.ID)
        viewModel.appNavigator.showTagScreen(tag)
    }
}
