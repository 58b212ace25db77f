/*
 * Turns a failed post deletion into the BanAction side effect. The error's type and message do not
 * change the outcome, and state stays as it was.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<ClubFeedMainState, ClubFeedMainIntent>.handleDeleteUserPostError(error: Throwable) {
    postSideEffect(ClubFeedMainIntent.BanAction)
}
