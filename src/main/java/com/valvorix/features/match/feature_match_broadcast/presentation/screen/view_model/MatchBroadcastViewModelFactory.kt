/*
 * Creates MatchBroadcastViewModel for the Android lifecycle ViewModelProvider, taking the match id
 * from the default arguments bundle in the creation extras. Dependencies are held as Provider
 * instances and are resolved only when create runs, with each get call supplying one constructor
 * argument.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.match.feature_match_broadcast.domain.BroadcastRepository
import com.valvorix.features.match.feature_match_broadcast.domain.BroadcastSelectionListener
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastStateReducer
import javax.inject.Provider

/**
 * The repository provider is passed on as getMatchBroadcastDataInteractor, and the
 * BroadcastSelectionListener provider as matchBroadcastAnalyticsTracker, so the parameter names
 * differ from their types.
 */
internal class MatchBroadcastViewModelFactory(
    private val stateReducer: Provider<MatchBroadcastStateReducer>,
    private val appNavigator: Provider<NavigationRouter>,
    private val getMatchBroadcastDataInteractor: Provider<BroadcastRepository>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val getBannerAdInteractor: Provider<GetBannerAdInteractor>,
    private val matchBroadcastAnalyticsTracker: Provider<BroadcastSelectionListener>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        // Any other requested class fails with IllegalArgumentException, and this check is what
        // makes the unchecked cast below hold.
        require(modelClass == MatchBroadcastViewModel::class.java)
        // Match id comes from the default arguments bundle; empty when absent
        val matchId = extras[DEFAULT_ARGS_KEY]?.getString("arg_match_id") ?: ""
        // The providers are resolved here, on each create call, rather than when the factory is
        // built.
        return MatchBroadcastViewModel(
            matchId = matchId,
            stateReducer = stateReducer.get(),
            getMatchBroadcastDataInteractor = getMatchBroadcastDataInteractor.get(),
            appNavigator = appNavigator.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            getBannerAdInteractor = getBannerAdInteractor.get(),
            matchBroadcastAnalyticsTracker = matchBroadcastAnalyticsTracker.get(),
        ) as T
    }
}
