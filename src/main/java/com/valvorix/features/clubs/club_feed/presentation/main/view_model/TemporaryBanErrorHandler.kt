/*
 * Handles a temporary-ban failure exactly like a permanent one by posting BanAction, so both kinds
 * of ban reach the UI as the same side effect. The error is ignored and state stays unchanged.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainIntent
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<ClubFeedMainState, ClubFeedMainIntent>.handleTemporaryBanError(error: Throwable) {
    postSideEffect(ClubFeedMainIntent.BanAction)
}
