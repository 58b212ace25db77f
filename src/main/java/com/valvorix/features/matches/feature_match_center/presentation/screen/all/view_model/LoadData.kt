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
    // The date goes into state before any request, so the screen shows the chosen date while data
    // for it is still loading.
    intent.reduce { reducer.withDate(state, date) }
    intent.postSideEffect(MatchCenterAllAction.ResetScrollState)

    // Only success is handled here and below, so a failed calendar or favorites request leaves the
    // state as it was and does not stop the match load.
    matchesSavedToCalendarInteractor()
        .getMatchesSavedToCalendar()
        .onSuccessSuspend { updateMatchesState(intent, it) }

    favoritesBannerInteractor()
        .getFavoritesBanner()
        .onSuccessSuspend { showFavoritesBanner(intent, it) }

    // The banner ad is requested only once the matches have loaded successfully.
    allMatchesInteractor()
        .getMatches(date)
        .onSuccessSuspend { loadMatches(intent, it) }
        .flatMapSuspend { bannerAdInteractor().getBannerAd() }
        .onSuccessSuspend { showAdsBanner(intent, it) }
        .onErrorSuspend { showLoadError(intent) }
}
