/*
 * Posts a share-link side effect that carries the share link from the current screen state. The
 * intent is passed on each call, so one instance is not bound to a single intent.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesScreenEvent
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ShareLinkHandler {

    suspend operator fun invoke(intent: SimpleSyntax<ClubMatchesScreenState, ClubMatchesScreenEvent>) {
        intent.postSideEffect(ClubMatchesScreenEvent.ShareLink(intent.state.shareLink))
    }
}
