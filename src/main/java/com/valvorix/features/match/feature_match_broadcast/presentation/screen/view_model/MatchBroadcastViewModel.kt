/*
 * Drives the match broadcast screen as an Orbit container: each load and each public event runs as
 * an intent that passes the current state to MatchBroadcastStateReducer and reduces to the state
 * it returns. On creation, it starts the header and footer banner loads and the broadcast load as
 * separate intents, so an ad failure does not hold back match data. The broadcast load shows
 * loading, then either data or an error, and only after that fetches the inline banner. Refresh
 * and retry re-run that same load, and the side-effect type is Nothing, so the UI observes state
 * alone.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.match.feature_match_broadcast.domain.BroadcastRepository
import com.valvorix.features.match.feature_match_broadcast.domain.BroadcastSelectionListener
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSwitcherType
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastScreenState
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastStateReducer
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class MatchBroadcastViewModel(
    matchId: String,
    private val stateReducer: MatchBroadcastStateReducer,
    private val getMatchBroadcastDataInteractor: BroadcastRepository,
    private val appNavigator: NavigationRouter,
    private val getBannerAdInteractor: GetBannerAdInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val matchBroadcastAnalyticsTracker: BroadcastSelectionListener,
) : ContainerHost<MatchBroadcastScreenState, Nothing>, ViewModel() {
    /**
     * onCreate launches the three loads in this order, but each is its own intent, so their
     * results may reduce in any order.
     */
    override val container: Container<MatchBroadcastScreenState, Nothing> =
        container(
            MatchBroadcastScreenState(matchId = matchId),
            onCreate = {
                loadHeaderBanner()
                loadFooterBanner()
                initialLoading()
            },
        )

    private fun initialLoading() =
        intent {
            // Loading is set before the request so that refresh and retry, which reuse this
            // method, also show it.
            reduce { stateReducer.showLoading(state) }
            // The match id is read from state, where it was seeded from the constructor argument
            // when the container was created.
            getMatchBroadcastDataInteractor.loadBroadcast(state.matchId)
                .onSuccessSuspend { matchBroadcastData ->
                    reduce {
                        stateReducer.onMatchDataLoaded(state, matchBroadcastData)
                    }
                }
                .onErrorSuspend {
                    // Only a failed broadcast load shows the error state.
                    reduce { stateReducer.showError(state) }
                }
                // the banner ad is only requested once the match data has loaded
                .flatMapSuspend {
                    getBannerAdInteractor.execute()
                }
                .onSuccessSuspend { bannerAd ->
                    reduce { stateReducer.updateBannerAd(state, bannerAd) }
                }
        }

    private fun loadFooterBanner() =
        intent {
            // A failed fetch has no error branch, so no reduce runs and the state keeps whatever
            // footer ad it already had.
            getFooterBannerAdInteractor.execute()
                .onSuccessSuspend { footerBannerAd ->
                    reduce { stateReducer.updateFooterBannerAd(state, footerBannerAd) }
                }
        }

    private fun loadHeaderBanner() =
        intent {
            // Same as the footer load: only a successful result reduces into state.
            getHeaderBannerAdInteractor.execute()
                .onSuccessSuspend { headerBannerAd ->
                    reduce { stateReducer.updateHeaderBannerAd(state, headerBannerAd) }
                }
        }

    fun onBroadcastSwitcherTypeSelected(type: BroadcastSwitcherType) =
        intent {
            reduce { stateReducer.switchSwitcherType(state, type) }
        }

    fun onRefresh() =
        intent {
            // This call starts a nested intent, so this one ends at once while the load runs on
            // its own; onRetryClick works the same way.
            initialLoading()
        }

    fun onRetryClick() =
        intent {
            initialLoading()
        }

    fun onSortItemSelected(selected: SelectorItemUIModel) =
        intent {
            // Sort and switcher selections change state only through the reducer and trigger no
            // reload.
            reduce { stateReducer.updateSortType(state, selected) }
        }

    fun saveScrollState(scrollState: ListScrollPosition) =
        intent {
            reduce { stateReducer.updateScrollState(state, scrollState) }
        }

    fun screenShown() =
        intent {
            // This reports the match id to the listener and does not touch state.
            matchBroadcastAnalyticsTracker.onBroadcastSelected(state.matchId)
        }
}
