/*
 * Runs the club feed load as an Orbit intent body. It can reset the state and announce a refresh,
 * then mark loading. It then fills in the rate-us flag, the static feed and the ads in order, each
 * through its own reduce.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<ClubFeedMainState, AppEvent>.loadData(reload: Boolean, model: ClubFeedMainViewModel) {
    if (reload) {
        model.eventMediator.publish(AppEvent("club_app_main_feed_refresh"))
        // A reload starts from a fresh state that only keeps the user roles
        reduce { ClubFeedMainState(userRoles = state.userRoles) }
    }
    // Loading is marked after the reset so that the reset's fresh state cannot wipe the loading
    // flag.
    reduce { model.stateReducer.startLoading(this.state) }
    val result = model.checkShouldRateUsBannerShowInteractor.checkEligibility()
    result.onSuccessSuspend { show ->
        reduce { this.state.copy(showRateUs = show) }
    }
    model.loadMainFeedStatic()
    model.headerBannerAdInteractor
        .execute()
        .onSuccessSuspend { ads ->
            reduce { model.stateReducer.withAds(this.state, ads) }
        }.flatMapSuspend {
            // Chained through flatMapSuspend on the header-ad result, and its items go in through
            // withFeedItems, not withAds.
            model.bookmakersWidgetAdInteractor.execute()
        }.onSuccessSuspend { items ->
            reduce { model.stateReducer.withFeedItems(this.state, items) }
        }
}
