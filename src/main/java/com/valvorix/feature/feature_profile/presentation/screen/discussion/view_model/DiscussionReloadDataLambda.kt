/*
 * Forwards freshly loaded discussion main info to the view model's handleDiscussionData, passing
 * along the Orbit intent so that method works within the same intent.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.common.common_models.domain.comments.DiscussionMainInfoData
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class DiscussionReloadDataLambda(
    private val model: DiscussionViewModel,
    private val intent: SimpleSyntax<DiscussionState, DiscussionEffect>,
) {
    /**
     * Holds no logic of its own, so any state change on reload depends entirely on
     * handleDiscussionData.
     */
    suspend operator fun invoke(info: DiscussionMainInfoData) {
        model.handleDiscussionData(info, intent)
    }
}
