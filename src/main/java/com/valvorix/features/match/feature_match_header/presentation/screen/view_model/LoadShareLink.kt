/*
 * Puts a share link string into the screen state through the model's reducer, which receives the
 * current state along with the link.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> SimpleSyntax<MatchHeaderScreenState, SE>.loadShareLink(
    model: MatchHeaderViewModel,
    shareLink: String
) {
    reduce { model.stateReducer.withShareLink(state, shareLink) }
}
