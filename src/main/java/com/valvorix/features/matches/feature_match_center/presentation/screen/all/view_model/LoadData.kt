/*
 * Reloads the all-matches screen for one date. It first switches the state to loading and asks the
 * view to reset its scroll position. It then runs the calendar, favorites-banner, matches and
 * banner-ad interactors one after another, in the order written. Each result goes to a sibling
 * extension that changes state only through the shared reducer.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model

import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.MatchCenterAllAction
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun AllMatchesViewModel.loadData(
    intent: SimpleSyntax<AllMatchesScreenState, MatchCenterAllAction>,
    date: Long,
) {
    // Loading is set before any request, so the screen reflects the new date even while every
    // later call is still pending.
    intent.reduce { reducer.startLoading(state, date) }
    intent.postSideEffect(MatchCenterAllAction.ResetScrollState)

    matchesSavedToCalendarInteractor()
        .execute()
        .onSuccessSuspend { updateMatchesState(intent, it) }

    favoritesBannerInteractor()
        .execute()
        .onSuccessSuspend { showFavoritesBanner(intent, it) }

    // The banner ad is requested only once the matches have loaded successfully; only a failed
    // match load shows the error.
    val matches = allMatchesInteractor()
        .execute(date)
        .onSuccessSuspend { loadMatches(intent, it) }
        .onErrorSuspend { showLoadError(intent) }
    // Chaining on the stored matches result ties the ad request to this same load rather than to a
    // fresh one.
    matches
        .flatMapSuspend { bannerAdInteractor().execute() }
        .onSuccessSuspend { showAdsBanner(intent, it) }
}
