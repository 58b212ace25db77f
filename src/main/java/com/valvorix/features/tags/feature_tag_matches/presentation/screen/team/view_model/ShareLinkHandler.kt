package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.features.tags.feature_tag_matches.presentation.screen.LinkAction
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ShareLinkHandler {

    /**
     * The link is read from the state when this runs, so it is whatever share link the state holds
     * at that moment.
     */
    suspend operator fun invoke(intent: SimpleSyntax<TagTeamMatchesScreenState, LinkAction>) {
        val url = intent.state.shareLink

        intent.postSideEffect(LinkAction.CopyLinkAction(url = url))
    }
}
